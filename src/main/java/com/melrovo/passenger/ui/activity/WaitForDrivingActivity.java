/*
 * Follows one order from the passenger's side once a driver has accepted it. getBundleExtras reads
 * the order id, an optional cloud-table id and the last status shown. initViewsAndEvents hides the
 * cancel button and calls loadOrder. The result arrives in orderInfoDetailSuccess, which fills the
 * driver and trip views, passes the status to showStatus and then queries the driver's position;
 * queryDriverGDMapSuccess draws that position as a car marker. The map is set up in onCreate after
 * the base class has run, and a single location fix centres it on the passenger.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.melrovo.passenger.R;
import com.melrovo.passenger.base.BaseMvpActivity;
import com.melrovo.passenger.base.BasePresenter;
import com.melrovo.passenger.map.adapter.InfoWindowAdapterGif;
import com.melrovo.passenger.map.lib.LocationTask;
import com.melrovo.passenger.map.lib.OnLocationGetListener;
import com.melrovo.passenger.map.lib.PositionEntity;
import com.melrovo.passenger.model.bean.GDYunMapBean;
import com.melrovo.passenger.model.bean.OrderDetialsBean;
import com.melrovo.passenger.model.bean.SystemDictInfoBean;
import com.melrovo.passenger.presenter.Contract.GDYunMapContract;
import com.melrovo.passenger.presenter.Contract.OrderDetialsContract;
import com.melrovo.passenger.presenter.GDYunMapPresenter;
import com.melrovo.passenger.presenter.OrderDetialsPresenter;
import com.melrovo.passenger.ui.widgets.StarView;
import com.melrovo.passenger.util.TextToSpeechUtil;
import com.melrovo.passenger.util.UserController;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.ActivityUtils;
import com.github.cytetec.library.utils.ImageLoader;
import com.github.cytetec.library.utils.ToastUtils;
import com.github.cytetec.library.widgets.CustomDialogPirceForBZW;
import com.github.cytetec.library.widgets.dialog.CustomDialog;
import com.orhanobut.logger.Logger;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 等待用车: the trip screen once a driver has taken the order. It shows the driver, the driver's
 * position from the map's cloud table and the order status ("2" on the way, "3" arrived, "4" in
 * progress, "5" to pay), reloads the order on event 2027, moves on to payment or the main screen
 * when the status says so, and closes once the order is paid ("6": the payment screen opens the
 * rating).
 */
