/*
 * Base for fragments that own one presenter and a group of RxJava subscriptions, matching the
 * activity base. registrPresenter supplies the presenter, initViewsAndEvents attaches it with this
 * fragment as the view, and onDestroy detaches it and sets the field to null. The other helpers
 * open ContainerActivity, set the title bar and configure list widgets. Some of them change the
 * hosting activity's window alpha or finish that activity, so they need the fragment to be
 * attached.
 */
package com.melrovo.passenger.base;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;

import com.base.BaseFragment;
import com.base.BaseSwipeBackAdapter;
import com.base.BaseSwipeMenuCreator;
import com.base.MYBaseAdapter;
import com.melrovo.passenger.R;
import com.github.cytetec.library.utils.ResourceUtil;
import com.github.cytetec.library.widgets.itemdecoration.DividerItemDecoration;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.List;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseMvpFragment<P extends BasePresenter> extends BaseFragment {

    protected P mPresenter;

    /**
     * Stays null until the first addSubscribe call creates it.
     */
    protected CompositeSubscription mCompositeSubscription;

    protected abstract P registrPresenter();

    /**
     * The composite is unsubscribed but kept, so later addSubscribe calls reach an unsubscribed
     * CompositeSubscription, which unsubscribes new additions at once.
     */
    protected void unSubscribe(){
        if (mCompositeSubscription != null) {
            this.mCompositeSubscription.unsubscribe();
        }
    }

    protected void addSubscribe(Subscription subscription){
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    /**
     * Null is refused with IllegalArgumentException, and otherwise the presenter is attached with
     * this fragment as its view.
     */
    protected void setmPresenter(P presenter){
        if (presenter == null){
            throw new IllegalArgumentException("presenter must not be null");
        }
        mPresenter = presenter;
        mPresenter.attachView(BaseMvpFragment.this);
    }

    @Override
    protected void initViewsAndEvents() {
        // registrPresenter is invoked twice, and the second result is the one that gets attached.
        if(registrPresenter() != null){//注册presenter
            setmPresenter(registrPresenter());
        }
    }

    @Override
    public void onDestroy() {
        // The presenter is detached after super.onDestroy and the field is cleared, so any code
        // running later sees null.
        super.onDestroy();
        if(mPresenter != null){
            mPresenter.detchView();
        }
        mPresenter = null;
    }

    protected void readyGoContainer(int key) {
        Bundle mBundle = new Bundle();
        // Sends a new bundle to ContainerActivity that carries only the key under "Container_Key".
        mBundle.putInt("Container_Key", key);
        readyGo(ContainerActivity.class, mBundle);
    }

    protected void readyGoContainerWithBundle(int key,Bundle bundle){
        // The caller's bundle is changed in place, and passing null throws NullPointerException.
        bundle.putInt("Container_Key", key);
        readyGo(ContainerActivity.class, bundle);
    }

    protected void initTitleLeftIVAndMidTv(int midText){
        initTitle(true,true,false,false,false,R.mipmap.back,getString(midText),-1,"","");
        registerBack();
    }

    protected void initTitleLeftIVAndMidTvAndRightTv(int midText,int rightText){
        initTitle(true,true,false,false,true,R.mipmap.back,getString(midText),-1,"",getString(rightText));
        registerBack();
    }


    protected List<String> getStringListById(int resId){
        return ResourceUtil.stringArrayToList(mContext,resId);
    }

    /**
     * The cast is unchecked, so a wrong T shows up as a ClassCastException where the result is
     * assigned, and an id that isn't found gives null.
     */
    protected <T extends View> T $(View v, int resId) {
        return (T) v.findViewById(resId);
    }

    /**
     * isTop enables pull-to-refresh and isdown enables load-more. Each call with isNeedUnderLine
     * adds one more divider decoration.
     */
    protected void setxRecyclerviewByLinearLayoutManager(XRecyclerView xRecyclerview, boolean isNeedUnderLine, boolean isTop, boolean isdown) {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);//这里用线性显示 类似于listview
        xRecyclerview.setLayoutManager(mLinearLayoutManager);
        xRecyclerview.setRefreshProgressStyle(2);//设置下拉刷新样式
        xRecyclerview.setLoadingMoreProgressStyle(2);//设置上拉加载样式
        xRecyclerview.setArrowImageView(R.mipmap.iconfont_downgrey);
        if (isNeedUnderLine) {
            xRecyclerview.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL));
        }
        xRecyclerview.setPullRefreshEnabled(isTop);
        xRecyclerview.setLoadingMoreEnabled(isdown);
    }

    /**
     * Does the same as the overload above, and also sets the adapter when it is not null.
     */
    protected void setxRecyclerviewByLinearLayoutManager(XRecyclerView xRecyclerview, boolean isNeedUnderLine, boolean isTop, boolean isdown, RecyclerView.Adapter adapter) {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);//这里用线性显示 类似于listview
        xRecyclerview.setLayoutManager(mLinearLayoutManager);
        xRecyclerview.setRefreshProgressStyle(2);//设置下拉刷新样式
        xRecyclerview.setLoadingMoreProgressStyle(2);//设置上拉加载样式
        xRecyclerview.setArrowImageView(R.mipmap.iconfont_downgrey);
        if (isNeedUnderLine) {
            xRecyclerview.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL));
        }
        xRecyclerview.setPullRefreshEnabled(isTop);
        xRecyclerview.setLoadingMoreEnabled(isdown);
        if(adapter != null){
            xRecyclerview.setAdapter(adapter);
        }
    }

    /**
     * Sets the adapter unconditionally, including null, with fixed size on and the default item
     * animator.
     */
    public void setV7RecyclverView(RecyclerView recyclverView, RecyclerView.Adapter adapter,boolean isNeedLine) {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        // 在这里定义列表显示样式
        recyclverView.setLayoutManager(manager);
        recyclverView.setHasFixedSize(true);// 设置固定大小
        recyclverView.setItemAnimator(new DefaultItemAnimator());// 设置增加或删除条目的动画
        // 下划线
        if (isNeedLine) {
            recyclverView.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL));
        }
        recyclverView.setAdapter(adapter);// 设置适配器
    }

    /**
     * Sets alpha back to 1.0f, undoing the 0.5f that closeLight applies.
     */
    protected void openLight() {
        setWindowBack(1.0f);
    }

    protected void closeLight() {
        setWindowBack(0.5f);
    }

    protected void setWindowBack(float bcAlpha) {
        // Reads the hosting activity's window attributes, changes only alpha and writes them back.
        // getActivity is null when the fragment is detached, so this call then throws.
        WindowManager.LayoutParams layoutParams = getActivity().getWindow().getAttributes();
        layoutParams.alpha = bcAlpha;
        getActivity().getWindow().setAttributes(layoutParams);
    }

    protected void finishFragment() {
        // Finishes the whole hosting activity, not just this fragment.
        getActivity().finish();
    }

    public void setListView(ListView listView,List list, MYBaseAdapter myBaseAdapter){
            // Unlike the activity version, this checks the list rather than the adapter. A null
            // list leaves the adapter's data untouched, and a null adapter with a non-null list
            // throws NullPointerException.
            if (list != null) {
                myBaseAdapter.setData(list);
            }
            listView.setAdapter(myBaseAdapter);


    }

    /**
     * Each row gets the swipe menu from BaseSwipeMenuCreator, and menu clicks go to
     * menuItemClickListener. The adapter is set only when it is not null.
     */
    protected void setSwipeRecyclerView(SwipeMenuRecyclerView menuRecyclerView, OnSwipeMenuItemClickListener menuItemClickListener, BaseSwipeBackAdapter adapter,boolean needUnderLine){
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
        menuRecyclerView.setLayoutManager(mLinearLayoutManager);// 布局管理器。
        menuRecyclerView.setItemAnimator(new DefaultItemAnimator());// 设置Item默认动画，加也行，不加也行。
        menuRecyclerView.setHasFixedSize(true);// 如果Item够简单，高度是确定的，打开FixSize将提高性能。
        menuRecyclerView.setSwipeMenuCreator(new BaseSwipeMenuCreator(mContext));
        menuRecyclerView.setSwipeMenuItemClickListener(menuItemClickListener);// 菜单点击监听。
        if(needUnderLine){
            menuRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL));// 添加分割线。
        }
        if (adapter != null) {
            menuRecyclerView.setAdapter(adapter);// 设置适配器。
        }
    }

    protected void unSubscription(Subscription subscription) {
        // Skips null and already-unsubscribed subscriptions.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

}
