/*
 * Launch screen that checks storage permission, asks the server whether a newer version exists,
 * then routes on to the guide or ad screen. When not the task root it just closes. Otherwise it
 * runs versionCheck directly, or after PermissionGen grants storage access, then sets Umeng
 * analytics options and records goType from the first-launch flag. The update prompt's click
 * listener and the permission-fail handler both call nextPage, which opens GuideActivity or
 * AdverActivity after a timer and closes this screen.
 */
package com.melrovo.passenger.ui.activity;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;

import com.base.BaseActivity;
import com.melrovo.passenger.R;
import com.melrovo.passenger.model.bean.HttpResult;
import com.melrovo.passenger.rx.RxManager;
import com.melrovo.passenger.versionupdate.IParseResult;
import com.melrovo.passenger.versionupdate.OnClickListener;
import com.melrovo.passenger.versionupdate.VersionBean;
import com.melrovo.passenger.versionupdate.VersionUpdateTask;
import com.melrovo.passenger.versionupdate.VersionUtils;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.PreUtils;
import com.github.cytetec.library.utils.ToastUtils;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import rx.Subscription;
import rx.functions.Action1;

/**
 * splash
 */
public class SplashActivity extends BaseActivity {
    private static final int GO_TYPE_GUIDE_PAGE = 1;//引导页
    private static final int GO_TYPE_ADVER_PAGE = 2;//广告页
    /**
     * Stays 0 if PreUtils throws; nextPage's switch then opens nothing and the splash stays on
     * screen.
     */
    private int goType;
    private Subscription mSubscription;


