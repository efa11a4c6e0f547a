/*
 * Shows the details of one order. The order id and an optional flag come in through the start
 * extras, and initViewsAndEvents asks the presenter for the order. The success callback copies the
 * returned bean into the bound views and keeps the bean for later. The kept bean supplies the
 * number for the call dialog opened from the call icon. The back image either finishes this screen
 * or, when the flag was passed, returns to MainActivity with the activities above it cleared.
 * Several contract and base-class callbacks are left empty.
 */
package com.melrovo.passenger.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrovo.passenger.R;
import com.melrovo.passenger.base.BaseMvpActivity;
import com.melrovo.passenger.base.BasePresenter;
import com.melrovo.passenger.model.bean.OrderDetialsBean;
import com.melrovo.passenger.model.bean.SystemDictInfoBean;
import com.melrovo.passenger.presenter.Contract.OrderDetialsContract;
import com.melrovo.passenger.presenter.OrderDetialsPresenter;
import com.melrovo.passenger.ui.widgets.StarView;
import com.melrovo.passenger.util.UserController;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.ActivityUtils;
import com.github.cytetec.library.utils.ImageLoader;
import com.github.cytetec.library.utils.ToastUtils;
import com.github.cytetec.library.widgets.dialog.CustomDialog;

import java.util.List;

