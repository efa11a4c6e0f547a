/*
 * Shows an order that is waiting for payment over a map, lets the passenger pick Alipay, WeChat or
 * cash, and hands the payment to PayPresenter. The order id comes from the extras, and
 * initViewsAndEvents asks the presenter for the order details. orderInfoDetailSuccess then fills
 * in the price and addresses and keeps the bean that the fare dialog needs. Each pay path goes
 * through the presenter and comes back through a PayContract.View callback; Alipay and WeChat then
 * start their SDK helpers. A success event from the event bus moves on to the evaluation screen,
 * while the AMap view only centers on the current location and gets each lifecycle call forwarded.
 */
package com.melrovo.passenger.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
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
import com.melrovo.passenger.aipay.AliPayHelper;
import com.melrovo.passenger.base.BaseMvpActivity;
import com.melrovo.passenger.base.BasePresenter;
import com.melrovo.passenger.map.adapter.InfoWindowAdapterGif;
import com.melrovo.passenger.map.lib.LocationTask;
import com.melrovo.passenger.map.lib.OnLocationGetListener;
import com.melrovo.passenger.map.lib.PositionEntity;
import com.melrovo.passenger.map.lib.RegeocodeTask;
import com.melrovo.passenger.model.bean.OrderDetialsBean;
import com.melrovo.passenger.model.bean.PayResBean;
import com.melrovo.passenger.presenter.Contract.PayContract;
import com.melrovo.passenger.presenter.PayPresenter;
import com.melrovo.passenger.util.UserController;
import com.melrovo.passenger.wxpay.WXHelper;
import com.melrovo.passenger.wxpay.WXPay;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.ToastUtils;
import com.github.cytetec.library.widgets.CustomDialogPirceForBZW;
import com.orhanobut.logger.Logger;

import java.text.DecimalFormat;

import rx.Subscription;

/**
 * des:等待支付订单
 */
