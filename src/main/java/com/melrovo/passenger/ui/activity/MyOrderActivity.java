/*
 * Shows the user's orders as three swipeable pages, one per order status code, with the tab strip
 * driven by the pager. All setup happens in initViewsAndEvents. The screen uses no presenter,
 * reads no extras and does nothing on events or network changes. The title's back icon closes it.
 */
package com.melrovo.passenger.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrovo.passenger.R;
import com.melrovo.passenger.base.BaseMvpActivity;
import com.melrovo.passenger.base.BasePresenter;
import com.melrovo.passenger.ui.adapter.MyOrderAdapter;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;

import java.util.Arrays;

/**
 * My orders: three tabs, in service ("1"), done ("2") and cancelled ("3"), each a MyOrderFragment
 * listing the orders of that status.
 */
public class MyOrderActivity extends BaseMvpActivity {

    @BindView(R.id.order_tablayout)
    TabLayout mTabLayout;
    @BindView(R.id.order_viewpager)
    ViewPager mViewPager;

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        // Sets a fixed "我的订单" title with the back icon and no right-hand action.
        initTitle(true, true, false, false, false, R.mipmap.back, "我的订单", -1, null, null);
        // The order of this list fixes the order of the pages and tabs, so "1" is the first tab
        // and "3" the last.
        mViewPager.setAdapter(new MyOrderAdapter(getSupportFragmentManager(), Arrays.asList("1", "2", "3")));
        // Runs after setAdapter so that the tabs are built from this adapter's page titles and
        // stay in step with swiping.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @OnClick(R.id.left_iv)
    public void OnClick(View v) {
        finish();
    }

    @Override
    protected BasePresenter registePresenter() {
        return null;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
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
    protected boolean isApplyKitKatTranslucency() {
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
}
