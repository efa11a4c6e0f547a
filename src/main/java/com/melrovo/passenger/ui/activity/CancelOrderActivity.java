/*
 * Lets the user pick one cancellation reason for an order and submit it. The extras "id" and
 * "isWaitFor" identify the order. initViewsAndEvents asks the presenter for the "reasonType"
 * dictionary, and the reply fills the list shown by CancelOrderAdapter. A tap marks a reason and
 * stores its value in reasonId. Submit sends the current user's id and token with these three
 * values to cancelOrder, and success returns to MainActivity.
 */
package com.melrovo.passenger.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.ViewHolder;
import com.melrovo.passenger.R;
import com.melrovo.passenger.base.BaseMvpActivity;
import com.melrovo.passenger.base.BasePresenter;
import com.melrovo.passenger.model.bean.OrderDetialsBean;
import com.melrovo.passenger.model.bean.SystemDictInfoBean;
import com.melrovo.passenger.presenter.Contract.OrderDetialsContract;
import com.melrovo.passenger.presenter.OrderDetialsPresenter;
import com.melrovo.passenger.ui.adapter.CancelOrderAdapter;
import com.melrovo.passenger.util.UserController;
import com.events.OnItemClickListeners;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CancelOrderActivity extends BaseMvpActivity implements OnItemClickListeners, OrderDetialsContract.View {
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    private LinearLayoutManager mLinearLayoutManager;
    private String orderId;
    private String isWaitFor;
    private OrderDetialsPresenter mPresenter;
    private List<SystemDictInfoBean> list = new ArrayList<>();
    private CancelOrderAdapter mAdapter;
    private String reasonId;

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Each value is copied only when present, so a missing key leaves its field null, and
        // submit then sends nothing.
        if ((extras.getString("id")) != null) {
            orderId = extras.getString("id");
        }
        if ((extras.getString("isWaitFor")) != null) {
            isWaitFor = extras.getString("isWaitFor");
        }

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_cancel_order;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected BasePresenter registePresenter() {
        // The presenter is both kept in mPresenter and handed back to the base class.
        mPresenter = new OrderDetialsPresenter(mContext, this);
        return mPresenter;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initTitle(true, true, false, false, false, R.mipmap.back, getString(R.string.cancel_order), -1, null, null);
        initRecyclerView();
        // The reasons arrive later through querySysDictSuccess; until then the list is empty.
        mPresenter.querySysDict("reasonType");
    }

    private void testDatas() {

    }

    private void initRecyclerView() {
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mAdapter = new CancelOrderAdapter(list, this, mContext);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @OnClick({R.id.submit, R.id.left_iv})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.submit:  //取消订单
                Log.e("TAG", "orderId" + orderId + "isWaitFor" + isWaitFor + "reasonId" + reasonId);
                // All three values must be set, so a tap before any reason is picked sends no
                // request and shows no message.
                if (orderId != null && isWaitFor != null && reasonId != null) {
                    // The user id and token are read from UserController's current user at the
                    // moment of the tap.
                    mPresenter.cancelOrder(UserController.getCurrentUserInfo().getUserId(),
                            UserController.getCurrentUserInfo().getToken(),
                            orderId, isWaitFor, reasonId);
                }

                break;

            case R.id.left_iv:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(ViewHolder viewHolder, Object data, int position) {
        try {
            // Runs mAdapter.clear(), then sets isSelected on the tapped entry and takes its value
            // as reasonId, so the last tap decides what submit sends.
            mAdapter.clear();
            list.get(position).isSelected = true;
            reasonId = list.get(position).getValue();
            Log.e("TAG", reasonId);
            mAdapter.notifyDataSetChanged();

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void cancelOrderSuccess(String message) {
        ToastUtils.toast(mContext, "取消订单成功");
        clearToMain();
    }

    private void clearToMain() {
        Intent intent = new Intent(mContext, MainActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing MainActivity forward and closes the screens
        // above it in the task; finish also ends this one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void cancelOrderFail(String message) {
        // The server's message is shown and the screen stays open, so the user can submit again.
        ToastUtils.toast(mContext, message);
    }

    @Override
    public void querySysDictSuccess(List<SystemDictInfoBean> systemDictInfoBeanList) {
        // The list is replaced, not appended to; a reasonId from an earlier pick is kept.
        if (list != null) {
            list.clear();
            list.addAll(systemDictInfoBeanList);
            mAdapter.notifyDataSetChanged();
        }
        for (int i = 0; i < systemDictInfoBeanList.size(); i++) {
            Log.e("TAG", systemDictInfoBeanList.get(i).toString());
        }
    }

    @Override
    public void querySysDictFail(String message) {
        ToastUtils.toast(mContext, message);
    }

    @Override
    public void orderInfoDetailSuccess(OrderDetialsBean orderDetialsBean) {

    }

    @Override
    public void orderInfoDetailFail(String message) {

    }
}