public class OrderDetailsActivity extends BaseMvpActivity implements OrderDetialsContract
  .View {

  @BindView(R.id.tv_driver_name) TextView tvDriverName;
  @BindView(R.id.iv_driver_head) ImageView ivDriverHead;
  @BindView(R.id.star_order_status) StarView starOrderStatus;
  @BindView(R.id.tv_driver_service_num) TextView tvDriverServiceNum;
  @BindView(R.id.tv_driver_address) TextView tvDriverAddress;
  @BindView(R.id.tv_driver_car) TextView tvDriverCar;
  @BindView(R.id.iv_driver_call) ImageView ivDriverCall;
  @BindView(R.id.tv_driver_car_type) TextView tvDriverCarType;
  @BindView(R.id.tv_driver_time) TextView tvDriverTime;
  @BindView(R.id.tv_driver_normal) TextView tvDriverNormal;
  @BindView(R.id.tv_service_update) TextView tvServiceUpdate;
  @BindView(R.id.tv_driver_remark) TextView tvDriverRemark;
  @BindView(R.id.tv_send_address) TextView tvSendAddress;
  @BindView(R.id.tv_send_name) TextView tvSendName;
  @BindView(R.id.tv_receiver_address) TextView tvReceiverAddress;
  @BindView(R.id.tv_receiver_name) TextView tvReceiverName;
  @BindView(R.id.tv_driver_order_id) TextView tvDriverOrderId;
  @BindView(R.id.tv_driver_order_time) TextView tvDriverOrderTime;
  @BindView(R.id.tv_driver_estimate) TextView tvDriverEstimate;
  @BindView(R.id.tv_driver_reduce) TextView tvDriverReduce;
  @BindView(R.id.tv_driver_pay) TextView tvDriverPay;

  /**
   * Set in registePresenter, which also hands the same instance to the base class.
   */
  private OrderDetialsPresenter mPresenter;
  /**
   * Only the exact string "flag" changes the back behaviour; null or any other value makes back
   * just finish.
   */
  private String flag = null;
  /**
   * Kept as a field so the dialog's own button listeners can dismiss it.
   */
  private CustomDialog callDialog;

  /**
   * Null until orderInfoDetailSuccess delivers a non-null bean.
   */
  private OrderDetialsBean orderBean;
  private String orderId;

  @Override protected void initViewsAndEvents() {
    super.initViewsAndEvents();
    initTitle(true, true, false, false, false, R.mipmap.back,
      getString(R.string.my_order_details), -1, null, null);
    // Without an id no request is sent, and the views keep whatever the layout gives them.
    if (null != orderId){
      // Passes the current user's id and token with the order id; the reply arrives in
      // orderInfoDetailSuccess or orderInfoDetailFail.
      mPresenter.orderInfoDetail(UserController.getCurrentUserInfo().getUserId(),
          UserController.getCurrentUserInfo().getToken(),orderId);
    }
  }

  @Override protected BasePresenter registePresenter() {
    mPresenter = new OrderDetialsPresenter(mContext, this);
    return mPresenter;
  }

  @Override protected boolean isApplyKitKatTranslucency() {
    return false;
  }

  @Override protected void getBundleExtras(Bundle extras) {
    // Each extra is copied only when present, so missing keys leave the fields null.
    if (extras.getString("id") != null) {
      orderId = extras.getString("id");
    }
    if (extras.getString("flag") != null) {
      flag = extras.getString("flag");
    }
  }

  @Override protected int getContentViewLayoutID() {
    return R.layout.activity_order_details;
  }

  @Override protected void onEventComming(EventCenter eventCenter) {

  }

  @Override protected View getLoadingTargetView() {
    return null;
  }

  @Override protected void onNetworkConnected(NetUtils.NetType type) {

  }

  @Override protected void onNetworkDisConnected() {

  }

  @Override protected boolean isApplyStatusBarTranslucency() {
    return false;
  }

  @Override protected boolean isBindEventBusHere() {
    return false;
  }

  @Override protected boolean toggleOverridePendingTransition() {
    return false;
  }

  @Override protected TransitionMode getOverridePendingTransitionMode() {
    return null;
  }

  @OnClick({R.id.iv_driver_call, R.id.left_iv}) public void OnClick(View v) {
    switch (v.getId()){
      case R.id.iv_driver_call:
        showCallDialog();
        break;
      case R.id.left_iv:
        // Example: when the screen is started with flag "flag", back goes to MainActivity through
        // clearToMain; when it is started without that flag, back only closes this screen.
        if (flag != null && flag.equals("flag")){
          clearToMain();
        }else {
          finish();
        }
        break;
      default:
        break;
    }
  }

  /**
   * 清除activities到主页面-调用系统的方法
   */
  private void clearToMain(){
    Intent intent = new Intent(mContext, MainActivity.class);
    // CLEAR_TOP finishes every activity above an existing MainActivity in the task before the
    // intent is delivered to it.
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(intent);
    // This screen finishes itself as well, so it is gone even when MainActivity was not below it
    // and CLEAR_TOP had nothing to clear.
    finish();
  }

  private void showCallDialog() {
    String tel = null;
    // The number comes from the bean kept by orderInfoDetailSuccess; with no bean yet, tel stays
    // null and the empty-number toast is shown.
    if (orderBean != null){
      tel = orderBean.getTelephone();
    }
    if (tel != null){
      // The anonymous listener below can only capture an effectively final local, and tel is
      // reassigned above, so its value is copied here.
      final String finalTel = tel;
      callDialog = new CustomDialog(mContext, "是否拨打电话",
          tel, "拨打",
          new View.OnClickListener() {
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
    }else {
      ToastUtils.toast(mContext, "司机号码为空");
    }
  }

  @Override public void cancelOrderSuccess(String message) {

  }

  @Override public void cancelOrderFail(String message) {

  }

  @Override
  public void orderInfoDetailSuccess(OrderDetialsBean orderDetialsBean) {
    Log.e("TAG", "--------OrderDetailsActivity---------orderDetialsBean------" + orderDetialsBean);
    if (null != orderDetialsBean){
      orderBean = orderDetialsBean;
      // Falls back to the telephone as the displayed name when the true name is null or empty.
      if (orderDetialsBean.getTrueName() != null && !orderDetialsBean.getTrueName().equals("")){
        tvDriverName.setText(orderDetialsBean.getTrueName());
      }else{
        tvDriverName.setText(orderDetialsBean.getTelephone());
      }
      // Each text field is set only when its value is non-null, so a missing value leaves the
      // view's current text in place.
      if (orderDetialsBean.getAutoNum() != null){
        tvDriverCar.setText(orderDetialsBean.getAutoNum());
      }
      if (orderDetialsBean.getAutoTypeDesc() != null){
        tvDriverCarType.setText(orderDetialsBean.getAutoTypeDesc());
      }
      if (orderDetialsBean.getCityName() != null){
        tvDriverAddress.setText(orderDetialsBean.getCityName());
      }
      if (orderDetialsBean.getOrderNo() != null){
        tvDriverOrderId.setText(orderDetialsBean.getOrderNo());
      }
      starOrderStatus.setLevel(orderDetialsBean.getStarLevel());
        if (orderDetialsBean.getBookingTime() != null){
          tvDriverTime.setText(orderDetialsBean.getBookingTime());
        }
        if (orderDetialsBean.getCreateTime() != null){
          tvDriverOrderTime.setText(orderDetialsBean.getCreateTime());
        }
      if (orderDetialsBean.getStartAddress() != null){
        tvSendAddress.setText(orderDetialsBean.getStartTitle());
      }
      if (orderDetialsBean.getEndAddress() != null){
        tvReceiverAddress.setText(orderDetialsBean.getEndTitle());
      }
      // Both parts must be non-null: a name "A" and phone "123" show as "A 123", and if either is
      // null the view is left unchanged.
      if (orderDetialsBean.getConsignor() != null && orderDetialsBean.getConsignorTel() != null){
        tvSendName.setText(orderDetialsBean.getConsignor() + " " + orderDetialsBean
          .getConsignorTel());
      }
      if (orderDetialsBean.getReceiver() != null && orderDetialsBean.getReceiverTel() != null){
        tvReceiverName.setText(orderDetialsBean.getReceiver() + " " + orderDetialsBean
          .getReceiverTel());
      }
      if (orderDetialsBean.getBaseServer() != null){
        tvDriverNormal.setText(orderDetialsBean.getBaseServer());
      }
      if (orderDetialsBean.getUpgradeServer() != null){
        tvServiceUpdate.setText(orderDetialsBean.getUpgradeServer());
      }
      if (orderDetialsBean.getRemarks() != null){
        tvDriverRemark.setText(orderDetialsBean.getRemarks());
      }
      // The amount is divided by 100.0, so it shows as a decimal: an actual amount of 2550
      // displays as ¥25.5元 and 2500 as ¥25.0元.
      tvDriverEstimate.setText("¥"+orderDetialsBean.getActualAmt()/100.0+"元");
      // Appending an empty string turns the count into text, so setText receives a CharSequence.
      tvDriverServiceNum.setText(orderDetialsBean.getServerCnt() + "");
      // Only a non-null photo is loaded, cropped to a circle, into the driver head view.
      if (orderDetialsBean.getPhoto() != null){
        ImageLoader.loadCircle(mContext, orderDetialsBean.getPhoto(), ivDriverHead);
      }
    }
  }

  @Override public void orderInfoDetailFail(String message) {
    // Shows the presenter's failure message as a toast; the views are left as they were.
    ToastUtils.toast(mContext,message);
  }

  @Override public void querySysDictSuccess(List<SystemDictInfoBean> systemDictInfoBeanList) {

  }

  @Override public void querySysDictFail(String message) {

  }

  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    // For the back key this returns false and skips super.onKeyDown, so this override does not
    // handle it; other keys take the normal path.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      return false;
    } else {
      return super.onKeyDown(keyCode, event);
    }
  }

}
