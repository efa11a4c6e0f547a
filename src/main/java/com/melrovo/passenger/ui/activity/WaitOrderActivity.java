/*
 * Shows a waiting-for-driver screen for one order: a fixed AMap view centred on the device's
 * location, an elapsed mm:ss timer, and the order's start and end addresses loaded through
 * OrderDetialsPresenter. The order id comes in through getBundleExtras, is saved to shared
 * preferences, and is then used for the detail request, whose success callback fills the address
 * views. onCreate sets up the map and registers the activity as map and location listener. Once
 * the map has loaded, a single location fix is requested and onLocationGet recentres the camera on
 * it. Title taps, the back button and the cancel button drive navigation, and cancelling goes
 * through a confirmation dialog before CancelOrderActivity opens. The timer, the presenter
 * subscriptions, the map view and the location task are released in onDestroy.
 */
package com.melrovo.passenger.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.melrovo.passenger.R;
import com.melrovo.passenger.base.BaseMvpActivity;
import com.melrovo.passenger.base.BasePresenter;
import com.melrovo.passenger.map.adapter.InfoWindowAdapterGif;
import com.melrovo.passenger.map.lib.LocationTask;
import com.melrovo.passenger.map.lib.OnLocationGetListener;
import com.melrovo.passenger.map.lib.PositionEntity;
import com.melrovo.passenger.map.lib.RegeocodeTask;
import com.melrovo.passenger.model.bean.OrderDetialsBean;
import com.melrovo.passenger.model.bean.SystemDictInfoBean;
import com.melrovo.passenger.presenter.Contract.OrderDetialsContract;
import com.melrovo.passenger.presenter.OrderDetialsPresenter;
import com.melrovo.passenger.rx.RxManager;
import com.melrovo.passenger.util.ShareProferenceUtil;
import com.melrovo.passenger.util.UserController;
import com.coustom.CoustomToast;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.ToastUtils;
import com.github.cytetec.library.widgets.dialog.CustomDialog;
import com.orhanobut.logger.Logger;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

