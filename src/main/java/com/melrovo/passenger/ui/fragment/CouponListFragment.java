/*
 * Lists the user's coupons in an XRecyclerView with pull-to-refresh and load-more. When the
 * activity was started with an "order" extra, it also lets the user pick one coupon. The first
 * load is started through mRecyclerView.refresh(). Each request goes through getCouponList to the
 * presenter, whose callbacks end both the refresh and load-more indicators and merge the page into
 * the list shared with the adapter. Picking a coupon posts event 1020 with it, and going back in
 * picker mode posts event 1021; both then close the fragment.
 */
package com.melrovo.passenger.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.ViewHolder;
import com.melrovo.passenger.R;
import com.melrovo.passenger.base.BaseMvpFragment;
import com.melrovo.passenger.base.BasePresenter;
import com.melrovo.passenger.model.bean.CouponListBean;
import com.melrovo.passenger.presenter.Contract.CouponContract;
import com.melrovo.passenger.presenter.CouponPresenter;
import com.melrovo.passenger.ui.adapter.CouponListAdapter;
import com.melrovo.passenger.util.UserController;
import com.events.OnItemClickListeners;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.utils.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CouponListFragment extends BaseMvpFragment implements OnItemClickListeners,
        CouponContract.View,
        XRecyclerView.LoadingListener {

    @BindView(R.id.coupon_list_recyclerview)
    XRecyclerView mRecyclerView;
    private CouponListBean bean;
    private LinearLayoutManager linearLayoutManager;
    private CouponListAdapter mAdapter;
    private List<CouponListBean> list = new ArrayList<>();
    private CouponPresenter mPresenter = null;
    /**
     * Non-null means picker mode; onItemClick parses it with Integer.parseInt, so it must be a
     * decimal integer string or a NumberFormatException is thrown.
     */
    private String type = null;
    /**
     * Cleared by a short page and set again when page 1 arrives; onLoadMore only requests while it
     * is true.
     */
    private boolean canLoadMore = true;
    private int pageSize = 10;
    private int pageNum = 1;

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initTitle(true, true, false, false, false, R.mipmap.back, "优惠券", -1, null, null);
        initRecyclerView();

        Bundle bundle = getActivity().getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getString("order");
        }
        // The first page is fetched through the widget's own refresh rather than a direct
        // getCouponList call.
        mRecyclerView.refresh();
    }

    private void getCouponList() {
        Log.e("TAG", "111111");
        // Requests whatever page pageNum holds at call time; onRefresh and onLoadMore set it just
        // before calling.
        mPresenter.myCoupon(UserController.getCurrentUserInfo().getUserId(), UserController.getCurrentUserInfo().getToken(), pageSize, pageNum);

    }


    private void testDatas() {

    }

    private void initRecyclerView() {
        linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLoadingListener(this);//xRecyclerView 下拉刷新/上拉加载
        mAdapter = new CouponListAdapter(mContext, list, this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected BasePresenter registrPresenter() {
        mPresenter = new CouponPresenter(mContext, this);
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
        return R.layout.fragment_coupon_list;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onItemClick(ViewHolder viewHolder, Object data, int position) {

        CouponListBean couponListBean = list.get(position);
        if (type != null) {
            // A coupon is accepted only when its conAmt is strictly below the parsed amount: with
            // type "50", a conAmt of 30 posts event 1020, while 50 or more shows the toast.
            if (couponListBean.getConAmt() < Integer.parseInt(type)) {
                EventBus.getDefault().post(new EventCenter<>(1020, couponListBean));
                finishFragment();
            } else {
                ToastUtils.toast(mContext, "当前金额未达到使用规则");
            }
        }

    }

    @Override
    public void getCouponSuccess(List<CouponListBean> couponList) {
        // Both completion calls are made because the same callback answers a pull-to-refresh and a
        // load-more alike.
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
        for (int i = 0; i < couponList.size(); i++) {

            Log.e("TAG", "CouponListFragment :" + couponList.get(i).toString());
        }

        // A page smaller than pageSize is taken as the last one.
        if (couponList.size() < pageSize) {
            canLoadMore = false;
        }

        // An empty later page leaves the list untouched: if page 3 returns nothing, canLoadMore
        // becomes false and the rows stay as they were.
        if (couponList.size() > 0 || pageNum == 1) {
            // Page 1 replaces the list and turns paging back on, so the canLoadMore set just above
            // is overwritten for a short first page; an empty page 1 empties the list.
            if (pageNum == 1) {
                list.clear();
                canLoadMore = true;
            }
            list.addAll(couponList);
            mAdapter.notifyDataSetChanged();
        }


    }

    @Override
    public void getCouponFail(String message) {
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
        // A failed later page is asked for again on the next scroll.
        if (pageNum > 1) {
            pageNum--;
        }
        ToastUtils.toast(mContext, "" + message);
    }

    @OnClick({R.id.left_iv})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.left_iv:
                if (type != null) {//未选优惠券,返回上页刷新事件
                    EventBus.getDefault().post(new EventCenter<>(1021));
                }
                finishFragment();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // canLoadMore is not reset here; page 1's success sets it back to true.
        pageNum = 1;
        getCouponList();
    }

    @Override
    public void onLoadMore() {
        if (canLoadMore) {
            // pageNum is raised before the request and is lowered again when the request fails.
            pageNum++;
            getCouponList();
        } else {
            ToastUtils.toast(mContext, "没有更多数据了");
            // No request is made on this branch, so the footer spinner has to be stopped here.
            mRecyclerView.loadMoreComplete();

        }


    }
}