public class WaitPayActivity extends BaseMvpActivity implements AMap.OnMapLoadedListener, AMap
        .OnCameraChangeListener, OnLocationGetListener, PayContract.View {
    /**
     * Receives onCreate, onResume, onPause, onSaveInstanceState and onDestroy from this activity,
     * as AMap's MapView requires.
     */
    private MapView mMapView;
    private LocationTask mLocationTask;
    private RegeocodeTask mRegeocodeTask;
    /**
     * Last located position, set in onLocationGet and used only to center the camera.
     */
    private LatLng mStartPosition;
    private Marker mPositionMark;
    private AMap mAmap;
    private Subscription mTimerSubscription = null;

    @BindView(R.id.iv_weixin)
    ImageView ivWX;
    @BindView(R.id.iv_zhifubao)
    ImageView ivZFB;
    @BindView(R.id.iv_cash)
    ImageView ivCash;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.start_address)
    TextView tvStartAddress;
    @BindView(R.id.tv_down_address)
    TextView tvDownAddress;
    @BindView(R.id.tv_show_price)
    TextView tvShowPirce;

    /**
     * Created in registePresenter; initViewsAndEvents and every pay path call it, so it must exist
     * before them.
     */
    private PayPresenter mPresenter;
    private AliPayHelper aliPayHelper;

    /**
     * Null until orderInfoDetailSuccess runs, and showDetialsDialog builds no dialog while it is
     * null.
     */
    private OrderDetialsBean detialsBean;
    private CustomDialogPirceForBZW customDialogPirceForBZW;

    /**
     * Taken from the "id" extra; while it is null the details are not requested and each pay path
     * shows an error toast.
     */
    private String orderId;
    /**
     * Gives at least one integer digit and exactly two decimals: 1250 cents / 100.0 = 12.5 becomes
     * "12.50", and 5 cents becomes "0.05".
     */
    private DecimalFormat df = new DecimalFormat("######0.00");
    /**
     * Created in pay() just before the WeChat request, so that wxpaySuccess has it when the
     * presenter answers.
     */
    private WXHelper wxHelper;

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initTitle(true, true, false, false, false, R.mipmap.back, getString(R.string.pay_order), -1, null, null);

        mMapView = (MapView) findViewById(R.id.map);
        aliPayHelper = new AliPayHelper(mContext);
        // Without an order id no details are loaded, so the price, the addresses and the fare
        // dialog stay empty.
        if (orderId != null) {
            mPresenter.orderInfoDetail(UserController.getCurrentUserInfo().getUserId(),
                    UserController.getCurrentUserInfo().getToken(), orderId);
        }
    }

    @Override
    protected BasePresenter registePresenter() {
        mPresenter = new PayPresenter(mContext, this);
        return mPresenter;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // orderId is only overwritten when the extra is present; otherwise it stays null.
        if (extras.getString("id") != null) {
            orderId = extras.getString("id");
            Log.e("TAG", "---------WaitPayActivity---------orderId-------" + orderId);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_wait_pay;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // Codes 1020 and 2026 are handled the same way: a success toast, WaitEvaluateActivity
        // opened with this order id, and finish so that the pay screen is not left in the back
        // stack.
        if (eventCenter.getEventCode() == 1020) {
            ToastUtils.toast(mContext, "支付成功");
            Bundle bundle = new Bundle();
            bundle.putString("id", orderId);
            Log.e("TAG", "====================" + orderId);
            readyGo(WaitEvaluateActivity.class, bundle);
            finish();
        }
        if (eventCenter.getEventCode() == 2026) {
            ToastUtils.toast(mContext, "支付成功");
            Bundle bundle = new Bundle();
            bundle.putString("id", orderId);
            Log.e("TAG", "====================" + orderId);
            readyGo(WaitEvaluateActivity.class, bundle);
            finish();
        }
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
        return true;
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
     * The three payment options exclude each other: each clears all marks before selecting its
     * own, so pay() sees at most one selected.
     */
    @OnClick({R.id.submit, R.id.tv_show_price, R.id.ll_cash, R.id.ll_weixin, R.id.ll_zhifubao, R.id.left_iv})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.submit:
                pay();
                break;
            case R.id.tv_show_price:
                showDetialsDialog();
                break;
            // The title's back icon goes to the main screen, while the hardware back key goes
            // through clearToMain.
            case R.id.left_iv:
                readyGoMainActivity(mContext);
                finish();
                break;
            case R.id.ll_zhifubao:
                clearSelected();
                ivZFB.setSelected(true);
                break;
            case R.id.ll_weixin:
                clearSelected();
                ivWX.setSelected(true);
                break;
            case R.id.ll_cash:
                clearSelected();
                ivCash.setSelected(true);
                break;
        }
    }

    /**
     * Builds a new fare dialog from the loaded order. Money fields are in cents and divided by
     * 100.0, so a start price of 800 shows as "8.0", while the distance values are passed through
     * unchanged.
     */
    private void showDetialsDialog() {
        if (detialsBean != null) {
            customDialogPirceForBZW = new CustomDialogPirceForBZW(mContext, String.valueOf(detialsBean.getActualAmt() /
                    100.0), String.valueOf(detialsBean.getStartPrice() / 100.0), String.valueOf(detialsBean
                    .getPerPrice() / 100.0), String.valueOf(detialsBean.getStartDis()), String.valueOf(detialsBean
                    .getPerDis()), String.valueOf(detialsBean.getDistance()));
        }
        // order details not loaded yet
        if (customDialogPirceForBZW == null) {
            return;
        }

        customDialogPirceForBZW.show();
        // tip is set to -1 once the dialog is showing; on dismiss, only a tip equal to
        // TIP_CHARGING_STANDARD opens ChargingStandardActivity.
        if (customDialogPirceForBZW.isShowing()) {
            customDialogPirceForBZW.tip = -1;
        }
        customDialogPirceForBZW.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (customDialogPirceForBZW.getTip() == CustomDialogPirceForBZW.TIP_CHARGING_STANDARD) {
                    readyGo(ChargingStandardActivity.class);
                }
            }
        });
    }

    /**
     * 支付
     */
    private void pay() {
        // Alipay asks the presenter for an order string, which comes back in paySuccess and is
        // handed to AliPayHelper.
        if (ivZFB.isSelected()) {
            if (orderId != null) {
                mPresenter.alipay(orderId, "1");
            } else {
                ToastUtils.toast(mContext, "支付异常");
            }
        } else if (ivCash.isSelected()) {
            // Cash needs an order id and a non-blank total text, which orderInfoDetailSuccess
            // fills in.
            if (orderId != null && tvTotalPrice.getText().toString() != null && !tvTotalPrice.getText().toString()
                    .trim().equals("")) {
                // The displayed yuan text is turned back into cents, e.g. "12.50" becomes 1250.
                // It is rounded, as a product such as 10.03 * 100 falls just under 1003.
                // parseDouble throws if the text is not numeric.
                mPresenter.cashPay("" + Math.round(Double.parseDouble(tvTotalPrice.getText().toString()) * 100), orderId,
                        "1");
            } else {
                ToastUtils.toast(mContext, "支付异常");
            }
        } else if (ivWX.isSelected()) {
            // WeChat checks the same conditions as cash but sends only the order id; wxpaySuccess
            // passes the returned data to wxHelper.
            if (orderId != null && tvTotalPrice.getText().toString() != null && !tvTotalPrice.getText().toString()
                    .trim().equals("")) {
                wxHelper = new WXHelper(mContext);
                mPresenter.wxPay("" + orderId, 1);
            } else {
                ToastUtils.toast(mContext, "支付异常");
            }

        } else {
            ToastUtils.toast(mContext, "稍后支持");
        }
    }

    /**
     * 清除选中
     */
    private void clearSelected() {
        ivCash.setSelected(false);
        ivZFB.setSelected(false);
        ivWX.setSelected(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setUpMap needs mMapView already assigned by initViewsAndEvents; any exception is only
        // printed and leaves the map unconfigured.
        try {
            setUpMap(savedInstanceState);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setUpMap(@Nullable Bundle savedInstanceState) {
        mMapView.onCreate(savedInstanceState);
        try {
            mAmap = mMapView.getMap();
            // Zoom 16 is the starting level; onLocationGet keeps whatever zoom the camera has at
            // that point.
            mAmap.moveCamera(CameraUpdateFactory.zoomTo(16));
            mAmap.getUiSettings().setZoomControlsEnabled(false);
            mAmap.getUiSettings().setTiltGesturesEnabled(false);
            mAmap.getUiSettings().setLogoPosition(2);
            mAmap.setOnMapLoadedListener(this);
            mAmap.setOnCameraChangeListener(this);
            // This activity becomes the listener of the shared LocationTask, which is obtained
            // with the application context.
            mLocationTask = LocationTask.getInstance(mContext.getApplicationContext());
            mLocationTask.setOnLocationGetListener(this);
            mRegeocodeTask = new RegeocodeTask(mContext);
            addGifMarker();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 中心点悬浮物
     */
    private void addGifMarker() {
        // Only sets the GIF info window adapter; no marker is added here.
        mAmap.setInfoWindowAdapter(new InfoWindowAdapterGif(mContext));
    }

    @Override
    public void onMapLoaded() {
        // Asks for one location fix, and the result arrives in onLocationGet.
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
        // Centers on the fix and keeps the current zoom, which is 16 unless the user has zoomed.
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
        // Releases the Rx subscriptions, then the map view and the location task that setUpMap set
        // up.
        unSubscription(mTimerSubscription);
        unSubscribe();
        mMapView.onDestroy();
        mLocationTask.onDestroy();
    }

    @Override
    public void paySuccess(PayResBean payResBean) {
        // Alipay needs the order string from the server; without it only a toast is shown.
        if (payResBean != null && payResBean.getOrderString() != null) {
            String orderString = payResBean.getOrderString();
            Log.e("TAG", orderString);
            aliPayHelper.aliPay(orderString);
        } else {
            ToastUtils.toast(mContext, "服务器");
        }

    }

    @Override
    public void payFail(String message) {
        ToastUtils.toast(mContext, message);
    }

    @Override
    public void orderInfoDetailSuccess(OrderDetialsBean orderDetialsBean) {
        if (orderDetialsBean != null) {
            detialsBean = orderDetialsBean;
            // ActualAmt is in cents, so 1250 shows as "12.50", the text that pay() turns back into
            // cents for a cash payment.
            tvTotalPrice.setText("" + df.format(orderDetialsBean.getActualAmt() / 100.0));
            tvStartAddress.setText(orderDetialsBean.getStartTitle());
            tvDownAddress.setText(orderDetialsBean.getEndTitle());
        }
    }

    @Override
    public void orderInfoDetailFail(String message) {

    }

    @Override
    public void cashPaySuccess() {
        // The screen stays open after this; it moves on only through onEventComming or navigation
        // back.
        ToastUtils.toast(mContext, "等待司机确认收款");
    }

    @Override
    public void cashPayFial(String message) {
        ToastUtils.toast(mContext, message);
    }

    @Override
    public void wxpaySuccess(WXPay.DataBean dataBean) {
        if (dataBean != null) {
            Log.e("TAG", "ssssss" + dataBean.toString());
            // wxHelper is created in pay() right before the WeChat request, so it is set when this
            // callback answers that request.
            wxHelper.wxPay(dataBean);
        } else {
            ToastUtils.toast(mContext, "支付失败");
        }
    }

    @Override
    public void wxpayFail(String message) {
        ToastUtils.toast(mContext, message);
        Log.e("TAG", "-------waitPayActivity :" + message);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes to MainActivity through clearToMain and returns false without calling
        // super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            clearToMain();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void clearToMain() {
        Intent intent = new Intent(mContext, MainActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP clears the activities above an existing MainActivity, and then
        // this screen finishes.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
