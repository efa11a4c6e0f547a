/*
 * A shell activity that shows one page chosen by an int extra. getBundleExtras must store the key
 * before initViewsAndEvents reads it; createFragment then maps the key to a new fragment, which is
 * placed in R.id.container. The activity has no presenter, does not register for events and
 * ignores network changes. The only thing it passes on is activity results for the personal info
 * page.
 */
package com.melrovo.passenger.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.melrovo.passenger.R;
import com.melrovo.passenger.ui.fragment.CallCenterFragment;
import com.melrovo.passenger.ui.fragment.CommonAddressFragment;
import com.melrovo.passenger.ui.fragment.CommonManagerFragment;
import com.melrovo.passenger.ui.fragment.CommonUseAddressFragment;
import com.melrovo.passenger.ui.fragment.CouponListFragment;
import com.melrovo.passenger.ui.fragment.ExpressConfirmFragment;
import com.melrovo.passenger.ui.fragment.InvitedFriendFragment;
import com.melrovo.passenger.ui.fragment.MyDriverFragment;
import com.melrovo.passenger.ui.fragment.MyIntegralFragment;
import com.melrovo.passenger.ui.fragment.MySettingFragment;
import com.melrovo.passenger.ui.fragment.NearExpressServiceFragment;
import com.melrovo.passenger.ui.fragment.PersonalInfoFragment;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;

/**
 * Hosts the page that the int extra Container_Key names; the page reads the launching intent's
 * other extras itself.
 */
public class ContainerActivity extends BaseMvpActivity {

    /**
     * Callers put the page number under this key. createFragment recognises the values 1 to 13.
     */
    public static final String CONTAINER_KEY = "Container_Key";

    private int containerKey;
    private Fragment mFragment;

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        // A new fragment is built on each call and replaces whatever R.id.container held.
        mFragment = createFragment(containerKey);
        if (mFragment != null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, mFragment).commit();
        } else {
            // No fragment for the key means there is nothing to show, so the activity closes
            // instead of staying blank.
            finish();
        }
    }

    private Fragment createFragment(int key) {
        // Keys 1 and 7 open the same page. Every other key from 2 to 13 maps to exactly one
        // fragment.
        switch (key) {
            case 1://地图上的快递服务
            case 7://附近快递
                return new NearExpressServiceFragment();
            case 2:
                return new MySettingFragment();
            case 3:
                return new PersonalInfoFragment();
            case 4:
                return new MyIntegralFragment();
            case 5:
                return new CouponListFragment();
            case 6:
                return new InvitedFriendFragment();
            case 8://快递业务认证
                return new ExpressConfirmFragment();
            case 9:
                return new CallCenterFragment();
            case 10:
                return new CommonManagerFragment();
            case 11:
                return new CommonAddressFragment();
            case 12:
                return new MyDriverFragment();
            case 13:
                return new CommonUseAddressFragment();
            default:
                return null;
        }
    }

    /**
     * The camera and the album answer the activity; the personal page's photo helper takes it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only when the hosted page is the personal info page and its photo
        // helper exists. For any other page they stop at the superclass.
        if (mFragment instanceof PersonalInfoFragment && ((PersonalInfoFragment) mFragment).photoUtils != null) {
            ((PersonalInfoFragment) mFragment).photoUtils.onActivityResult(this, requestCode, resultCode, data);
        }
    }

    @Override
    protected BasePresenter registePresenter() {
        // Returns null, so this activity has no presenter of its own.
        return null;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // getInt gives 0 when the key is absent, and createFragment maps 0 to no page.
        containerKey = extras.getInt(CONTAINER_KEY);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_container;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * No events are handled here, and isBindEventBusHere below also returns false.
     */
    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    /**
     * Network changes are not acted on by this activity, connected or disconnected.
     */
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    /**
     * Both translucency options are off for this activity.
     */
    @Override
    protected boolean isApplyKitKatTranslucency() {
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
        // A null mode goes with toggleOverridePendingTransition returning false.
        return null;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }
}
