/*
 * Shows a finished order so the passenger can rate it. On start it asks EvaluatePresenter for the
 * order's driver details, and orderInfoDetailSuccess fills the driver card and stores orderBean,
 * which the call button later reads. An AMap view takes one location fix once the map has loaded
 * and pans to it. The passenger picks a star level and types a comment, and submit sends both with
 * orderId. On success the form becomes read-only and the submit label changes, so the next tap on
 * submit goes to the main screen instead. The map view is kept in step with the activity through
 * the lifecycle overrides.
 */
package com.melrovo.passenger.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.melrovo.passenger.presenter.Contract.EvaluateContract;
import com.melrovo.passenger.presenter.Contract.OrderDetialsContract;
import com.melrovo.passenger.presenter.EvaluatePresenter;
import com.melrovo.passenger.ui.widgets.StarView;
import com.melrovo.passenger.util.UserController;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.ActivityUtils;
import com.github.cytetec.library.utils.ImageLoader;
import com.github.cytetec.library.utils.ToastUtils;
import com.github.cytetec.library.widgets.dialog.CustomDialog;
import com.orhanobut.logger.Logger;

import java.util.List;

import rx.Subscription;

/**
 * 待评价
 */

public class WaitEvaluateActivity extends BaseMvpActivity implements AMap.OnMapLoadedListener, AMap.OnCameraChangeListener, OnLocationGetListener, OrderDetialsContract.View, EvaluateContract.View {
    @BindView(R.id.star_view_evaluate)
    StarView mStarView;
    @BindView(R.id.et_evaluate)
    EditText etEvaluate;
    @BindView(R.id.ll_evaluate)
    LinearLayout llEvaluate;
    @BindView(R.id.tv_evaluate)
    TextView tvEvaluate;
    @BindView(R.id.submit)
    Button submit;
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
    @BindView(R.id.iv_my_driver_header)
    ImageView ivDriverHead;
    private Subscription mTimerSubscription = null;

    private MapView mMapView;
    private AMap mAmap;
    /**
     * Last fix from onLocationGet; it is used only to move the camera.
     */
    private LatLng mStartPosition;
    private LocationTask mLocationTask;
    private RegeocodeTask mRegeocodeTask;
    private Marker mPositionMark;
    /**
     * Set from the "id" extra; while it is null, initViewsAndEvents makes no detail request.
     */
    private String orderId;
    private EvaluatePresenter mPresenter;
    private CustomDialog callDialog;
    /**
     * Stays null until orderInfoDetailSuccess gets a non-null bean, and while it is null the call
     * button shows a toast instead of a dialog.
     */
    private OrderDetialsBean orderBean;

    @Override
    protected BasePresenter registePresenter() {
        // The presenter is kept in mPresenter as well as returned, because this class calls it
        // directly for the detail request and the rating request.
        mPresenter = new EvaluatePresenter(mContext, this);
        return mPresenter;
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
    protected void getBundleExtras(Bundle extras) {
        String id = extras.getString("id");
        // Only a non-null "id" replaces orderId, so a missing key leaves it null.
        if (id != null) {
            orderId = id;
            Log.e("TAG", "-----WaitEvaluateActivity------orderId----------" + orderId);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_wait_evaluate;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initTitle(true, true, true, false, false, R.mipmap.back, getString(R.string.wait_evaluate), R.mipmap.express, null, null);
        // Lets the passenger choose a rating; assessOrderSuccess turns selection off again.
        mStarView.setCanSelected(true);
        // The map is looked up by id rather than bound, and setUpMap dereferences this reference.
        mMapView = (MapView) findViewById(R.id.map);
        /**
         * 请求司机详情
         */
        if (orderId != null)
            mPresenter.orderInfoDetail(UserController.getCurrentUserInfo().getUserId(), UserController.getCurrentUserInfo().getToken(), orderId);
    }

    /**
     * One handler for the three ids that the view binding wires to it; the binding's listeners
     * forward each click here.
     */
    @OnClick({R.id.submit, R.id.left_iv, R.id.iv_my_driver_call})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.submit:
                // The button text holds the screen's state: after assessOrderSuccess sets this
                // label, a tap opens the main screen instead of submitting again.
                if (submit.getText().toString().trim().equals("再来一单")) {
                    readyGoMainActivity(mContext);
                } else {
                    // Level 0 means no star is chosen, so a rating of at least 1 is required
                    // before the comment is checked.
                    if (mStarView.getLevel() == 0)
                        ToastUtils.toast(mContext, "请选择星级");
                    else {
                        // A comment made only of whitespace counts as empty, because the text is
                        // trimmed before it is compared.
                        if (etEvaluate.getText().toString().trim() == null || etEvaluate.getText().toString().trim().equals(""))
                            ToastUtils.toast(mContext, "请选择评价内容");
                        else {
                            // The level is sent as text (level 4 becomes "4") with the trimmed
                            // comment, and the result comes back through assessOrderSuccess or
                            // assessOrderFail.
                            mPresenter.assessOrder(UserController.getCurrentUserInfo().getUserId(), UserController.getCurrentUserInfo().getToken(), orderId, String.valueOf(mStarView.getLevel()), etEvaluate.getText().toString().trim());
                        }
                    }
                }
                break;
            case R.id.left_iv:
                // The title-bar back arrow hands off to the main screen and closes this activity.
                readyGoMainActivity(mContext);
                finish();
                break;
            case R.id.iv_my_driver_call:
                showCallDialog();
                break;
        }
    }

