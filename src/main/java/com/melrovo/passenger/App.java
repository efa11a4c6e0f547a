/*
 * Sets up the sharing, crash-capture, speech, image-loading and logging libraries when the process
 * starts, then asks LocationTask for one fix and registers itself as its listener. The two
 * location callbacks write the latest address, coordinates and city codes into public fields,
 * reachable through the static app reference that getInstance() returns. The class also keeps the
 * logged-in user in memory, offers a logout that clears the stored login, and provides an MD5
 * helper plus a date-keyed request signature built on it.
 */
package com.melrovo.passenger;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.multidex.MultiDex;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;

import com.melrovo.passenger.map.lib.LocationTask;
import com.melrovo.passenger.map.lib.OnLocationGetListener;
import com.melrovo.passenger.map.lib.PositionEntity;
import com.melrovo.passenger.map.lib.RouteTask;
import com.melrovo.passenger.model.bean.UserInfoBean;
import com.melrovo.passenger.ui.activity.LoginActivity;
import com.melrovo.passenger.util.ShareProferenceUtil;
import com.melrovo.passenger.util.UserController;
import com.github.cytetec.library.base.BaseAppManager;
import com.github.cytetec.library.utils.ImageUtils;
import com.iflytek.cloud.Setting;
import com.iflytek.cloud.SpeechUtility;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.orhanobut.logger.LogLevel;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.zhy.http.okhttp.cookie.CookieJarImpl;
import com.zhy.http.okhttp.cookie.store.PersistentCookieStore;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class App extends Application implements OnLocationGetListener {

    public static final String   TAG = "sssy";
    public static final int TEXT_GRAY = Color.argb(0xff,0x8A, 0x8A,0x8A);
    public static final int TEXT_ORANGE = Color.argb(0xff,0xFE, 0x62,0x46);
    private static final int DEFAULT_WRITE_TIME_OUT = 20;
    private static final int DEFAULT_READ_TIME_OUT = 20;
    private static final int DEFAULT_CONNECT_TIME = 10;
    public static boolean showActivity=true;
    public  String currentLon;
    public  String currentLat;
    public  String currentAddress;
    /**
     * Assigned in onCreate and null before it, so getInstance and initImageLoader depend on
     * onCreate having run that line first.
     */
    public static App app;
    public  static  String adCode;  //城市编码
    public  static  String cityCode; //城市邮政编码
    public  static  String city; //城市
    public  static  String distract;//区
    private InputMethodManager imm; //软盘管理器
    public UserInfoBean mUserInfoBean;
    public void   setmUserInfoBean(UserInfoBean bean){
        mUserInfoBean = bean;
    }
    private LocationTask mLocationTask;//地图定位
    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);

        initUMeng();

        CustomActivityOnCrash.install(this);  //捕获异常
        Config.DEBUG = true;
        // Must come before initImageLoader, which builds its configuration from the static app
        // field rather than from this.
        app = this;
        // 初始化讯飞SDK
        initSpeek();

        // ImageLoader初始化
        initImageLoader();

        ImageUtils.getInstance().initImageLoader(this);
        // 日志
        Logger.init(TAG).logLevel(LogLevel.NONE);
        // Started last. Because this object is registered as the listener, the fix comes back
        // through onLocationGet or onRegecodeGet.
        initLocationGD();
    }
    /**
     * 高德地图定位
     */
    private void initLocationGD() {
        mLocationTask = LocationTask.getInstance(this);
        mLocationTask.setOnLocationGetListener(this);
        mLocationTask.startSingleLocate();

    }

    private void initUMeng() {
        // 配置需要分享的相关平台
        {
            PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");

            PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
            PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET",
                    "\n" +
                            "https://sns.whalecloud.com/sina2/callback");
        }
        UMShareConfig config = new UMShareConfig();
        // 微博设置编辑页
        config.isOpenShareEditActivity(true);
        config.isNeedAuthOnGetUserInfo(true);
        // 授权方式 默认是Web  SINA_AUTH_TYPE_SSO客户端
        config.setSinaAuthType(1);
        UMShareAPI.get(getApplicationContext()).setShareConfig(config);
    }

    private void initImageLoader() {
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(app);
        config.memoryCacheExtraOptions(480, 800); // default = device screen dimensions
        config.diskCacheExtraOptions(480, 800, null);
        // 100 * 1024 * 1024 works out to 104,857,600 bytes.
        config.diskCacheSize(100 * 1024 * 1024); //缓存大小
        // Initialize ImageLoader with the configuration
        ImageLoader.getInstance().init(config.build());
        Logger.init(TAG).logLevel(LogLevel.FULL);
    }

    public static App getInstance() {
        return app;
    }

    /**
     * 退出程序
     *
     * @param mContext
     */
    public void exitApp(Context mContext) {
        // Clears the in-memory user, then the persisted user, the login flag and the stored UID,
        // before clearing the activity manager and binding state.
        mUserInfoBean = null;
        ShareProferenceUtil.saveBeanAsJson(mContext, ShareProferenceUtil.LOGIN_USERINFO_LABEL, null);
        ShareProferenceUtil.setIsLogin(mContext, false);
        ShareProferenceUtil.setLoginUID(mContext, null);
        BaseAppManager.getInstance().clear();
        UserController.clearLoginInfo();//清除绑定状态
        Intent intent = new Intent(mContext, LoginActivity.class);
        // startActivity runs on the Application context here, and Android needs
        // FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity context. mContext is
        // used only for the Intent and the preference calls.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    /**
     * Builds a client with a 10 s connect timeout and 20 s read and write timeouts. Cookies are
     * persisted through a store built on getInstance(), which must already be non-null, and
     * request and response bodies are logged.
     */
    private OkHttpClient getOkHttpClient() {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(DEFAULT_CONNECT_TIME, TimeUnit.SECONDS); //设置连接超时
        builder.writeTimeout(DEFAULT_WRITE_TIME_OUT, TimeUnit.SECONDS);  //设置写入数据超时
        builder.readTimeout(DEFAULT_READ_TIME_OUT, TimeUnit.SECONDS); //设置读取数据超时
        builder.cookieJar(new CookieJarImpl(new PersistentCookieStore(getInstance())));

        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        //log拦截器
        builder.addInterceptor(logInterceptor);
        return builder.build();
    }


    @Override
    public void onLocationGet(PositionEntity entity) {
        Log.e("TAG", "App======onLocationGet=========>定位成功");
        // A null address keeps the previously stored one, while the remaining fields are
        // overwritten even when null.
        if (entity.address != null)
            currentAddress = entity.address;
        // Written through this, but the fields are static, so any reader sees the latest fix no
        // matter which instance it uses.
        this.adCode = entity.adCode;  //城市编码
        this.cityCode = entity.cityCode; //城市邮政编码
        this.city = entity.city; //城市
        this.distract = entity.distract;//区
            Log.e("TAG", "App  locationget   adCode :"+adCode+
                    "\ncityCode :"+cityCode+
                    "\ncity :"+city+
                    "distract :"+distract);
        currentLat = String.valueOf(entity.latitue);
        currentLon = String.valueOf(entity.longitude);
        // Only this callback passes the position to RouteTask as the route start. onRegecodeGet
        // updates the fields alone.
        RouteTask.getInstance(getApplicationContext()).setStartPoint(entity);
    }

    @Override
    public void onRegecodeGet(PositionEntity entity) {
        // A null entity is ignored, leaving every stored value unchanged.
        if (entity != null) {
            if (entity.address != null)
                currentAddress = entity.address;
            Log.e("TAG", "App========regecodeGet=======>定位成功");
            this.adCode = entity.adCode; //城市编码
            this.cityCode = entity.cityCode; //城市邮政编码
            this.city = entity.city; //城市
            this.distract = entity.distract;//区
            currentLat = String.valueOf(entity.latitue);
            currentLon = String.valueOf(entity.longitude);
        }

    }


    /**
     * 隐藏键盘
     */
    public void hideKeyboard(View v) {
        // The service is looked up on each call and the field is cleared afterwards, so no
        // reference is kept between calls.
        this.imm = (InputMethodManager) this.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
        this.imm = null;
    }


    //字符串编码MD5，返回32位小写十六进制
    public static String stringToMD5(String plainText) {
        byte[] secretBytes = null;
        try {
            secretBytes = MessageDigest.getInstance("MD5").digest(
                    plainText.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            // Every Java platform must support both MD5 and UTF-8, so these null returns are not
            // reached on a conforming runtime.
            return null;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
        StringBuilder md5code = new StringBuilder(secretBytes.length * 2);
        for (byte b : secretBytes) {
            // Integer.toHexString drops leading zeros, so bytes below 16 get a "0" first. For
            // example, 0x0a becomes "0a" rather than "a", which keeps each byte at two characters
            // and the total at 32.
            if ((b & 0xff) < 16) {
                md5code.append("0");
            }
            md5code.append(Integer.toHexString(b & 0xff));
        }
        return md5code.toString();
    }



    /**
     * Reads the copy persisted under LOGIN_USERINFO_LABEL, not the in-memory mUserInfoBean field.
     */
    public static UserInfoBean getUserInfoBean(Context mContext){
        return ShareProferenceUtil.getBeanFromJson(mContext,
                ShareProferenceUtil.LOGIN_USERINFO_LABEL, UserInfoBean.class);
    }

    /*
     * 签名生成算法
     * */
    public static String signStr(String str) {
        // The key embeds the current date as yyyyMMdd in the default time zone, so the signature
        // for the same str changes at local midnight. The 32-character MD5 of key plus str is then
        // cut to indexes 9 through 24, giving 16 lowercase hex characters.
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String dateStr = sdf.format(date);
        String signKey =  "YOUR_SIGN_KEY" + dateStr;
        return stringToMD5(signKey + str).substring(9, 25);
    }
    /*
     * 初始化讯飞SDK
     *
     */
    private void initSpeek() {
        // Passes the id as an "appid=" parameter string, then turns on the SDK's own log output.
        SpeechUtility.createUtility(App.this, "appid=" + "YOUR_IFLYTEK_APP_ID");
        Setting.setShowLog(true);
    }
}
