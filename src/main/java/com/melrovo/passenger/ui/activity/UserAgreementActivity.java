/*
 * Shows the user agreement in a WebView whose address comes from the system dictionary.
 * initViewsAndEvents sets a placeholder title and then asks the presenter for the
 * "userAgreementUrl" entry. The success callback renames the screen with the entry's label and
 * loads the entry's value as the page. Only this URL query is made here, so the contract's other
 * callbacks are left empty.
 */
package com.melrovo.passenger.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melrovo.passenger.R;
import com.melrovo.passenger.base.BaseMvpActivity;
import com.melrovo.passenger.base.BasePresenter;
import com.melrovo.passenger.model.bean.SystemDictInfoBean;
import com.melrovo.passenger.presenter.Contract.SystemDictInfoContract;
import com.melrovo.passenger.presenter.SystemDictInfoPresenter;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.ToastUtils;

import java.util.List;

/**
 * The user agreement: the page the dictionary's userAgreementUrl names, titled with its label.
 */
public class UserAgreementActivity extends BaseMvpActivity implements SystemDictInfoContract.View {

    /**
     * initViewsAndEvents uses this without a null check, so registePresenter must already have
     * created it.
     */
    private SystemDictInfoPresenter mPresenter;
    /**
     * This view is looked up by id rather than bound, and the success callback loads the page into
     * it.
     */
    private WebView mWebView;

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        // A placeholder title that stays if the dictionary query returns nothing.
        initTitle(true, true, false, false, false, R.mipmap.back, "用户协议", -1, null, null);
        registBack();
        mWebView = (WebView) findViewById(R.id.web_agreement);
        // A plain WebViewClient keeps page navigation inside this WebView instead of passing links
        // to another app.
        mWebView.setWebViewClient(new WebViewClient());
        // The answer comes back in querySysDictUrlSuccess or querySysDictUrlFail.
        mPresenter.querySysDictUrl("userAgreementUrl");
    }

    @Override
    public void querySysDictUrlSuccess(List<SystemDictInfoBean> systemDictInfoBeans) {
        // An empty list leaves the placeholder title and a blank page. When several entries come
        // back, only the first is used.
        if (systemDictInfoBeans.size() > 0) {
            initTitle(true, true, false, false, false, R.mipmap.back, systemDictInfoBeans.get(0).getLabel(), -1, null, null);
            mWebView.loadUrl(systemDictInfoBeans.get(0).getValue());
        }
    }

    @Override
    public void querySysDictUrlFail(String msg) {
        // The presenter's message is shown as it is, and the page stays blank.
        ToastUtils.toast(mContext, msg);
    }

    @Override
    public void querySysDictSuccess(List<SystemDictInfoBean> systemDictInfoBeans) {

    }

    @Override
    public void querySysDictFail(String msg) {

    }

    @Override
    public void expressAuthorizeSuccess() {

    }

    @Override
    public void expressAuthorizeFail(String msg) {

    }

    @Override
    protected BasePresenter registePresenter() {
        // Creates the presenter only once and returns the same instance on later calls.
        if (mPresenter == null) {
            mPresenter = new SystemDictInfoPresenter(mContext, this);
        }
        return mPresenter;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_user_agreement;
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