    /**
     * Depends on orderBean from orderInfoDetailSuccess; before that, or when its telephone is
     * null, only a toast is shown.
     */
    private void showCallDialog() {
        String tel = null;
        if (orderBean != null)
            tel = orderBean.getTelephone();
        if (tel != null) {
            // Copied into a final local so the anonymous listener can capture it.
            final String finalTel = tel;
            // The dialog is kept in callDialog so both button listeners can dismiss the same
            // instance; "dial" dismisses first and then starts the call.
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

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setUpMap dereferences mMapView, which only initViewsAndEvents assigns, so that method
        // must already have run. An exception here is printed and swallowed.
        try {
            setUpMap(savedInstanceState);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setUpMap(@Nullable Bundle savedInstanceState) {
        // The MapView receives onCreate with the saved state before getMap is called. The later
        // overrides forward onResume, onPause, onSaveInstanceState and onDestroy to it.
        mMapView.onCreate(savedInstanceState);
        // If anything below throws, the remaining setup is skipped and mAmap, mLocationTask or
        // mRegeocodeTask can stay unset.
        try {
            mAmap = mMapView.getMap();
            // Starts at zoom 16; onLocationGet keeps whatever zoom is current when it pans.
            mAmap.moveCamera(CameraUpdateFactory.zoomTo(16));
            mAmap.getUiSettings().setZoomControlsEnabled(false);
            mAmap.getUiSettings().setTiltGesturesEnabled(false);
            mAmap.getUiSettings().setLogoPosition(2);
            // onMapLoaded starts the location request, so locating begins only after the map is
            // ready.
            mAmap.setOnMapLoadedListener(this);
            mAmap.setOnCameraChangeListener(this);
            // The task comes from getInstance with the application context, and this activity
            // becomes its listener; onDestroy calls the task's onDestroy.
            mLocationTask = LocationTask.getInstance(mContext.getApplicationContext());
            mLocationTask.setOnLocationGetListener(this);
            mRegeocodeTask = new RegeocodeTask(mContext);
            addGifMarker();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addGifMarker() {
        // Only installs the info-window adapter on the map; no marker is created here.
        mAmap.setInfoWindowAdapter(new InfoWindowAdapterGif(mContext));
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType netType) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    public void onMapLoaded() {
        // Asks for a single fix, and the result arrives in onLocationGet.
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
        // Reuses the current zoom so the camera only pans: at zoom 16 it moves to the new point
        // and stays at 16.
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
        // Releases the subscriptions, then destroys the map view and the location task created in
        // setUpMap.
        unSubscription(mTimerSubscription);
        unSubscribe();
        mMapView.onDestroy();
        mLocationTask.onDestroy();
    }

    @Override
    public void assessOrderSuccess(String s) {
        ToastUtils.toast(mContext, "评价成功");
        // Locks the rating, copies the trimmed comment into the read-only text view and swaps the
        // edit box for that view.
        mStarView.setCanSelected(false);
        mStarView.setEnabled(false);
        tvEvaluate.setText(etEvaluate.getText().toString().trim());
        etEvaluate.setVisibility(View.GONE);
        llEvaluate.setVisibility(View.VISIBLE);
        // This label switches OnClick's submit branch from rating to navigation.
        submit.setText("再来一单");
    }

    @Override
    public void assessOrderFail(String s) {
        // Shows the presenter's message as it is given.
        ToastUtils.toast(mContext, s);
    }

    @Override
    public void orderInfoDetailSuccess(OrderDetialsBean orderDetialsBean) {
        Log.e("TAG", "-----WaitEvaluateActivity-----orderDetialsBean--------" + orderDetialsBean);
        // A null bean is ignored, which leaves orderBean and the driver card unchanged.
        if (orderDetialsBean != null) {
            this.orderBean = orderDetialsBean;
            // Falls back to the telephone when the name is null or empty.
            if (orderDetialsBean.getTrueName() != null && !orderDetialsBean.getTrueName().equals(""))
                tvMyDriverName.setText(orderDetialsBean.getTrueName());
            else tvMyDriverName.setText(orderDetialsBean.getTelephone());
            starViewDriver.setLevel(orderDetialsBean.getStarLevel());
            if (orderDetialsBean.getCityName() != null)
                tvDriverAddress.setText(orderDetialsBean.getCityName());
            if (orderDetialsBean.getAutoNum() != null)
                tvDriverCar.setText(orderDetialsBean.getAutoNum());
            // Appending "" turns the count into text, so 12 shows as "12"; setText with a bare int
            // would be read as a string resource id.
            tvDriverServiceNum.setText(orderDetialsBean.getServerCnt() + "");
            // The photo is loaded as a circle only when a URL is present; otherwise the layout's
            // image stays.
            if (orderDetialsBean.getPhoto() != null)
                ImageLoader.loadCircle(mContext, orderDetialsBean.getPhoto(), ivDriverHead);
        }
    }

    @Override
    public void orderInfoDetailFail(String s) {
        ToastUtils.toast(mContext, s);
    }

    /**
     * Required by OrderDetialsContract.View; nothing happens here.
     */
    @Override
    public void cancelOrderSuccess(String s) {

    }

    @Override
    public void cancelOrderFail(String s) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = true;
        // The back key goes through clearToMain, and the method then returns false rather than
        // true.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            clearToMain();
            handled = false;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP brings an existing MainActivity forward and removes the activities
     * above it, and this one then finishes.
     */
    private void clearToMain() {
        Intent intent = new Intent(mContext, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Required by a view contract; the dictionary results are not used on this screen.
     */
    @Override
    public void querySysDictSuccess(List<SystemDictInfoBean> systemDictInfoBeanList) {

    }

    @Override
    public void querySysDictFail(String msg) {

    }
}
