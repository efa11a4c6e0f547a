/*
 * Lists addresses in a vertical RecyclerView and closes when cancel is tapped. initViewsAndEvents
 * first fills mList with sample entries and then hands that list to ChooseAddressAdapter with this
 * activity as the item-click listener. registePresenter returns null, so the screen runs without a
 * presenter, and isBindEventBusHere returns false.
 */
package com.melrovo.passenger.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.ViewHolder;
import com.melrovo.passenger.R;
import com.melrovo.passenger.base.BaseMvpActivity;
import com.melrovo.passenger.base.BasePresenter;
import com.melrovo.passenger.model.bean.AddressListBean;
import com.melrovo.passenger.ui.adapter.ChooseAddressAdapter;
import com.events.OnItemClickListeners;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;

import java.util.ArrayList;
import java.util.List;

public class ChooseAddressActivity extends BaseMvpActivity implements OnItemClickListeners {

    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;

    private LinearLayoutManager linearLayoutManager;
    /**
     * Passed to the adapter by reference, so it must be filled before initRecyclerView runs for
     * the first layout to show entries.
     */
    private List<AddressListBean> mList = new ArrayList<>();
    private ChooseAddressAdapter mAdapter;
    private AddressListBean mBean;

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();

        // Order matters: the data is in place before the adapter is created over it.
        testDates();
        initRecyclerView();
    }

    //测试数据
    private void testDates() {

        // One bean added ten times, so all ten rows share a single object and a change to it shows
        // in each.
        mBean = new AddressListBean();
        mBean.setTitle("北京梧桐公寓");
        mBean.setAddress("北京市朝阳区大连路88号");
        mList.add(mBean);
        mList.add(mBean);
        mList.add(mBean);
        mList.add(mBean);
        mList.add(mBean);
        mList.add(mBean);
        mList.add(mBean);
        mList.add(mBean);
        mList.add(mBean);
        mList.add(mBean);
    }

    private void initRecyclerView() {

        linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // This activity receives row taps through onItemClick.
        mAdapter = new ChooseAddressAdapter(mContext, this, mList);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected BasePresenter registePresenter() {
        return null;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_choose_address;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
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

    @OnClick({R.id.tv_choose_cancel})
    public void OnClick(View view) {

        switch (view.getId()) {

            case R.id.tv_choose_cancel:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(ViewHolder viewHolder, Object data, int position) {

    }
}
