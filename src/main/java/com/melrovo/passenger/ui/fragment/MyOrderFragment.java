/*
 * Shows one tab of the user's order list, filtered by the order status passed to newInstance, with
 * pull-to-refresh and page-by-page loading in an XRecyclerView. Refresh, load-more and event 2027
 * each set pageNum and call getDates, which asks MyOrderInfoPresenter for that page.
 * myOrderInfoSuccess or myOrderInfoFail then updates mList, canLoadMore and pageNum. mList is
 * shared with OrderRecyclerViewAdapter and changed in place. Buttons inside a row open detail or
 * status screens, and on the status "1" tab a row tap opens the screen for that order's stage and
 * closes this fragment.
 */
package com.melrovo.passenger.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.base.ViewHolder;
import com.melrovo.passenger.R;
import com.melrovo.passenger.base.BaseMvpFragment;
import com.melrovo.passenger.base.BasePresenter;
import com.melrovo.passenger.model.bean.OrderListBean;
import com.melrovo.passenger.presenter.Contract.MyOrderInfoContract;
import com.melrovo.passenger.presenter.MyOrderInfoPresenter;
import com.melrovo.passenger.ui.activity.CancelOrderActivity;
import com.melrovo.passenger.ui.activity.OrderDetailsActivity;
import com.melrovo.passenger.ui.activity.WaitEvaluateActivity;
import com.melrovo.passenger.ui.activity.WaitForDrivingActivity;
import com.melrovo.passenger.ui.activity.WaitOrderActivity;
import com.melrovo.passenger.ui.activity.WaitPayActivity;
import com.melrovo.passenger.ui.adapter.OrderRecyclerViewAdapter;
import com.melrovo.passenger.util.ShareProferenceUtil;
import com.melrovo.passenger.util.UserController;
import com.events.OnItemClickListeners;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.utils.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：订单列表Fragment
 */
public class MyOrderFragment extends BaseMvpFragment implements OrderRecyclerViewAdapter.OnClickListener, MyOrderInfoContract.View, XRecyclerView.LoadingListener, OnItemClickListeners {
    @BindView(R.id.order_recyclerview)
    XRecyclerView mRecyclerView;
    private LinearLayoutManager mLinearLayoutManager;
    private OrderRecyclerViewAdapter mAdapter;
    private List<OrderListBean> mList = new ArrayList<>();
    /**
     * Argument key under which newInstance stores the status filter and initViewsAndEvents reads
     * it back.
     */
    private static final String KEY = "OrderListBean";
    private MyOrderInfoPresenter mPresenter;
    /**
     * Stays null when the fragment was created without arguments, and is then sent as a null
     * filter.
     */
    private String orderStatus = null;
    /**
     * Set to false by an empty page, and set back to true only when a first page returns rows.
     */
    private boolean canLoadMore = true;//是否可以加载更多标识
    /*业务数据*/
    private int pageSize = 10;
    /**
     * 1-based number of the page most recently requested.
     */
    private int pageNum = 1;

    /**
     * Stores the status filter in the fragment arguments, where initViewsAndEvents reads it back.
     */
    public static MyOrderFragment newInstance(String orderStatus) {
        Bundle args = new Bundle();
        args.putString(KEY, orderStatus);
        MyOrderFragment fragment = new MyOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        Bundle bundle = getArguments();
        if (bundle != null) {
            orderStatus = bundle.getString(KEY);
            Log.e("TAG", "=====getArguments=======" + orderStatus);
        }
        initRecyclerView();
        getDates();
    }

    public void getDates() {
        // Does nothing while no presenter has been registered.
        if (mPresenter != null) {
            mPresenter.myOrderInfo(UserController.getCurrentUserInfo().getUserId(), UserController.getCurrentUserInfo().getToken(), orderStatus, pageSize, pageNum);
        }
    }


    /**
     * RecyclerView的初始化
     */
    private void initRecyclerView() {

        mLinearLayoutManager = new LinearLayoutManager(mContext);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);

