/*
 * Gives the app's activities a shared view layer on top of BaseAppCompatActivity: title bar setup
 * through TitleBar on the window's decor view, a back arrow that finishes the screen, window
 * dimming, toasts, and one lazily built ProgressDialog behind the loading calls of BaseView.
 * Errors and exceptions both become short toasts, and the dialog is hidden again before the
 * activity is torn down.
 */
package com.base;

import android.app.ProgressDialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.melrovo.passenger.R;

/**
 * Base of the app's activities: the title bar, toasts and the loading dialog of BaseView.
 */
public abstract class BaseActivity extends BaseAppCompatActivity implements BaseView {

    /**
     * Created on the first showL and reused after that, so repeated loading calls never stack
     * dialogs.
     */
    private ProgressDialog mLoading;

    protected void initTitle(boolean showLeftIv, boolean showTitle, boolean showRightIv, boolean showLeftTv,
                             boolean showRightTv, int leftIvRes, String title, int rightIvRes, String leftText,
                             String rightText) {
        TitleBar.init(getWindow().getDecorView(), showLeftIv, showTitle, showRightIv, showLeftTv, showRightTv,
                leftIvRes, title, rightIvRes, leftText, rightText);
    }

    protected void registBack() {
        View back = findViewById(R.id.left_iv);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    protected View $(View parent, int id) {
        return parent.findViewById(id);
    }

    /**
     * Sets the opacity of the whole window: for example, 0.5f dims the screen behind a popup and
     * 1f restores it.
     */
    protected void setWindowBack(float alpha) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = alpha;
        getWindow().setAttributes(params);
    }

    protected void tip(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    protected void showMessage(int resId) {
        tip(getString(resId));
    }

    @Override
    public void showL() {
        if (mLoading == null) {
            mLoading = new ProgressDialog(this);
            mLoading.setMessage(getString(R.string.loading));
        }
        // No dialog is shown on a finishing activity, whose window is going away, and a dialog
        // that is already showing is not shown twice.
        if (!isFinishing() && !mLoading.isShowing()) {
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
        tip(getString(R.string.net_error));
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog is not left attached to a destroyed
        // window.
        hideL();
        super.onDestroy();
    }
}