public class WaitForDrivingActivity extends BaseMvpActivity implements AMap.OnMapLoadedListener,
        AMap.OnCameraChangeListener, OnLocationGetListener, OrderDetialsContract.View, GDYunMapContract {

    /** Posted when a push says the order changed. */
    private static final int EVENT_ORDER_CHANGED = 2027;

    @BindView(R.id.tv_remind)
    TextView tvRemind;
    @BindView(R.id.ll_wait_pay)
    LinearLayout layoutWaitPay;
    @BindView(R.id.tv_driver_service_num)
    TextView tvDriverServiceNum;
    @BindView(R.id.tv_driver_address)
    TextView tvDriverAddress;
    @BindView(R.id.tv_driver_car)
    TextView tvDriverCar;
    @BindView(R.id.iv_my_driver_call)
    ImageView ivMyDriverCall;
    @BindView(R.id.star_view)
    StarView starViewDriver;
    @BindView(R.id.tv_my_driver_name)
    TextView tvMyDriverName;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.start_address)
    TextView tvStartAddress;
    @BindView(R.id.tv_down_address)
    TextView tvDownAddress;
    @BindView(R.id.tv_price_details)
    TextView tvPriceDetails;
    @BindView(R.id.iv_my_driver_header)
    ImageView imageDriver;

    private MapView mMapView;
    private AMap mAmap;
    /**
     * The passenger's own position from the last location fix, set in onLocationGet.
     */
    private LatLng mStartPosition;
    private LocationTask mLocationTask;
    /**
     * The one car marker for the driver, replaced on every position update.
     */
    private Marker mDriverMark;
    /**
     * The title bar's right-hand text, which serves as the cancel-order button.
     */
    private TextView tvCancelOrder;

    private OrderDetialsPresenter mPresenter;
    private GDYunMapPresenter mYunMapPresenter;
    private CustomDialog callDialog;
    private CustomDialogPirceForBZW customDialogPirceForBZW;

    private String orderId;
    /** The driver's id in the cloud table; without the extra the detail's driverId is used. */
    private String yunId;
    /**
     * The last status shown. It starts from the "ORDER_STATUS" extra, so a status the order list
     * already showed is not spoken again.
     */
    private String orderStatus;
    /**
     * The latest order detail, or null until the first successful load. The call and price dialogs
     * read it.
     */
    private OrderDetialsBean orderBean;
    /**
     * Prints at least one integer digit and exactly two decimals, so 1250 cents divided by 100.0
     * gives "12.50".
     */
    private DecimalFormat df = new DecimalFormat("######0.00");

    @Override
    protected BasePresenter registePresenter() {
        // Makes a new presenter on each call; loadOrder uses whichever one is stored in
        // mPresenter.
        mPresenter = new OrderDetialsPresenter(mContext, this);
        return mPresenter;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // MyOrderFragment sends the id as "ORDER_ID_KEY" from a row and as "id" from the row's
        // button; the push path sends "id".
        if (extras.getString("ORDER_ID_KEY") != null) {
            orderId = extras.getString("ORDER_ID_KEY");
        }
        // Checked after "ORDER_ID_KEY", so "id" wins when both extras are present.
        if (extras.getString("id") != null) {
            orderId = extras.getString("id");
        }
        // May be null; orderInfoDetailSuccess then uses the detail's driverId instead.
        yunId = extras.getString("YUN_ID");
        orderStatus = extras.getString("ORDER_STATUS");
        Log.e("TAG", "-----WaitForDrivingActivity------orderId----------" + orderId);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_wait_for_driving;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initTitle(true, true, false, false, true, R.mipmap.back, "等待用车", -1, null,
                getString(R.string.cancel_order));
        // Cancelling is offered only while the driver has not started the trip (status 2 or 3).
        tvCancelOrder = (TextView) findViewById(R.id.right_tv);
        // Starts hidden so that nothing can be cancelled before the first detail arrives.
        tvCancelOrder.setVisibility(View.GONE);
        // Sends its results to this activity's GDYunMapContract callbacks.
        mYunMapPresenter = new GDYunMapPresenter(this);
        // Only looked up here. setUpMap needs this reference when it creates the map.
        mMapView = (MapView) findViewById(R.id.map);
        loadOrder();
    }

    private void loadOrder() {
        // Without an order id nothing is requested, and the views keep their layout defaults.
        if (orderId != null) {
            // Uses the signed-in user's id and token. The result comes back in
            // orderInfoDetailSuccess or orderInfoDetailFail.
            mPresenter.orderInfoDetail(UserController.getCurrentUserInfo().getUserId(),
                    UserController.getCurrentUserInfo().getToken(), orderId);
        }
    }

    @OnClick({R.id.iv_my_driver_call, R.id.tv_price_details, R.id.left_iv, R.id.tv_title, R.id.submit, R.id.right_tv})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_my_driver_call:
                showCallDialog();
                break;
            case R.id.tv_price_details:
                showDetialsDialog();
                break;
            case R.id.left_iv:
                // The back icon opens the main screen and closes this one.
                readyGoMainActivity(mContext);
                finish();
                break;
            case R.id.tv_title:
                // Tapping the title reloads the order by hand.
                loadOrder();
                break;
            case R.id.submit:
                // The pay button, visible only at status 5, passes the order id to WaitPayActivity
                // and closes this screen.
                goWithOrderId(WaitPayActivity.class);
                break;
            case R.id.right_tv:
                Bundle bundle = new Bundle();
                bundle.putString("id", orderId);
                // "1": a driver has already taken the order.
                bundle.putString("isWaitFor", "1");
                // Unlike the pay path, this screen stays open under the cancel screen.
                readyGo(CancelOrderActivity.class, bundle);
                break;
        }
    }

    /** Opens the next screen of the order and closes this one. */
    private void goWithOrderId(Class<?> clazz) {
        Bundle bundle = new Bundle();
        bundle.putString("id", orderId);
        readyGo(clazz, bundle);
        finish();
    }

    private void showCallDialog() {
        String tel = null;
        // There is no phone number until the first order detail has loaded.
        if (orderBean != null)
            tel = orderBean.getTelephone();
        if (tel != null) {
            final String finalTel = tel;
            // Asks before calling. The dial button dismisses the dialog and starts the call; the
            // other button only dismisses it.
            callDialog = new CustomDialog(mContext, "是否拨打电话", tel, "拨打", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callDialog.dismiss();
                    ActivityUtils.callPhone(mContext, finalTel);
                }
            }, "取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callDialog.dismiss();
                }
            });
            callDialog.show();
        } else ToastUtils.toast(mContext, "司机号码为空");
    }

    private void showDetialsDialog() {
        // order details not loaded yet
        if (orderBean == null) {
            return;
        }
        // Amounts come in cents and are shown with two decimals, so an actualAmt of 2380 shows
        // "23.80". Distances are shown without conversion.
        customDialogPirceForBZW = new CustomDialogPirceForBZW(mContext,
                df.format(orderBean.getActualAmt() / 100.0), df.format(orderBean.getStartPrice() / 100.0),
                df.format(orderBean.getPerPrice() / 100.0), String.valueOf(orderBean.getStartDis()),
                String.valueOf(orderBean.getPerDis()), String.valueOf(orderBean.getDistance()));
        customDialogPirceForBZW.show();
        // tip starts from -1 for this showing. On dismiss, ChargingStandardActivity opens only if
        // tip then equals TIP_CHARGING_STANDARD.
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

    @Override
    public void orderInfoDetailSuccess(OrderDetialsBean orderDetialsBean) {
        // A null detail changes nothing, not even orderBean.
        if (orderDetialsBean == null) {
            return;
        }
        // Stored first so that the call and price dialogs read this detail.
        orderBean = orderDetialsBean;
        String status = orderDetialsBean.getStatus();
        // Status 6 means paid, so this screen just closes.
        if ("6".equals(status)) {
            finish();
            return;
        }
        // Status 99 means cancelled: the user is told, and the main screen opens.
        if ("99".equals(status)) {
            ToastUtils.toast(mContext, "订单已取消");
            readyGoMainActivity(mContext);
            finish();
            return;
        }
        // Falls back to the phone number when the driver's real name is null or empty.
        if (orderDetialsBean.getTrueName() != null && !orderDetialsBean.getTrueName().equals(""))
            tvMyDriverName.setText(orderDetialsBean.getTrueName());
        else tvMyDriverName.setText(orderDetialsBean.getTelephone());
        starViewDriver.setLevel(orderDetialsBean.getStarLevel());
        // Adding "" turns the count into text; setText with a bare int would treat it as a
        // resource id.
        tvDriverServiceNum.setText(orderDetialsBean.getServerCnt() + "");
        if (orderDetialsBean.getCityName() != null)
            tvDriverAddress.setText(orderDetialsBean.getCityName());
        // The car line is the plate, followed by the car type after two spaces when it is known.
        // With no plate, the view keeps its earlier text.
        if (orderDetialsBean.getAutoNum() != null) {
            if (orderDetialsBean.getAutoTypeDesc() != null)
                tvDriverCar.setText(orderDetialsBean.getAutoNum() + "  " + orderDetialsBean.getAutoTypeDesc());
            else tvDriverCar.setText(orderDetialsBean.getAutoNum());
        }
        if (orderDetialsBean.getPhoto() != null)
            ImageLoader.loadCircle(mContext, orderDetialsBean.getPhoto(), imageDriver);
        tvStartAddress.setText(orderDetialsBean.getStartTitle());
        tvDownAddress.setText(orderDetialsBean.getEndTitle());
        // Uses the same cents-to-units formatting as the price dialog.
        tvTotalPrice.setText(df.format(orderDetialsBean.getActualAmt() / 100.0));
        // Runs after the views are filled. It also records the status that the next reload is
        // compared with.
        showStatus(status);

        // The driver's position lives in the map's cloud table.
        String driverYunId = yunId != null ? yunId : String.valueOf(orderDetialsBean.getDriverId());
        // Every order reload fetches the driver's position again, filtered by the driver id chosen
        // above.
        mYunMapPresenter.queryDriverWithGDmap("YOUR_CLOUD_MAP_KEY", "YOUR_CLOUD_MAP_TABLE_ID", driverYunId, null);
    }

    /** Shows the status text, the cancel button (2 and 3) and the pay part (5); a new status is spoken. */
    private void showStatus(String status) {
        // Statuses outside 2 to 5 leave remind null, so the text stays as it was and nothing is
        // spoken, but orderStatus is still updated.
        String remind = null;
        if ("2".equals(status)) {
            remind = "司机正在赶来";
        } else if ("3".equals(status)) {
            remind = "司机已到达，请尽快上车";
        } else if ("4".equals(status)) {
            remind = "行程进行中";
        } else if ("5".equals(status)) {
            remind = "行程已结束，请支付";
        }
        // For example, status 4 hides both the cancel button and the pay section.
        tvCancelOrder.setVisibility("2".equals(status) || "3".equals(status) ? View.VISIBLE : View.GONE);
        layoutWaitPay.setVisibility("5".equals(status) ? View.VISIBLE : View.GONE);
        if (remind != null) {
            tvRemind.setText(remind);
            // A status is spoken only when it differs from the last one shown. An extra of "2"
            // followed by a detail of "2" is silent, while a later "3" is spoken.
            if (!status.equals(orderStatus)) {
                TextToSpeechUtil.getInstance().speak(remind);
            }
        }
        orderStatus = status;
    }

    @Override
    public void orderInfoDetailFail(String msg) {
        ToastUtils.toast(mContext, msg);
    }

    @Override
    public void queryDriverGDMapSuccess(List<GDYunMapBean.DatasBean> data) {
        // Only the first row is read.
        String location = data.get(0).get_location();
        if (location == null || mAmap == null) {
            return;
        }
        // _location holds "lon,lat".
        String lon = location.substring(0, location.lastIndexOf(","));
        // The text is split at its last comma, so "116.40,39.90" gives lon "116.40" and lat
        // "39.90". LatLng takes latitude first.
        String lat = location.substring(location.lastIndexOf(",") + 1);
        LatLng driverPosition = new LatLng(Double.parseDouble(lat), Double.parseDouble(lon));
        // The old marker is removed and destroyed so that only one car is drawn.
        if (mDriverMark != null) {
            mDriverMark.remove();
            mDriverMark.destroy();
        }
        MarkerOptions markerOptions = new MarkerOptions();
        // Flat and centred, so the car icon lies on the map at the exact point.
        markerOptions.setFlat(true);
        markerOptions.anchor(0.5f, 0.5f);
        markerOptions.position(driverPosition);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.car_xiaoban));
        mDriverMark = mAmap.addMarker(markerOptions);
        // Follows the driver but keeps the current zoom.
        mAmap.animateCamera(CameraUpdateFactory.newLatLngZoom(driverPosition, mAmap.getCameraPosition().zoom));
    }

    @Override
    public void queryDriverGDMapFail(String msg) {
        // Position failures are only logged, and any old marker stays on the map.
        Logger.d("WaitForDriving " + msg);
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // Only the order-changed event is handled, and it triggers a full reload.
        if (eventCenter.getEventCode() == EVENT_ORDER_CHANGED) {
            loadOrder();
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returns true so this screen takes part in event delivery and can react to event 2027.
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Runs after super.onCreate, so mMapView must already be assigned. Any failure is
            // printed, and the screen opens without a working map.
            setUpMap(savedInstanceState);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setUpMap(@Nullable Bundle savedInstanceState) {
        // MapView needs each lifecycle call forwarded to it, starting with onCreate and the saved
        // state. The onResume, onPause, onSaveInstanceState and onDestroy overrides below forward
        // the rest.
        mMapView.onCreate(savedInstanceState);
        try {
            mAmap = mMapView.getMap();
            // Starts at zoom 16. Later camera moves reuse the current zoom, so this level carries
            // over.
            mAmap.moveCamera(CameraUpdateFactory.zoomTo(16));
            mAmap.getUiSettings().setZoomControlsEnabled(false);
            mAmap.getUiSettings().setTiltGesturesEnabled(false);
            mAmap.getUiSettings().setLogoPosition(2);
            mAmap.setOnMapLoadedListener(this);
            mAmap.setOnCameraChangeListener(this);
            // A shared location task bound to the application context, with this screen as its
            // listener. Its onDestroy is called when this screen is destroyed.
            mLocationTask = LocationTask.getInstance(mContext.getApplicationContext());
            mLocationTask.setOnLocationGetListener(this);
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
        // Asks for one location fix once the map is ready; the result arrives in onLocationGet.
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
        // Centres on the passenger at the current zoom. Driver updates also move the camera, so
        // whichever update arrives last decides the view.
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
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unSubscribe();
        // The map and the location task are released after the base class's own teardown.
        mMapView.onDestroy();
        mLocationTask.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to MainActivity, as the title's back icon does.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returns false without calling super.onKeyDown, so the default back handling does not
            // also run.
            clearToMain();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void clearToMain() {
        Intent intent = new Intent(mContext, MainActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing MainActivity in the
        // task, so back does not return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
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

    /**
     * Cancelling happens on CancelOrderActivity, so the cancel and dictionary callbacks of the
     * contract do nothing here.
     */
    @Override
    public void cancelOrderSuccess(String msg) {

    }

    @Override
    public void cancelOrderFail(String msg) {

    }

    @Override
    public void querySysDictSuccess(List<SystemDictInfoBean> systemDictInfoBeans) {

    }

    @Override
    public void querySysDictFail(String msg) {

    }
}