        mAdapter = new OrderRecyclerViewAdapter(mList, mContext, this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLoadingListener(this);
        mAdapter.setOnClickListener(this);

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
        return R.layout.fragment_my_order;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // Event code 2027 restarts from page one; the list is replaced when that page arrives.
        if (eventCenter.getEventCode() == 2027) {/*重新查询订单列表*/
            pageNum=1;
            getDates();
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returns true so that onEventComming receives events in this fragment.
        return true;
    }

    @Override
    protected BasePresenter registrPresenter() {
        mPresenter = new MyOrderInfoPresenter(mContext, this);
        return mPresenter;
    }

    @Override
    public void myOrderInfoSuccess(List<OrderListBean> orderListBean) {
        // Both spinners are stopped because this callback does not know whether a refresh or a
        // load-more started the request.
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();

        Log.e("TAG", "getArgument" + orderStatus);
        if (mList != null) {
            // Example: page 1 returns 10 orders, giving 10 rows. Load-more asks for page 2 and
            // gets 4, giving 14. Page 3 returns none, so canLoadMore turns false, and pageNum
            // stays 3 until a refresh resets it.
            if (orderListBean.size() > 0) {
                if (pageNum == 1) {
                    canLoadMore = true;
                    mList.clear();
                }
                mList.addAll(orderListBean);
                mAdapter.notifyDataSetChanged();
            } else {
                // An empty page stops further load-more. An empty first page empties the list
                // and shows no toast.
                canLoadMore = false;
                if (pageNum != 1) {
                    ToastUtils.toast(mContext, "没有更多数据了");
                } else {
                    mList.clear();
                    mAdapter.notifyDataSetChanged();
                }
            }
        }

        for (int i = 0; i < orderListBean.size(); i++) {
        }

    }

    @Override
    public void myOrderInfoFail(String message) {
        // Stops whichever spinner started the request; a failed later page is asked for again.
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
        // Example: if page 3 fails, pageNum drops back to 2, so the next load-more asks for page 3
        // again.
        if (pageNum > 1) {
            pageNum--;
        }
        if (message != null) {
            ToastUtils.toast(mContext, message);
        }
    }

    /**
     * 条目的点击事件
     *
     * @param v
     */
    @Override
    public void onClickTO(int position, View v) {
        Bundle bundle = new Bundle();
        // The row position indexes mList directly, in the same order the adapter shows.
        OrderListBean listBean = mList.get(position);
        // tv_checkout_status always opens the order details. tv_order_status_type routes by the
        // status string, and a status other than 1, 2, 3, 5 or 6 opens nothing.
        switch (v.getId()) {

            case R.id.tv_checkout_status: {
                bundle.putString("id", listBean.getOrderId());
                readyGo(OrderDetailsActivity.class, bundle);
            }
            break;

            case R.id.tv_order_status_type: {
                bundle.putString("id", listBean.getOrderId());
                if (listBean.getStatus().equals("5")) {
                    readyGo(WaitPayActivity.class, bundle);
                } else if (listBean.getStatus().equals("6")) {
                    readyGo(WaitEvaluateActivity.class, bundle);
                } else if (listBean.getStatus().equals("3")) {
                    readyGo(WaitForDrivingActivity.class, bundle);
                } else if (listBean.getStatus().equals("1")) {//等待接单
                    // Statuses "1" and "2" both open CancelOrderActivity; isWaitFor set to "0" or
                    // "1" tells the two apart.
                    bundle.putString("isWaitFor", "0");
                    readyGo(CancelOrderActivity.class, bundle);
                } else if(listBean.getStatus().equals("2")){
                    bundle.putString("isWaitFor", "1");
                    readyGo(CancelOrderActivity.class, bundle);
                }
            }
            break;


        }

    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        pageNum = 1;
        getDates();
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore() {

        // Once canLoadMore is false, no request is sent; the spinner is stopped here and the
        // end-of-data toast is shown.
        if (canLoadMore) {
            // pageNum advances before the request is sent and goes back if it fails.
            pageNum++;
            getDates();
        } else {
            mRecyclerView.loadMoreComplete();
            ToastUtils.toast(mContext, "没有更多数据了");
        }
    }

    @Override
    public void onItemClick(ViewHolder viewHolder, Object o, int position) {
        Log.e("TAG", getClass().getSimpleName() + "   :  " + mList.get(position).getStatus());
        // Only the tab filtered by status "1" reacts to row taps, and only for a position inside
        // mList.
        if ("1".equals(orderStatus) && mList.size() > position) {
            Bundle bundle = new Bundle();
            if (mList.get(position).getOrderId() != null) {

                // Each branch saves the order id, starts its screen and closes this fragment.
                // Statuses "5" and "1" pass the id as "id"; the others pass it as "ORDER_ID_KEY"
                // with YUN_ID when present. Only "4" and "3" add ORDER_STATUS "3", and any other
                // status does nothing.
                if (mList.get(position).getStatus() != null && mList.get(position).getStatus().equals("5")) {/*待支付：跳转至待支付页面*/
                    bundle.putString("id", mList.get(position).getOrderId());
                    saveId(mList.get(position).getOrderId());
                    readyGo(WaitPayActivity.class, bundle);
                    finishFragment();
                } else if (mList.get(position).getStatus() != null && mList.get(position).getStatus().equals("4")) {//前往用车
                    bundle.putString("ORDER_ID_KEY", mList.get(position).getOrderId());
                    if (mList.get(position).getYunId() != null) {
                        bundle.putString("YUN_ID", mList.get(position).getYunId());
                    }
                    //等待用车标识
                    bundle.putString("ORDER_STATUS", "3");
                    saveId(mList.get(position).getOrderId());
                    readyGo(WaitForDrivingActivity.class, bundle);
                    finishFragment();
                } else if (mList.get(position).getStatus() != null && mList.get(position).getStatus().equals("1")) {/*等待接单：跳转到等待接单页面*/
                    bundle.putString("id", mList.get(position).getOrderId());
                    saveId(mList.get(position).getOrderId());
                    readyGo(WaitOrderActivity.class, bundle);
                    finishFragment();
                } else if (mList.get(position).getStatus() != null && mList.get(position).getStatus().equals("2")) {/*等待司机到达：跳转至待用车页面*/
                    bundle.putString("ORDER_ID_KEY", mList.get(position).getOrderId());
                    if (mList.get(position).getYunId() != null) {
                        bundle.putString("YUN_ID", mList.get(position).getYunId());
                    }
                    saveId(mList.get(position).getOrderId());
                    readyGo(WaitForDrivingActivity.class, bundle);
                    finishFragment();
                }else if (mList.get(position).getStatus() != null && mList.get(position).getStatus().equals("3")) {/*司机已到达：跳转至待用车页面*/
                    bundle.putString("ORDER_ID_KEY", mList.get(position).getOrderId());
                    if (mList.get(position).getYunId() != null) {
                        bundle.putString("YUN_ID", mList.get(position).getYunId());
                    }
                    bundle.putString("ORDER_STATUS", "3");
                    saveId(mList.get(position).getOrderId());
                    readyGo(WaitForDrivingActivity.class, bundle);
                    finishFragment();
                }
            }
        }

    }

    /**
     * Stores the order id in shared preferences under "evidenceId" and "singleId"; each row tap
     * that leaves this screen writes it first.
     */
    private void saveId(String value) {
        ShareProferenceUtil.saveData(mContext, "evidenceId", "singleId", value);
    }
}
