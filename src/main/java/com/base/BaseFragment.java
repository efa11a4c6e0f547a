/*
 * Gives the app's fragments the same lifecycle scaffolding and view layer as the activities. The
 * layout from getContentViewLayoutID is inflated, ButterKnife binds it, and initViewsAndEvents
 * runs before any visibility callback. Visibility given through setUserVisibleHint becomes
 * onFirstUserVisible once per fragment instance, then onUserVisible or onUserInvisible. EventBus
 * registration spans onCreate to onDestroy, and one ProgressDialog on the host activity serves the
 * loading calls.
 */
package com.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.github.cytetec.library.eventbus.EventCenter;
import com.melrovo.passenger.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's fragments: inflates getContentViewLayoutID, binds the views, then
 * initViewsAndEvents; EventBus events reach onEventComming on the main thread while the fragment
 * lives; onFirstUserVisible runs once the fragment is first shown to the user.
 */
public abstract class BaseFragment extends Fragment implements BaseView {

    /**
     * The host activity, taken at attach; toasts are made with it.
     */
    protected Context mContext;
    private Unbinder mUnbinder;
    private ProgressDialog mLoading;
    /**
     * A field of the fragment, not of its view, so it stays false when the view is destroyed and
     * rebuilt; a rebuilt view then gets onUserVisible, not onFirstUserVisible.
     */
    private boolean isFirstVisible = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // isBindEventBusHere must give the same answer here and in onDestroy, or the fragment is
        // unregistered without having been registered, or is left registered.
        if (isBindEventBusHere()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getContentViewLayoutID(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnbinder = ButterKnife.bind(this, view);
        initViewsAndEvents();
        // Catches a visible hint that was set before the view existed. setUserVisibleHint(true)
        // returns early in that case, and the dispatch happens here instead, after the views are
        // bound.
        if (getUserVisibleHint()) {
            dispatchVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Without a view, the subclass hooks would touch unbound views, so the dispatch is left to
        // onViewCreated.
        if (getView() == null) {
            return;
        }
        if (isVisibleToUser) {
            dispatchVisible();
        } else {
            onUserInvisible();
        }
    }

    /**
     * For example: first shown gives onFirstUserVisible, hidden gives onUserInvisible, and shown
     * again gives onUserVisible.
     */
    private void dispatchVisible() {
        if (isFirstVisible) {
            isFirstVisible = false;
            onFirstUserVisible();
        } else {
            onUserVisible();
        }
    }

    @Override
    public void onDestroyView() {
        // The dialog belongs to the activity, which may outlive this view, so it is dismissed
        // here.
        hideL();
        super.onDestroyView();
        // Unbinding clears the bound view fields; setting the binder to null makes a later call
        // skip the unbind.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isBindEventBusHere()) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Subscribed on the main thread so that onEventComming can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventCenter eventCenter) {
        if (eventCenter != null) {
            onEventComming(eventCenter);
        }
    }

    protected void readyGo(Class<?> clazz) {
        startActivity(new Intent(getActivity(), clazz));
    }

    protected void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void initTitle(boolean showLeftIv, boolean showTitle, boolean showRightIv, boolean showLeftTv,
                             boolean showRightTv, int leftIvRes, String title, int rightIvRes, String leftText,
                             String rightText) {
        TitleBar.init(getView(), showLeftIv, showTitle, showRightIv, showLeftTv, showRightTv,
                leftIvRes, title, rightIvRes, leftText, rightText);
    }

    protected void registerBack() {
        // getView is null before onCreateView and after onDestroyView; in those cases no listener
        // is set.
        View back = getView() == null ? null : getView().findViewById(R.id.left_iv);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            });
        }
    }

    protected void tip(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    protected void tip(int resId) {
        tip(getString(resId));
    }

    protected void showMessage(int resId) {
        tip(resId);
    }

    @Override
    public void showL() {
        // Before attach or after detach there is no activity to hold the dialog, so nothing is
        // shown.
        if (getActivity() == null) {
            return;
        }
        if (mLoading == null) {
            mLoading = new ProgressDialog(getActivity());
            mLoading.setMessage(getString(R.string.loading));
        }
        if (!mLoading.isShowing()) {
            mLoading.show();
        }
    }

    @Override
    public void hideL() {
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
        }
    }

    @Override
    public void showLoading(String msg) {
        showL();
    }

    @Override
    public void hideLoading() {
        hideL();
    }

    @Override
    public void showError(String msg) {
        tip(msg);
    }

    @Override
    public void showException(String msg) {
        tip(msg);
    }

    @Override
    public void showNetError() {
        tip(R.string.net_error);
    }

    protected abstract int getContentViewLayoutID();

    protected abstract void initViewsAndEvents();

    protected abstract void onEventComming(EventCenter eventCenter);

    protected abstract boolean isBindEventBusHere();

    protected abstract View getLoadingTargetView();

    protected abstract void onFirstUserVisible();

    protected abstract void onUserVisible();

    protected abstract void onUserInvisible();
}
