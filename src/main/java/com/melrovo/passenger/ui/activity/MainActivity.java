/*
 * Sets up the app's main screen and its push registration. Setup starts the push library, builds
 * the title bar, places a CallCarFragment in the container and fills the drawer header from the
 * current user. It then queues an alias message on mHandler. The alias and tag flows share one
 * loop: mHandler calls setAliasAndTags, and a callback that gets code 6002 while online queues the
 * same message again a minute later, until onDestroy clears the queue. The header is refreshed
 * from shared preferences when the screen opened from it returns RESULT_CODE. Dictionary URL
 * results open a web page.
 */
package com.melrovo.passenger.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.melrovo.passenger.App;
import com.melrovo.passenger.R;
import com.melrovo.passenger.base.BaseMvpActivity;
import com.melrovo.passenger.base.BasePresenter;
import com.melrovo.passenger.model.bean.SystemDictInfoBean;
import com.melrovo.passenger.model.bean.UserInfoBean;
import com.melrovo.passenger.presenter.Contract.SystemDictInfoContract;
import com.melrovo.passenger.presenter.SystemDictInfoPresenter;
import com.melrovo.passenger.rx.RxManager;
import com.melrovo.passenger.ui.fragment.main.CallCarFragment;
import com.melrovo.passenger.util.ExampleUtil;
import com.melrovo.passenger.util.ShareProferenceUtil;
import com.melrovo.passenger.util.UserController;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.base.BaseWebActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.ActivityUtils;
import com.github.cytetec.library.utils.ImageLoader;
import com.github.cytetec.library.utils.SnackBarUtil;
import com.github.cytetec.library.utils.ToastUtils;
import com.orhanobut.logger.Logger;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;
import java.util.Set;

import rx.functions.Action1;

/**
 * Main screen holding the call-car fragment, the side drawer with the user header, and push
 * alias/tag registration. The static instance is set on every initViewsAndEvents and cleared when
 * that screen is destroyed.
 */
public class MainActivity extends BaseMvpActivity  implements SystemDictInfoContract.View {

