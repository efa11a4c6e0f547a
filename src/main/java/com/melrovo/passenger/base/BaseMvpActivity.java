/*
 * Base for activities that own one presenter and a group of RxJava subscriptions that can be
 * dropped together. A subclass supplies the presenter through registePresenter. initViewsAndEvents
 * attaches it with this activity as the view, and onDestroy detaches it and sets the field to
 * null. The other helpers open ContainerActivity or MainActivity, set up the title bar, configure
 * RecyclerView, XRecyclerView, swipe-menu and ListView widgets, and change the window alpha.
 */
package com.melrovo.passenger.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.base.BaseActivity;
import com.base.BaseSwipeBackAdapter;
import com.base.BaseSwipeMenuCreator;
import com.base.MYBaseAdapter;
import com.melrovo.passenger.R;
import com.melrovo.passenger.ui.activity.MainActivity;
import com.github.cytetec.library.utils.ResourceUtil;
import com.github.cytetec.library.widgets.itemdecoration.DividerItemDecoration;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.List;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivity {

    protected P mPresenter;
    /**
     * Created lazily by addSubscribe, so it stays null until the first subscription is added.
     */
    protected CompositeSubscription mCompositeSubscription;

    protected abstract P registePresenter();

    /**
     * Unsubscribes everything in the composite but keeps the same object. An unsubscribed
     * CompositeSubscription unsubscribes anything added later at once, and addSubscribe does not
     * replace it because it is no longer null.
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
        this.mCompositeSubscription.add(subscription);
    }

    /**
     * Rejects null with IllegalArgumentException, then passes this activity to attachView as the
     * view.
     */
    protected void setmPresenter(P presenter){
        if (presenter == null){
            throw new IllegalArgumentException("presenter must not be null");
        }
        mPresenter = presenter;
        mPresenter.attachView(BaseMvpActivity.this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViewsAndEvents() {
        // registePresenter runs twice here, and the instance attached is the one returned by the
        // second call.
        if(registePresenter() != null){//注册presenter
            setmPresenter(registePresenter());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mPresenter != null){
            // The presenter is detached after super.onDestroy, and the field is cleared afterwards
            // whether or not one was attached.
            mPresenter.detchView();
        }
        mPresenter = null;
    }

    /**
     * Returns the first child of the content frame, which is the root of the layout given to
     * setContentView, or null if the frame has no children.
     */
    protected static View getRootView(Activity context) {
        return ((ViewGroup) context.findViewById(android.R.id.content)).getChildAt(0);
    }

    protected void readyGoContainer(int key) {
        // Builds a fresh bundle holding only the key under "Container_Key" and opens
        // ContainerActivity with it.
        Bundle mBundle = new Bundle();
        mBundle.putInt("Container_Key", key);
        readyGo(ContainerActivity.class, mBundle);
    }

    protected void readyGoContainerWithBundle(int key,Bundle bundle){
        // Writes the key into the caller's own bundle object, and a null bundle throws
        // NullPointerException here.
        bundle.putInt("Container_Key", key);
        readyGo(ContainerActivity.class, bundle);
    }

    protected void readyGoContainerWithBundleForResult(int key,int requestCode,Bundle bundle){
        // Does the same as readyGoContainerWithBundle, but starts ContainerActivity for a result
        // under requestCode.
        bundle.putInt("Container_Key", key);
        readyGoForResult(ContainerActivity.class, requestCode, bundle);
    }

    protected void initTitleLeftIVAndMidTv(int midText){
        initTitle(true,true,false,false,false,R.mipmap.back,getString(midText),-1,"","");
        registBack();
    }

    protected void initTitleLeftIVAndMidTvAndRightTv(int midText,int rightText){
        initTitle(true,true,false,false,true,R.mipmap.back,getString(midText),-1,"",getString(rightText));
        registBack();
    }

    protected List<String> getStringListById(int resId){
        return ResourceUtil.stringArrayToList(mContext,resId);
    }

    /**
     * Sets up a vertical linear list with the refresh and load-more progress styles and the grey
     * arrow. isTop turns pull-to-refresh on and isdown turns load-more on. Each call with
     * isNeedUnderLine adds one more divider, so two calls on one view draw two.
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
     * Does the same setup as the overload above, and also sets the adapter only when it is not
     * null, otherwise leaving any existing adapter in place.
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
     * Unlike the XRecyclerView helpers, this one sets the adapter even when it is null and turns
     * fixed size on.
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

    protected void openLight(){
        // Passes an alpha of 1.0f, which restores the value that closeLight lowers to 0.5f.
        setWindowBack(1.0f);
    }
    protected void closeLight(){
        setWindowBack(0.5f);
    }




    public void setListView(ListView listView,List list, MYBaseAdapter myBaseAdapter){
        // Data is set only when an adapter is given, and a null list is still passed on to
        // setData.
        if (myBaseAdapter != null) {
            myBaseAdapter.setData(list);
        }
        listView.setAdapter(myBaseAdapter);
    }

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
        // Skips null subscriptions and ones already unsubscribed, so repeated calls are harmless.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    public void readyGoMainActivity(Context mContext){
        // The mContext argument only serves as the intent's source, and CLEAR_TOP removes the
        // activities above an existing MainActivity in this task.
        Intent mIntent = new Intent(mContext, MainActivity.class);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(mIntent);
    }

    protected void setNumberOnlyForET(List<EditText> list) {
        // An empty list changes nothing, and every EditText in a non-empty list gets the phone
        // input class.
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setInputType(InputType.TYPE_CLASS_PHONE);
            }
        }
    }
}
