/*
 * Shows a full-screen splash image with a skip label that counts down, then sends the user to
 * MainActivity or LoginActivity and closes itself. initViewsAndEvents hides the status bar and
 * starts the countdown. mSubscription is the state shared by the timer, the skip tap and
 * onDestroy. Either the countdown finishing or a tap on the skip label calls goLoginIOrMain, which
 * cancels the timer first; the saved login flag then picks the next screen.
 */
package com.melrovo.passenger.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrovo.passenger.App;
import com.melrovo.passenger.R;
import com.melrovo.passenger.base.BaseMvpActivity;
import com.melrovo.passenger.base.BasePresenter;
import com.melrovo.passenger.model.bean.UserInfoBean;
import com.melrovo.passenger.rx.RxManager;
import com.melrovo.passenger.util.ShareProferenceUtil;
import com.melrovo.passenger.util.UserController;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.orhanobut.logger.Logger;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action0;

public class AdverActivity extends BaseMvpActivity {

    /**
     * Passed to RxManager.countDown; each Integer it emits is shown on the skip label.
     */
    private final int COUT_DOWN_TIME = 2;   //倒计时

    /**
     * Filled by AdverActivity_ViewBinding when views are bound, and set back to null by its
     * unbind.
     */
    @BindView(R.id.ad_ignore)
    FrameLayout mAdIgnore;

    @BindView(R.id.skip_real)
    TextView mSkipReal;

    @BindView(R.id.splash_view)
    ImageView mSplashView;

    @BindView(R.id.ad_click_small)
    ImageView mAdClickSmall;

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return true;
    }

    /**
     * Holds the running countdown so goLoginIOrMain and onDestroy can unsubscribe it; it stays
     * null until showImg runs.
     */
    private Subscription mSubscription;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_adver;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected BasePresenter registePresenter() {
        return null;
    }

    private String DEFAULT_IMG = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1488690046384&di=7e0290b1150b7e309e363c7742dd1bfd&imgtype=0&" +
            "src=http%3A%2F%2Fimg5.duitang.com%2Fuploads%2Fitem%2F201601%2F30%2F20160130164234_Rv52c.thumb.700_0.jpeg";

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        // Full-screen is set before the countdown starts, so the splash is shown without the
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams
                .FLAG_FULLSCREEN);//隐藏顶部状态栏
        showImg();
    }

    private void showImg() {
        // doOnSubscribe runs when subscribe is called, so the splash image, the small ad and the
        // skip frame are visible before the first count arrives.
        mSubscription = RxManager.countDown(COUT_DOWN_TIME)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mSplashView.setImageResource(R.mipmap.splash);

                        mAdClickSmall.setVisibility(View.VISIBLE);  //显示开屏小广告
                        mSplashView.setVisibility(View.VISIBLE);
                        mAdIgnore.setVisibility(View.VISIBLE);
                    }
                })
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                        // When the count ends, the user is sent on the same way as after a skip
                        // tap.
                        Logger.i("结束倒计时");
                        goLoginIOrMain();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Integer integer) {
                        // For a value of 2 the label reads "2s跳过", because TextUtils.concat joins
                        // the two parts with no separator.
                        mSkipReal.setText(TextUtils.concat(integer + "s", "跳过"));
                    }
                });
    }

    private void goLoginIOrMain() {
        // Cancelling first stops the timer's onCompleted from running this again after a skip tap,
        // which would start the next screen a second time.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        //判断是否需要登录
        boolean isLogin = ShareProferenceUtil.getIsLogin(this);
        if (isLogin) {
            // The bean may be null; only the log line checks for that, and the same value is then
            // set on App and saved through UserController.
            UserInfoBean userInfoBean = ShareProferenceUtil.getBeanFromJson(mContext, ShareProferenceUtil
                    .LOGIN_USERINFO_LABEL, UserInfoBean.class);
            if (userInfoBean != null) {
                Logger.d("自动登录 ->" + userInfoBean.toString());
            }
            App.getInstance().setmUserInfoBean(userInfoBean);
            UserController.saveLoginInfo(userInfoBean);
            //已经登录过，自动登录
            Intent intent = new Intent(AdverActivity.this, MainActivity.class);
            this.startActivity(intent);
        } else {
            //还没有登录过,去登录
            Intent intent = new Intent(AdverActivity.this, LoginActivity.class);
            this.startActivity(intent);
        }
        // Finishing removes the splash, so Back on the next screen does not return to it.
        finish();
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected boolean isBindEventBusHere() {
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

    /**
     * Only skip_real is wired to this handler; any other id falls to the empty default branch.
     */
    @OnClick({R.id.skip_real})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.skip_real:
                goLoginIOrMain();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown if the activity is destroyed before it ends, so onCompleted cannot
        // start a new screen afterwards.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }
}