    /**
     * Request code used when the drawer header opens container page 3. onActivityResult reloads
     * the user only when this request code comes back together with RESULT_CODE.
     */
    public static final int REQUEST_CODE = 1999;
    public static final int RESULT_CODE = 1998;
    public static MainActivity instance;

    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.nav_view)
    NavigationView mNavigationView;
    @BindView(R.id.main_fragment_container)
    FrameLayout mainFragmentContainer;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.iv_middle)
    ImageView ivMiddle;

    /**
     * These header views belong to the NavigationView's first header view, so they are looked up
     * in initNavigationView rather than bound. They stay null until that method runs.
     */
    private AutoLinearLayout mLLUserInformation;
    private TextView tvUserName;
    private ImageView ivHeadImg;
    private ImageView ivNavigationBack;

    private SystemDictInfoPresenter mPresenter;

    /**
     * The base activity reads these fixed answers: no status bar or KitKat translucency, no
     * pending transition override with a null mode, and false for event bus binding.
     */
    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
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

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }


    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        instance = this;
        // The push library is initialised here, before the alias message queued at the end of this
        // method can be handled by mHandler.
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        searchWithGDYunOS();
        // The two mipmap icons fill the title's side slots. Clicks on left_iv and right_iv are
        // handled in onClick.
        initTitle(true, true, true, false, false, R.mipmap.main_top_left, null,
                R.mipmap.main_top_right, null, null);
        ivMiddle.setImageDrawable(getResources().getDrawable(R.drawable.logo_android_xxhdpi));
        // A null tint list makes the drawer menu show each icon in its own colours rather than a
        // shared tint.
        mNavigationView.setItemIconTintList(null);
        viewLine.setVisibility(View.GONE);
        addFragment();
        initNavigationView();
        // The alias is "U" followed by the user id, for example user 42 becomes "U42". With no
        // current user no alias is set.
        if (UserController.getCurrentUserInfo() != null) {
            mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, "U"+ UserController.getCurrentUserInfo().getUserId()));
        }
    }

    /**
     * Drops the pending alias and tag retries and the static instance with this screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token matches every message and callback on this handler, so any 60-second alias
        // or tag retry still waiting is discarded.
        mHandler.removeCallbacksAndMessages(null);
        // A newer MainActivity may already have replaced instance. This check stops an older one
        // from clearing it while being destroyed.
        if (instance == this) {
            instance = null;
        }
    }


    private void searchWithGDYunOS() {
    }

    /**
     * 添加fragment *
     */
    private void addFragment() {
        // replace removes whatever fragment is already in the container, so running this again
        // leaves one CallCarFragment there. The commit is applied asynchronously.
        getSupportFragmentManager().beginTransaction().replace(R.id.main_fragment_container, new CallCarFragment())
                .commit();
    }

    private void initNavigationView() {
        if (Build.VERSION.SDK_INT < 21) {
            mDrawerLayout.setClipToPadding(false);
        }
        mNavigationView.setNavigationItemSelectedListener(new InnerNavigationItemLis());

        // Header index 0 must exist and must contain head_linear. The four views below are looked
        // up inside it.
        LinearLayout linearLayout = (LinearLayout) mNavigationView.getHeaderView(0).findViewById(R.id.head_linear);
        mLLUserInformation = (AutoLinearLayout) $(linearLayout, R.id.ll_user_information);
        tvUserName = (TextView) $(linearLayout, R.id.nav_head_name);
        ivHeadImg = (ImageView) $(linearLayout, R.id.nav_head_icon);
        ivNavigationBack = (ImageView) $(linearLayout, R.id.main_navigation_back);
        // With no current user the header keeps its layout defaults. Otherwise the name is the
        // true name when it is non-blank after trimming, else the mobile number. For example, a
        // true name of "  " shows the mobile number. Unlike upDateNameAndHeadImg, an empty photo
        // string here falls back to the default circle image.
        if (UserController.getCurrentUserInfo() != null) {
            Log.e("TAG", "userInfoBean :"+UserController.getCurrentUserInfo().toString());
            if (UserController.getCurrentUserInfo().getTrueName() != null &&
                    !UserController.getCurrentUserInfo().getTrueName().toString().trim().equals(""))
                tvUserName.setText(UserController.getCurrentUserInfo().getTrueName());
            else
                tvUserName.setText(UserController.getCurrentUserInfo().getMobile());
            if (UserController.getCurrentUserInfo().getPhoto() != null && !UserController.getCurrentUserInfo().getPhoto().equals("")) {
                Log.e("TAG", "---------original-------"+UserController.getCurrentUserInfo().getPhoto());
                ImageLoader.loadCircle(mContext, UserController.getCurrentUserInfo().getPhoto(), ivHeadImg);
            } else
                ivHeadImg.setImageResource(R.mipmap.default_circle);
        }
        /** 添加左侧侧滑列表点击事件 **/
        mLLUserInformation.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                Bundle b = new Bundle();
                // Opens container page 3 with an empty bundle under REQUEST_CODE. The result comes
                // back through onActivityResult.
                readyGoContainerWithBundleForResult(3, REQUEST_CODE, b);
            }
        });
        /**点击关闭侧滑布局**/
        ivNavigationBack.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                mDrawerLayout.closeDrawer(Gravity.START);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("TAG","requestCode :"+requestCode+"resultCode :"+resultCode);
        // Any other request or result code is ignored. On a match, the user bean saved under
        // LOGIN_USERINFO_LABEL replaces the app-wide user, and then the header is redrawn.
        if (requestCode == REQUEST_CODE && resultCode==RESULT_CODE){
            UserInfoBean userInfoBean = ShareProferenceUtil.getBeanFromJson(mContext, ShareProferenceUtil.LOGIN_USERINFO_LABEL, UserInfoBean.class);
            Log.e("TAG","======UserInfoBean====="+userInfoBean.toString());
            App.getInstance().setmUserInfoBean(userInfoBean);
            upDateNameAndHeadImg(userInfoBean);
        }
    }

    /**
     * Does nothing for a null bean. A non-null photo is loaded even when it is empty. The true
     * name is shown whenever it is non-null, even if blank; only a null name falls back to the
     * mobile number.
     */
    public void  upDateNameAndHeadImg(UserInfoBean userInfoBean){
        if (userInfoBean!=null) {
            if (userInfoBean.getPhoto() != null) {
                ImageLoader.loadCircle(mContext, userInfoBean.getPhoto(), ivHeadImg);
            }
            if (userInfoBean.getTrueName() != null) {
                tvUserName.setText(userInfoBean.getTrueName());
            } else {
                tvUserName.setText(userInfoBean.getMobile());
            }
        }

    }
    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }


    //创建导航操作内部类
    class InnerNavigationItemLis implements NavigationView.OnNavigationItemSelectedListener {

        @Override
        public boolean onNavigationItemSelected(MenuItem menuItem) {
            switch (menuItem.getItemId()) {
                case R.id.nav_order:
                    readyGo(MyOrderActivity.class);
                    break;
                case R.id.nav_integral:
                    readyGoContainer(4);
                    break;
                case R.id.nav_coupon:
                    readyGoContainer(5);
                    break;
                case R.id.nav_invite_friend:
                    readyGoContainer(6);
                    break;
                case R.id.nav_express_service:
                    readyGoContainer(7);
                    break;
                case R.id.nav_common_manager:
                    readyGoContainer(10);
                    break;
                case R.id.nav_bzw_service:
                    readyGoContainer(8);
                    break;
                case R.id.nav_call_center:
                    readyGoContainer(9);
                    break;
                case R.id.nav_setting:
                    readyGoContainer(2);
                    break;

            }
            return true;
        }
    }
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
    }
    @Override
    protected void onNetworkDisConnected() {

    }



    /**
     * Bound to the two title bar icons. left_iv opens the drawer from the start edge, and right_iv
     * opens MessageActivity.
     */
    @OnClick({R.id.right_iv, R.id.left_iv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right_iv:
                readyGo(MessageActivity.class);
                break;
            case R.id.left_iv:
                mDrawerLayout.openDrawer(Gravity.START);
                break;
        }
    }
    PopupWindow carDetailsPopupWindow;


    //------------------------------------快递快运接口成功失败---------------------------------------//
    @Override
    public void querySysDictSuccess(List<SystemDictInfoBean> systemDictInfoBeanList) {

    }

    @Override
    public void querySysDictFail(String message) {

    }

    @Override
    public void querySysDictUrlSuccess(List<SystemDictInfoBean> systemDictInfoBeanList) {
        // Only the first entry is used: its value becomes the page URL and its label the title. An
        // empty list opens nothing.
        if (systemDictInfoBeanList.size()>0){
            String url = systemDictInfoBeanList.get(0).getValue();
            String name = systemDictInfoBeanList.get(0).getLabel();
            goToWebViewAc(url,name);
        }
    }

    @Override
    public void querySysDictUrlFail(String message) {
        ToastUtils.toast(mContext, message);
    }

    /**快递快运接口成功后直接访问网页**/
    private void goToWebViewAc(String url,String name){
        // The title, the URL and a flag that turns on the bottom bar are handed to BaseWebActivity
        // under these string keys.
        Bundle bundleExpress = new Bundle();
        bundleExpress.putString("BUNDLE_KEY_TITLE", name);
        bundleExpress.putString("BUNDLE_KEY_URL", url);
        bundleExpress.putBoolean("BUNDLE_KEY_SHOW_BOTTOM_BAR", true);
        ActivityUtils.startActivityForBundleData(mContext, BaseWebActivity.class, bundleExpress);
    }
    //==============================快递快运接口成功失败===================================================//


    //=============================JPush自注册==============================================//
    private static final int MSG_SET_ALIAS = 1001;
    private static final int MSG_SET_TAGS = 1002;

    /**
     * Result 0 is only logged. For 6002, which the log text treats as a timeout, the same alias is
     * queued again after 1000 * 60 = 60000 ms if the device is online. That retry repeats each
     * minute until another code arrives or onDestroy clears the queue. When offline, or for any
     * other code, the result is only logged.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            Log.e("TAG=====","极光绑定回调");
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    Logger.d(logs);
                    Log.e("TAG=====","极光推送 绑定成功");
                    break;
                case 6002:
                    Log.e("TAG=====","极光推送 绑定失败");
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    Logger.i(logs);
                    if (ExampleUtil.isConnected(getApplicationContext())) {
                        mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    } else {
                        Logger.i("No network");
                    }
                    break;
                default:
                    logs = "Failed with errorCode = " + code;
                    Logger.e(logs);
            }
        }

    };

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity. The
     * alias message sets the alias with null tags, and the tags message sets tags with a null
     * alias. msg.obj must match that type or the cast throws. The callbacks declared before and
     * after this field only read it when they run, so field order does not matter.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Logger.d("Set alias in handler.");
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
                    break;

                case MSG_SET_TAGS:
                    Logger.d("Set tags in handler.");
                    JPushInterface.setAliasAndTags(getApplicationContext(), null, (Set<String>) msg.obj, mTagsCallback);
                    break;

                default:
                    Logger.i("Unhandled msg - " + msg.what);
            }
        }
    };

    /**
     * Mirrors mAliasCallback for tags. On 6002 while online it queues MSG_SET_TAGS with the
     * returned tag set after 60 seconds. In this class, that retry is the only place that sends
     * MSG_SET_TAGS.
     */
    private final TagAliasCallback mTagsCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    Logger.i(logs);
                    Log.e("TAG=====","极光标签 绑定成功");
                    break;
                case 6002:
                    Log.e("TAG=====","极光标签 绑定失败");
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    Logger.i(logs);
                    if (ExampleUtil.isConnected(getApplicationContext())) {
                        mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_TAGS, tags), 1000 * 60);
                    } else {
                        Logger.i("No network");
                    }
                    break;
                default:
                    logs = "Failed with errorCode = " + code;
                    Logger.e(logs);
            }


        }

    };
    //=============================JPush自注册==============================================//

    @Override
    protected BasePresenter registePresenter() {
        mPresenter = new SystemDictInfoPresenter(mContext, this);
        return mPresenter;
    }

    /**
     * True between the first back press, when the exit hint is shown, and the moment the delayed
     * action resets it.
     */
    private boolean isBackPressed;

    @Override
    public void onBackPressed() {
        // An open drawer takes the first back press. Otherwise the first press shows the exit
        // hint, sets isBackPressed and starts a delayed reset with an interval of 2. Only a second
        // press before that reset reaches super.onBackPressed and leaves the screen.
        if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawer(Gravity.START);
        } else {
                if (isBackPressed) {
                super.onBackPressed();
            } else {
                isBackPressed = true;
                SnackBarUtil.show(mDrawerLayout, getString(R.string.click_exit));
                RxManager.DelayJumpByInterval(2, new Action1() {
                    @Override
                    public void call(Object o) {
                        isBackPressed = false;
                    }
                });
            }
        }
    }
    @Override
    public void expressAuthorizeSuccess() {

    }

    @Override
    public void expressAuthorizeFail(String message) {

    }
}
