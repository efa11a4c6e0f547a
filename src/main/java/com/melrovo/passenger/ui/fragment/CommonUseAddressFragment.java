/*
 * Shows the current user's saved routes as a paged list with a swipe-to-delete menu,
 * pull-to-refresh, and loading of the next page when the list is scrolled to its end. Each load
 * goes through initDatas to the presenter, which answers through getCommonUseAddressSuccess or
 * getCommonUseAddressFail. These append the page or step pageNum back, and clear the loading flags
 * that gate further paging. The list field is the adapter's data, so every change to it is
 * followed by notifyDataSetChanged. A delete stores the row position in tagDelPosition and removes
 * the row only in delCommonRouteSuccess. Tapping a row either hands the route back through an
 * event and closes the activity, or opens the edit screen, depending on the "order" intent extra.
 */
package com.melrovo.passenger.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.BaseSwipeMenuCreator;
import com.base.ViewHolder;
import com.melrovo.passenger.R;
import com.melrovo.passenger.base.BaseMvpFragment;
import com.melrovo.passenger.base.BasePresenter;
import com.melrovo.passenger.model.bean.AddCommonAddressBean;
import com.melrovo.passenger.model.bean.CommonUseAddressBean;
import com.melrovo.passenger.presenter.CommonUseAddressPresenter;
import com.melrovo.passenger.presenter.Contract.CommonUseAddressContract;
import com.melrovo.passenger.ui.adapter.CommonUseAddressRCAdapter;
import com.melrovo.passenger.util.UserController;
import com.events.OnItemClickListeners;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.utils.ToastUtils;
import com.mugen.Mugen;
import com.mugen.MugenCallbacks;
import com.mugen.attachers.BaseAttacher;
import com.yanzhenjie.recyclerview.swipe.Closeable;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CommonUseAddressFragment extends BaseMvpFragment implements OnSwipeMenuItemClickListener, OnItemClickListeners, CommonUseAddressContract.View, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Key under which a tapped route is put in the bundle handed to the edit screen.
     */
    public static final String MODIFY_BEAN = "MODIFY_BEAN";

    private BaseAttacher attacher;
    @BindView(R.id.common_use_address_rc)
    SwipeMenuRecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;//下拉刷新
    /**
     * Rows shown by the adapter, with pages appended in arrival order; both click handlers index
     * it directly by position.
     */
    private List<AddCommonAddressBean> list = new ArrayList<>();
    private CommonUseAddressRCAdapter mAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    private CommonUseAddressBean mBean;
    private CommonUseAddressPresenter mPresenter = null;
    /**
     * Position of the row whose delete request is pending, or -1 for none; a failed delete leaves
     * it set until the next delete overwrites it.
     */
    private int tagDelPosition = -1;
    private int pageSize = 10;
    /**
     * Pages are counted from 1; pull-to-refresh and event 1007 set this back to 1.
     */
    private int pageNum = 1;
    /**
     * Set by an empty page and cleared by any non-empty one; onRefresh leaves it unchanged until
     * page 1 answers.
     */
    private boolean isLoadAll = false;
    /** A page is on its way; the end reached again meanwhile asks for no other page. */
    private boolean isLoading = false;
    private String fromType = null;
    /**
     * Falls back to "1" when there is no "order" extra; "1" matches neither case in the row-click
     * switch, so a tap opens the edit screen.
     */
    private String type = "1";

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        getBundle();
        initTitle(true, true, false, false, false, R.mipmap.back, getString(R.string.common_address_use), -1, null, null);
        registerBack();
        // The adapter and refresh view are built before the first request so they exist when the
        // first page arrives.
        initRecyclerView();
        initDatas(pageSize, pageNum);

        // The load-more callbacks report loading while a page is on its way but never all-loaded,
        // so isLoadAll alone stops paging; without it each scroll to the end would request the
        // next page again.
        attacher = Mugen.with(mRecyclerView, new MugenCallbacks() {
            @Override
            public void onLoadMore() {
                if (isLoadAll == false) {
                    showL();
                    // pageNum is raised before the request and rolled back if it fails.
                    isLoading = true;
                    // With 25 saved routes, pages 1 to 3 bring 10, 10 and 5 rows; page 4 comes
                    // back empty, sets isLoadAll, and pageNum stays at 4.
                    pageNum++;
                    initDatas(pageSize, pageNum);
                } else {
                    ToastUtils.toast(mContext, "没有更多数据了");
                }
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }

            @Override
            public boolean hasLoadedAllItems() {
                return false;
            }
        }).start();
        attacher.setLoadMoreEnabled(true);
    }

    /**
     * 获取fg来源类型,是否call页面or选择页面进来的,
     */
    private void getBundle() {
        // Extras are read from the hosting activity's intent, so the same fragment acts as a
        // picker or an editor depending on how that activity was started; with no extras, the
        // defaults stay.
        Bundle bundle = getActivity().getIntent().getExtras();
        if (bundle != null) {
            fromType = (String) bundle.get("order");
            if (fromType != null) {
                type = fromType;
            }
        }
    }

    private void initDatas(int pageSize, int pageNum) {
        showL();
        // User id and token are read from UserController again on every request rather than kept
        // in fields.
        mPresenter.myCommonRoute(UserController.getCurrentUserInfo().getUserId(), UserController.getCurrentUserInfo().getToken(), pageSize, pageNum);
    }

    private void initRecyclerView() {
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setSwipeMenuItemClickListener(this);//设置rc侧滑事件处理监听
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setHasFixedSize(true);// 如果Item够简单,高度是确定的，打开FixSize将提高性能。
        mRecyclerView.setSwipeMenuCreator(new BaseSwipeMenuCreator(mContext));//侧滑设置item布局
        // The fragment is passed as the row-click listener, so taps arrive in
        // onItemClick(ViewHolder, Object, int).
        mAdapter = new CommonUseAddressRCAdapter(mContext, this, list);
        mRecyclerView.setAdapter(mAdapter);

        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
    }

    @Override
    protected BasePresenter registrPresenter() {
        // initDatas calls through mPresenter, so this must have run before initViewsAndEvents.
        mPresenter = new CommonUseAddressPresenter(mContext, this);
        return mPresenter;
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_common_use_address;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        Log.e("TAG", "=============eventCode==" + "CommonUseAddressFg" + "==============" + eventCenter.getEventCode());
        // Event 1007 reloads from page 1.
        if (eventCenter.getEventCode() == 1007) {
            // Clearing first makes the fresh page 1 replace the old rows instead of being appended
            // after them.
            list.clear();
            mAdapter.notifyDataSetChanged();
            pageNum = 1;
            initDatas(pageSize, 1);//新增成功之后,刷新列表
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    //---------侧边item点击 //删除--- //
    @Override
    public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction) {
        // The row stays in the list until the server confirms the delete; only its route id is
        // sent now.
        AddCommonAddressBean commonUseAddressBean = list.get(adapterPosition);
        tagDelPosition = adapterPosition;
        mPresenter.delCommonRoute(UserController.getCurrentUserInfo().getUserId(), UserController.getCurrentUserInfo().getToken(), commonUseAddressBean.getRouteId());
    }


    //---item---编辑---//
    @Override
    public void onItemClick(ViewHolder viewHolder, Object data, int position) {
        AddCommonAddressBean bean = list.get(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable(CommonUseAddressFragment.MODIFY_BEAN, bean);
        // "order" posts event 1022 and "call" posts event 1023, each carrying the route and then
        // closing the activity; any other value opens container 11 with the route in the bundle.
        switch (type) {
            case "order":
                EventBus.getDefault().post(new EventCenter<>(1022, bean));
                getActivity().finish();
                break;
            case "call":
                EventBus.getDefault().post(new EventCenter<>(1023, bean));
                getActivity().finish();

                break;
            default:
                //编辑fg
                readyGoContainerWithBundle(11, bundle);
                break;
        }
    }


    @OnClick({R.id.ll_add_address})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_add_address:
                readyGoContainer(11);//添加地址fg
                break;
        }
    }

    @Override
    public void getCommonUseAddressSuccess(List<AddCommonAddressBean> beanList) {
        // Clearing isLoading lets the attacher ask for the next page again.
        isLoading = false;
        swipeRefresh.setRefreshing(false);
        hideL();
        if (beanList.size() > 0) {
            ToastUtils.toast(mContext, "加载完成");
            list.addAll(beanList);
            mAdapter.notifyDataSetChanged();
            isLoadAll = false;
        } else {
            isLoadAll = true;
        }
    }

    @Override
    public void getCommonUseAddressFail(String message) {
        isLoading = false;
        // A failed later page is asked for again on the next scroll.
        if (pageNum > 1) {
            pageNum--;
        }
        hideL();
        ToastUtils.toast(mContext, message);
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void delCommonRouteSuccess(String message) {
        ToastUtils.toast(mContext, "删除成功");
        if (tagDelPosition != -1) {
            // tagDelPosition is an int, so this removes by index, not by value.
            list.remove(tagDelPosition);
            mAdapter.notifyDataSetChanged();
            mRecyclerView.smoothCloseMenu(); // 关闭点开的菜单。
        }
        tagDelPosition = -1;
    }

    @Override
    public void delCommonRouteFail(String message) {
        ToastUtils.toast(mContext, message);
    }

    @Override
    public void onRefresh() {
        if (list != null) {
            list.clear();
            mAdapter.notifyDataSetChanged();
        }
        // isLoadAll is not reset here; a non-empty page 1 clears it when it arrives.
        pageNum = 1;
        initDatas(pageSize, pageNum);
    }

}