public class WaitOrderActivity extends BaseMvpActivity implements AMap.OnMapLoadedListener,
        AMap.OnCameraChangeListener, OnLocationGetListener ,OrderDetialsContract.View{

    @BindView(R.id.start_address)
    TextView tvStartAddress;
    @BindView(R.id.tv_down_address)
    TextView tvDownAddress;
    @BindView(R.id.ll_driver_message)
    LinearLayout layoutDriverMessage;
    @BindView(R.id.tv_time)
    TextView tvTime;

    private MapView mMapView;
    private AMap mAmap;
    private Marker mPositionMark;
    private LatLng mStartPosition;
    private RegeocodeTask mRegeocodeTask;
    private LocationTask mLocationTask;
    /**
     * Last elapsed-second count written by the timer, including the starting offset passed to
     * startTimer.
     */
    private Long mCurrentTime;
    private Subscription mTimerSubscription = null;
    private CustomDialog cancelDialog;
    private String orderId;
    private OrderDetialsPresenter mPresenter;
    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initTitle(true, true, false, false,
                true, R.mipmap.back,
                getString(R.string.wait_order), -1, null, getString(R.string.cancel));
        if(orderId!=null){
            saveId(orderId);
        }
        this.startTimer(0L);
        // setUpMap in onCreate dereferences mMapView, so it relies on this assignment having run
        // inside super.onCreate; otherwise the exception is caught and printed in onCreate.
        mMapView = (MapView) findViewById(R.id.map);
        if(orderId!=null){
            mPresenter.orderInfoDetail(UserController.getCurrentUserInfo().getUserId(), UserController.getCurrentUserInfo().getToken(),orderId);
        }

    }
    private void saveId(String id){
        // Stores the order id under file "evidenceId", key "singleId", and overwrites any id
        // stored earlier.
        ShareProferenceUtil.saveData(mContext,"evidenceId","singleId",id);
    }
    /**
     * 启动定时器
     *
     * @param elapsedSeconds
     */
    private void startTimer(final long elapsedSeconds) {
        // A negative start is clamped to zero, so the display never counts up from below 00:00.
        final long countTime = elapsedSeconds < 0 ? 0L : elapsedSeconds;
        // interval(0, 1, SECONDS) emits 0, 1, 2, … with the first tick immediately. The mapped
        // value is therefore countTime plus the tick count. The subscription is kept so onDestroy
        // can stop it.
        mTimerSubscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                .compose(RxManager.<Long>rxSchedulerHelper())
                .map(new Func1<Long, Long>() {
                    @Override
                    public Long call(Long aLong) {
                        return countTime + aLong;
                    }
                })
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long elapsedSeconds) {
                        mCurrentTime = elapsedSeconds;
                        // Hours are dropped from the display. For example, 3725 s gives 3725 %
                        // 3600 = 125, so minute 2, second 5, shown as "02:05".
                        int minute = (int) ((elapsedSeconds % 3600) / 60);
                        int second = (int) (elapsedSeconds % 60);
                        String timeText = String.format("%1$02d:%2$02d",
                                minute, second);
                        tvTime.setText(timeText);
                    }
                });
    }

    @Override
    protected BasePresenter registePresenter() {
        mPresenter = new OrderDetialsPresenter(mContext, this);
        return mPresenter;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The id is only taken when present, so a missing extra leaves orderId unchanged.
        String id = extras.getString("id");
        if(id!=null){
            orderId = id;
        }
        Log.e("TAG","---------waitOrderAcitivty--------------"+orderId);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_wait_order;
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
    protected boolean isApplyStatusBarTranslucency() {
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
        return null;
    }

    /**
     * The first title tap posts an immediate message to mHandler, which reveals the driver panel.
     * The second tap opens WaitForDrivingActivity and closes this one. Later taps match neither
     * branch.
     */
    @OnClick({R.id.tv_title,R.id.left_iv, R.id.right_tv})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                count++;
                if(count==1){
                    mHandler.sendEmptyMessageDelayed(111,0);
                }
                if(count==2){
                    readyGo(WaitForDrivingActivity.class);
                    finish();
                }
                break;
            case R.id.left_iv:
                readyGoMainActivity(mContext);
                finish();
                break;
            case R.id.right_tv:
                // The dialog wording depends on whether the driver panel is showing. An INVISIBLE
                // panel matches neither branch, so no dialog appears.
                if(layoutDriverMessage.getVisibility()==View.VISIBLE){
                    showCancelDialog(getString(R.string.wait_order_remind_cancel));
                }else if(layoutDriverMessage.getVisibility()==View.GONE){
                    showCancelDialog(getString(R.string.wait_order_remind_search));
                }
                break;
        }
    }

    /**
     * Each call replaces cancelDialog, and both button listeners dismiss through that field, so
     * they act on the most recently created dialog. Confirming opens CancelOrderActivity with the
     * order id and isWaitFor "0" but does not finish this activity.
     */
    private void showCancelDialog(String content) {
        cancelDialog = new CustomDialog(mContext, "提示", content, "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDialog.dismiss();
                Bundle bundle = new Bundle();
                bundle.putString("id",orderId);
                bundle.putString("isWaitFor","0");
                readyGo(CancelOrderActivity.class,bundle);
            }
        }, "点错了", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDialog.dismiss();
            }
        });
        cancelDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setUpMap(savedInstanceState);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void setUpMap(@Nullable Bundle savedInstanceState) {
        // MapView needs onCreate with the saved state before getMap is used. The same MapView also
        // receives resume, pause, save and destroy calls below.
        mMapView.onCreate(savedInstanceState);
        try {
            mAmap = mMapView.getMap();
            // Zoom 16 is set before any fix arrives, and onLocationGet later keeps whatever zoom
            // is current.
            mAmap.moveCamera(CameraUpdateFactory.zoomTo(16));
            mAmap.getUiSettings().setZoomControlsEnabled(false);//隐藏放大缩小按钮
            mAmap.getUiSettings().setTiltGesturesEnabled(false);//倾斜手势
            mAmap.getUiSettings().setScrollGesturesEnabled(false);//滑动手势
            mAmap.getUiSettings().setLogoPosition(2);
            mAmap.setOnMapLoadedListener(this);
            mAmap.setOnCameraChangeListener(this);
            // The singleton is built from the application context so that it is not tied to this
            // activity's context.
            mLocationTask = LocationTask.getInstance(mContext.getApplicationContext());
            mLocationTask.setOnLocationGetListener(this);
            mRegeocodeTask = new RegeocodeTask(mContext);
            addGifMarker();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addGifMarker() {
        mAmap.setInfoWindowAdapter(new InfoWindowAdapterGif(mContext));
    }


    @Override
    public void onMapLoaded() {
        // Location is requested only after the map has loaded, so the camera animation in
        // onLocationGet has a map ready to move.
        mLocationTask.startSingleLocate();
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {

    }

    @Override
    public void onLocationGet(PositionEntity entity) {
        mStartPosition = new LatLng(entity.latitue, entity.longitude);
        // Recentres on the fix while keeping the current zoom level. No marker is placed here.
        mAmap.animateCamera(CameraUpdateFactory.newLatLngZoom(mStartPosition, mAmap.getCameraPosition().zoom));


    }

    @Override
    public void onRegecodeGet(PositionEntity entity) {

    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
        Logger.d("WaitOrder onPause");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer first, then presenter subscriptions, then releases the map view and the
        // location listener task.
        unSubscription(mTimerSubscription);
        unSubscribe();
        mMapView.onDestroy();
        mLocationTask.onDestroy();
    }

    /**
     * Every message, whatever its what value, shows the accepted-order toast and reveals the
     * driver panel.
     */
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            CoustomToast.showToast(mContext,"司机张师傅已接单");
            layoutDriverMessage.setVisibility(View.VISIBLE);
        }
    };
    /**
     * Counts title taps for OnClick. It is never reset, so only the first two taps have an effect.
     */
    int count;
    @Override
    public void orderInfoDetailSuccess(OrderDetialsBean orderDetialsBean) {
        Log.e("TAG","---------WaitOrderActivity----------------"+orderDetialsBean);
        // A null bean leaves the address views as they were.
        if(orderDetialsBean!=null){
            tvStartAddress.setText(orderDetialsBean.getStartTitle());
            tvDownAddress.setText(orderDetialsBean.getEndTitle());
        }
    }

    @Override
    public void orderInfoDetailFail(String errMsg) {
        ToastUtils.toast(mContext, errMsg);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            // back key asks for confirmation instead of leaving
            showCancelDialog(getString(R.string.wait_order_remind_cancel));
            // Not calling super here keeps the default back handling from closing the activity.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void cancelOrderSuccess(String msg) {

    }

    @Override
    public void cancelOrderFail(String errMsg) {

    }

    @Override
    public void querySysDictSuccess(List<SystemDictInfoBean> dictInfoBeanList) {

    }

    @Override
    public void querySysDictFail(String errMsg) {

    }
}