    public SplashActivity() {
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }
    @Override
    protected void getBundleExtras(Bundle extras) {}
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_splash;
    }
    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }


    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        // 增加代码，防止tasks重叠
        if (!isTaskRoot()) {
            // Nothing else runs in this case: no version check, no analytics setup and no
            // navigation.
            finish();
        } else {
            PackageManager pm = mContext.getPackageManager();
            boolean canDownloadWithoutNotification = (PackageManager.PERMISSION_GRANTED ==
                    pm.checkPermission("android.permission.DOWNLOAD_WITHOUT_NOTIFICATION",
                            mContext.getPackageName().toString()));
            boolean canReadStorage = (PackageManager.PERMISSION_GRANTED ==
                    pm.checkPermission("android.permission.READ_EXTERNAL_STORAGE",
                            mContext.getPackageName().toString()));
            boolean canWriteStorage = (PackageManager.PERMISSION_GRANTED ==
                    pm.checkPermission("android.permission.WRITE_EXTERNAL_STORAGE",
                            mContext.getPackageName().toString()));
            // On API 23 and up, the version check waits until both read and write storage are
            // granted. Below that, runtime grants don't apply and the check starts at once.
            if (Build.VERSION.SDK_INT >= 23) {
                if (canReadStorage && canWriteStorage) {
                    Log.e("TAG", "has permission");
                    //检查版本更新
                    versionCheck();
                } else {
                    Log.e("TAG", "has no permission ");
                    requestPermissions();
                }
            }else {
                //小于M
                Log.e("TAG","小于 M");
                versionCheck();
            }
            // 设置调试模式,看到umeng自定义事件的日志
            MobclickAgent.setDebugMode(true);
            // 禁止默认的页面统计方式，这样将不会再自动统计Activity
            MobclickAgent.openActivityDurationTrack(false);
            //使用普通模式，可以默认不设置，默认是普通统计场景类型Type.NORMAL
            MobclickAgent.setScenarioType(mContext, MobclickAgent.EScenarioType.E_UM_NORMAL);
            try {

                // The first-launch flag picks the guide page, and any later launch picks the ad
                // page, for nextPage to open.
                if (PreUtils.isFirstTime(mContext, "FIRST_TIME")) {
                    goType = GO_TYPE_GUIDE_PAGE;
                } else {
                    goType = GO_TYPE_ADVER_PAGE;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Builds and runs a VersionUpdateTask against the querySysDict endpoint with type
     * kyuserEdition and UTF-8. isUpdate reads the versionBean that parseString fills, so it relies
     * on being called after parseString, and the prompt's button leads to nextPage.
     */
    private void versionCheck() {
        //获取版本，并更新
        final Gson gson = new Gson();
        // Shared by both callbacks below; it carries the parsed server version from parseString to
        // isUpdate.
        final VersionBean versionBean = new VersionBean();
        new VersionUpdateTask.Builder()
                //附加context，以提供给下载任务相关接口方法中使用
                .attachContext(getApplication(),this)
                //设置更新提示框按钮点击事件
                .setOnClickListener(new OnClickListener() {
                    //点击后进入下一页
                    @Override
                    public void onClick() {
                        nextPage();
                    }
                })
                .setParseResult(new IParseResult() {
                    @Override
                    public String parseString(String result) {
                        //从json结果中解析出版本信息，返回更新描述
                        HttpResult<List<Map<String,String>>> bean =gson.fromJson(result, HttpResult.class);
                        if (bean.getRes().size()>0) {
                            Map<String,String> map= bean.getRes().get(0);
                            versionBean.setDescription(map.get("description"));
                            versionBean.setLabel(map.get("label"));
                            versionBean.setType(map.get("type"));
                            versionBean.setValue(map.get("value"));
                        }else {
                            // With no entries, value "0" makes isUpdate false for any positive
                            // local version code, and the returned description stays null.
                            versionBean.setValue("0");
                        }
                        return versionBean.getDescription();
                    }

                    // Compares the server value with the installed version code. For example,
                    // value "12" against installed 11 prompts an update, but against 12 it does
                    // not.
                    @Override
                    public boolean isUpdate() {
                        //解析结果中是否有新版本，有新版本则提示更新
                        return Integer.parseInt(versionBean.getValue())
                                >
                                VersionUtils.getCurrentVersionCode(mContext);
                    }
                })
                //执行
                .build().execute(getString(R.string.server_url) + "app/common/querySysDict?type=kyuserEdition","utf-8");
    }

    /**
     * Waits via RxManager.DelayJumpByTimer with 2, then opens the page for goType and kills the
     * splash; any other goType opens nothing.
     */
    private void nextPage() {
        RxManager.DelayJumpByTimer(2, new Action1() {
            @Override
            public void call(Object o) {
                switch (goType) {
                    case GO_TYPE_GUIDE_PAGE:
                        readyGoThenKill(GuideActivity.class);
                        break;
                    case GO_TYPE_ADVER_PAGE:
                        readyGoThenKill(AdverActivity.class);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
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
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the page to Umeng by hand, since automatic activity tracking is turned off in
        // initViewsAndEvents.
        MobclickAgent.onResume(mContext);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(mContext);
    }

    /**
     * 自动异步请求权限
     */
    private void requestPermissions() {
        // Asks for both storage permissions under code 100; the answer returns through
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionGen.with(this)
                    .addRequestCode(REQUEST_CODE_ASK_PERMISSIONS)
                    .permissions(
                            "android.permission.READ_EXTERNAL_STORAGE",
                            "android.permission.WRITE_EXTERNAL_STORAGE"
                            )
                    .request();
        }
    }
    /**
     * Must match the requestCode in both annotated handlers below, or neither is called.
     */
    public static final int REQUEST_CODE_ASK_PERMISSIONS = 100;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Hands the result to PermissionGen, which calls the @PermissionSuccess or @PermissionFail
        // method whose request code matches.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    //成功
    @PermissionSuccess(requestCode = REQUEST_CODE_ASK_PERMISSIONS)
    public void doPermissionSuccess() {
        // A grant leads to the version check, whose prompt then moves on through nextPage.
        versionCheck();
    }
    //失败
    @PermissionFail(requestCode = REQUEST_CODE_ASK_PERMISSIONS)
    public void doPermissionFail(){
        ToastUtils.toast(mContext, "获取权限失败,无法获得更新信息");
        // A denial skips the version check but still moves on after the toast.
        nextPage();
    }
}
