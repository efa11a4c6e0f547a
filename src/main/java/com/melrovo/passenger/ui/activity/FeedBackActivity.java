/*
 * Collects free-text feedback and a contact phone number, shows a live character count, and sends
 * both with the current user's id and token through FeedBackPresenter. The base class obtains the
 * presenter from registePresenter, and the submit click calls feedBack on it. The presenter
 * answers through feedBackSuccess or feedBackFail, which this view implements from
 * FeedBackContract.
 */
package com.melrovo.passenger.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrovo.passenger.R;
import com.melrovo.passenger.base.BaseMvpActivity;
import com.melrovo.passenger.base.BasePresenter;
import com.melrovo.passenger.presenter.Contract.FeedBackContract;
import com.melrovo.passenger.presenter.FeedBackPresenter;
import com.melrovo.passenger.util.UserController;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.ToastUtils;

/**
 * Feedback: the text with its length count and a phone to answer on, sent with feedBack.
 */
public class FeedBackActivity extends BaseMvpActivity implements FeedBackContract.View {

    /**
     * This is only the denominator of the counter text; with 37 characters typed, the label reads
     * 37/200.
     */
    private static final int MAX_LENGTH = 200;

    @BindView(R.id.give_your_device)
    EditText etFeedBack;
    @BindView(R.id.give_your_tel)
    EditText etGiveTel;
    @BindView(R.id.tv_length)
    TextView tvLength;

    private FeedBackPresenter mPresenter;

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initTitle(true, true, false, false, false, R.mipmap.back, "意见反馈", -1, null, null);
        registBack();
        // The label is set before the watcher exists, so it is correct while the field is still
        // empty.
        tvLength.setText("0/" + MAX_LENGTH);
        etFeedBack.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts characters after each edit, spaces included, because the text is not
                // trimmed here.
                tvLength.setText(s.length() + "/" + MAX_LENGTH);
            }
        });
    }

    /**
     * Reads the user id and token from UserController at click time and trims both fields, so
     * leading or trailing spaces are not sent, even though the counter includes them.
     */
    @OnClick(R.id.submit)
    public void OnClick(View v) {
        // userType "2" is the passenger, as in the password reset.
        mPresenter.feedBack(UserController.getCurrentUserInfo().getUserId(), "2",
                UserController.getCurrentUserInfo().getToken(), etGiveTel.getText().toString().trim(),
                etFeedBack.getText().toString().trim());
    }

    @Override
    public void feedBackSuccess() {
        ToastUtils.toast(mContext, "感谢您的反馈");
        // Closing the screen after the thank-you toast ends the flow on success.
        finish();
    }

    @Override
    public void feedBackFail(String msg) {
        // The screen stays open with the typed text, so the user can submit again.
        ToastUtils.toast(mContext, msg);
    }

    @Override
    protected BasePresenter registePresenter() {
        // The presenter is created once and reused, so repeated calls hand the base class the same
        // presenter that OnClick uses.
        if (mPresenter == null) {
            mPresenter = new FeedBackPresenter(mContext, this);
        }
        return mPresenter;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_feed_back;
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
