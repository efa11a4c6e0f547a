/*
 * Shows the current user's points total and the list of point entries, under a header sized to a
 * quarter of the screen height. On start it sizes the header, sets up the RecyclerView over mList
 * and asks MyIntegralPresenter for the first page of 10 entries. The presenter answers through
 * queryPointSuccess or queryPointFail. mList is shared with MyPointAdapter, so results are written
 * into it in place and the adapter is notified.
 */
package com.melrovo.passenger.ui.fragment;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.ViewHolder;
import com.melrovo.passenger.R;
import com.melrovo.passenger.base.BaseMvpFragment;
import com.melrovo.passenger.base.BasePresenter;
import com.melrovo.passenger.model.bean.IntegralListBean;
import com.melrovo.passenger.presenter.Contract.MyIntegralContract;
import com.melrovo.passenger.presenter.MyIntegralPresenter;
import com.melrovo.passenger.ui.adapter.MyPointAdapter;
import com.melrovo.passenger.util.UserController;
import com.events.OnItemClickListeners;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：我的积分
 */
public class MyIntegralFragment extends BaseMvpFragment implements OnItemClickListeners, MyIntegralContract.View {
    @BindView(R.id.point_rc)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_integral_number)
    TextView tvIntegralNumber;
    @BindView(R.id.ll_integral_head)
    LinearLayout llIntegralHead;
    private int height;
    private int width;
    private MyPointAdapter mAdapter;
    private LinearLayoutManager linearLayoutManager;
    private MyIntegralPresenter mPresenter;
    /**
     * Same object the adapter reads; it is cleared and refilled but never reassigned.
     */
    private List<IntegralListBean.CostListBean> mList = new ArrayList<>();

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initTitle(true,true,false,false,false,R.mipmap.back,"积分明细".toString(),-1,null,null);
        registerBack();
        // Needs llIntegralHead already bound, because it resizes that view.
        mathHeightAndWidth();
        initRecyclerView();
        // Only page 1 with 10 entries is requested; nothing in this fragment asks for later pages.
        mPresenter.myPoint(UserController.getCurrentUserInfo().getUserId(),UserController.getCurrentUserInfo().getToken(),10,1);

    }

    /**
     * RecyclerView   初始化
     */
    private void initRecyclerView() {
        linearLayoutManager=new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter=new MyPointAdapter(mContext, this, mList);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * 测量头部的高度
     */
    private void mathHeightAndWidth() {
        DisplayMetrics dm =getResources().getDisplayMetrics();
         height = dm.heightPixels;
         width= dm.widthPixels;
        // The cast holds only while the header's parent is a LinearLayout; any other LayoutParams
        // type would throw ClassCastException.
        LinearLayout.LayoutParams params= (LinearLayout.LayoutParams) llIntegralHead.getLayoutParams();
        // A quarter of the screen height in pixels: a screen 1920 pixels high gives a 480-pixel
        // header. The width matches the full screen width.
        params.height=height/4;
        params.width=width;
        llIntegralHead.setLayoutParams(params);
    }

    @Override
    protected BasePresenter registrPresenter() {
        mPresenter=new MyIntegralPresenter(mContext,this);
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
        return R.layout.fragment_my_integral;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onItemClick(ViewHolder viewHolder, Object o, int position) {

    }

    /**
     * 查询我的积分
     * @param integralListBean
     */
    @Override
    public void queryPointSuccess(IntegralListBean integralListBean) {
        /**先清除数据*/
        if (mList != null) {
            mList.clear();
        }
        // The total becomes text by string concatenation, and the entries are appended to the list
        // just cleared, so the rows show exactly this response.
        if (integralListBean!=null) {
            tvIntegralNumber.setText(integralListBean.getTotalCost()+"");
            mList.addAll(integralListBean.getCostList());
            mAdapter.notifyDataSetChanged();

            for (int i = 0; i <integralListBean.getCostList().size() ; i++) {
            }

        }
    }

    @Override
    public void queryPointFail(String message) {
        ToastUtils.toast(mContext,message);
    }
}
