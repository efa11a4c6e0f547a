/*
 * Shows a menu screen with the common_manager title and a back action; it has no presenter and
 * does not take events. Tapping the my-route entry calls readyGoContainer with 13, and the
 * my-driver entry calls it with 12, so the base fragment handles the navigation.
 */
package com.melrovo.passenger.ui.fragment;

import android.view.View;

import butterknife.OnClick;

import com.melrovo.passenger.R;
import com.melrovo.passenger.base.BaseMvpFragment;
import com.melrovo.passenger.base.BasePresenter;
import com.github.cytetec.library.eventbus.EventCenter;

public class CommonManagerFragment extends BaseMvpFragment {

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initTitle(true, true, false, false, false, R.mipmap.back, getString(R.string.common_manager), -1, null, null);
        registerBack();
    }

    @Override
    protected BasePresenter registrPresenter() {
        return null;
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
        return R.layout.fragment_common_manager;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    /**
     * Both entries share this handler and differ only in the code passed to readyGoContainer; a
     * tap on any other view does nothing.
     */
    @OnClick({R.id.ll_my_route, R.id.ll_my_driver})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_my_route:
                readyGoContainer(13);
                break;
            case R.id.ll_my_driver:
                readyGoContainer(12);
                break;
        }
    }
}
