/*
 * Fills WaitForDrivingActivity's view fields (driver card, price and address texts, and the
 * wait-pay layout) and sends clicks from six views to its OnClick. The call icon and the
 * price-details text are both fields and click targets. The back arrow, title, submit and
 * right-hand title text are only click targets; they are kept in private fields so that unbind can
 * remove their listeners. unbind nulls every field, detaches all six listeners and clears target,
 * and another call after that throws.
 */
package com.melrovo.passenger.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.melrovo.passenger.R;
import com.melrovo.passenger.ui.widgets.StarView;

public class WaitForDrivingActivity_ViewBinding<T extends WaitForDrivingActivity> implements Unbinder {
  protected T target;

  private View ivMyDriverCallView;

  private View tvPriceDetailsView;

  private View leftIvView;

  private View tvTitleView;

  private View submitView;

  private View rightTvView;

  public WaitForDrivingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing or the view is not of the stated type, and the
    // message names the field.
    target.tvRemind = finder.findRequiredViewAsType(source, R.id.tv_remind, "field 'tvRemind'", TextView.class);
    target.layoutWaitPay = finder.findRequiredViewAsType(source, R.id.ll_wait_pay, "field 'layoutWaitPay'", LinearLayout.class);
    target.tvDriverServiceNum = finder.findRequiredViewAsType(source, R.id.tv_driver_service_num, "field 'tvDriverServiceNum'", TextView.class);
    target.tvDriverAddress = finder.findRequiredViewAsType(source, R.id.tv_driver_address, "field 'tvDriverAddress'", TextView.class);
    target.tvDriverCar = finder.findRequiredViewAsType(source, R.id.tv_driver_car, "field 'tvDriverCar'", TextView.class);
    // The call icon is found once, cast for the field, and kept in ivMyDriverCallView so unbind
    // can remove its listener.
    view = finder.findRequiredView(source, R.id.iv_my_driver_call, "field 'ivMyDriverCall' and method 'OnClick'");
    target.ivMyDriverCall = finder.castView(view, R.id.iv_my_driver_call, "field 'ivMyDriverCall'", ImageView.class);
    ivMyDriverCallView = view;
    // Every listener here has the same shape: ButterKnife's debouncing listener forwards the
    // clicked view to OnClick, which tells the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.starViewDriver = finder.findRequiredViewAsType(source, R.id.star_view, "field 'starViewDriver'", StarView.class);
    target.tvMyDriverName = finder.findRequiredViewAsType(source, R.id.tv_my_driver_name, "field 'tvMyDriverName'", TextView.class);
    target.tvTotalPrice = finder.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    // tvStartAddress is bound to start_address, which lacks the tv_ prefix used by the
    // neighbouring ids.
    target.tvStartAddress = finder.findRequiredViewAsType(source, R.id.start_address, "field 'tvStartAddress'", TextView.class);
    target.tvDownAddress = finder.findRequiredViewAsType(source, R.id.tv_down_address, "field 'tvDownAddress'", TextView.class);
    // The price-details text is both a field and a click target, handled like the call icon.
    view = finder.findRequiredView(source, R.id.tv_price_details, "field 'tvPriceDetails' and method 'OnClick'");
    target.tvPriceDetails = finder.castView(view, R.id.tv_price_details, "field 'tvPriceDetails'", TextView.class);
    tvPriceDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // imageDriver uses iv_my_driver_header, the same id the evaluate screen binds as ivDriverHead.
    target.imageDriver = finder.findRequiredViewAsType(source, R.id.iv_my_driver_header, "field 'imageDriver'", ImageView.class);
    // The back arrow, title, submit and right_tv are bound only for clicks, so the activity has no
    // fields for them.
    view = finder.findRequiredView(source, R.id.left_iv, "method 'OnClick'");
    leftIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "method 'OnClick'");
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.submit, "method 'OnClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.right_tv, "method 'OnClick'");
    rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target acts as the bound flag: it is null after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvRemind = null;
    target.layoutWaitPay = null;
    target.tvDriverServiceNum = null;
    target.tvDriverAddress = null;
    target.tvDriverCar = null;
    target.ivMyDriverCall = null;
    target.starViewDriver = null;
    target.tvMyDriverName = null;
    target.tvTotalPrice = null;
    target.tvStartAddress = null;
    target.tvDownAddress = null;
    target.tvPriceDetails = null;
    target.imageDriver = null;

    // Each of the six listeners is removed before its view reference is dropped, so the views no
    // longer reach the activity through them.
    ivMyDriverCallView.setOnClickListener(null);
    ivMyDriverCallView = null;
    tvPriceDetailsView.setOnClickListener(null);
    tvPriceDetailsView = null;
    leftIvView.setOnClickListener(null);
    leftIvView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    rightTvView.setOnClickListener(null);
    rightTvView = null;

    this.target = null;
  }
}
