/*
 * Shows the first-run guide by loading the generic activity_container layout and putting a new
 * GuideFragment into its container during view setup, leaving the onward flow to that fragment. No
 * presenter, extras, events, network handling, translucency or custom transitions are used.
 */
package com.melrovo.passenger.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.melrovo.passenger.R;
import com.melrovo.passenger.base.BaseMvpActivity;
import com.melrovo.passenger.base.BasePresenter;
import com.melrovo.passenger.ui.fragment.GuideFragment;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;

/**
 * First-run guide: hosts GuideFragment, which goes on to the advert and finishes this screen.
 */
public class GuideActivity extends BaseMvpActivity {

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        // Using replace keeps a single GuideFragment in R.id.container if setup runs again;
        // activity_container must supply that id.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, new GuideFragment()).commit();
    }

    @Override
    protected BasePresenter registePresenter() {
        // With a null presenter, the screen has no presenter logic of its own.
        return null;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        // A plain container layout, unlike the confirm screen's dedicated one.
        return R.layout.activity_container;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returning false leaves this activity unregistered from the event bus, which matches the
        // empty onEventComming.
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
