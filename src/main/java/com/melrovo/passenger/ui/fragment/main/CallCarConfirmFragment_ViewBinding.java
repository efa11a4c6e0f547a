/*
 * Looks up the confirm fragment's views in a source object through a Finder, stores them in the
 * fragment's fields, and attaches click handlers that all forward to the fragment's OnClick. The
 * constructor does every lookup at once and fails if a required view is missing or has the wrong
 * type. Each clickable view is also kept in a private field here so that unbind can detach its
 * listener later. unbind works once; after it, the fragment holds no bound view and this binding
 * cannot be reused.
 */
package com.melrovo.passenger.ui.fragment.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.amap.api.maps.MapView;
import com.melrovo.passenger.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class CallCarConfirmFragment_ViewBinding<T extends CallCarConfirmFragment> implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Views that received a click listener are kept so unbind can remove each listener. Some of them
   * also sit in fields on target, while the express service, show-all and refresh views are held
   * only here.
   */
  private View view2131558807;

  private View view2131558618;

  private View view2131558815;

  private View view2131558803;

  private View view2131558808;

  private View view2131558802;

  private View view2131558809;

  /**
   * target is final because the anonymous listeners below capture it. source is whatever root the
   * Finder searches.
   */
  public CallCarConfirmFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // view is reused for each clickable lookup: it is found as a plain View, cast for the fragment
    // field, then stored and given a listener.
    View view;
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recyclerview_main, "field 'mRecyclerView'", RecyclerView.class);
    target.viewCallCar = finder.findRequiredView(source, R.id.view_call_car, "field 'viewCallCar'");
    target.rlRecyclerView = finder.findRequiredViewAsType(source, R.id.framelayout_rv, "field 'rlRecyclerView'", AutoRelativeLayout.class);
    // The description string only shows up in the error thrown when the view is absent or cannot
    // be cast.
    view = finder.findRequiredView(source, R.id.iv_location, "field 'ivLocation' and method 'OnClick'");
    target.ivLocation = finder.castView(view, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    view2131558807 = view;
    // The debouncing listener drops clicks from any such listener until a reset posted after the
    // first click has run, so a fast double tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All listeners call the same OnClick, so that method has to tell the views apart itself,
        // for example by the id of p0.
        target.OnClick(p0);
      }
    });
    target.tvCarWeight = finder.findRequiredViewAsType(source, R.id.tv_car_weight, "field 'tvCarWeight'", TextView.class);
    target.tvCarStandard = finder.findRequiredViewAsType(source, R.id.tv_car_standard, "field 'tvCarStandard'", TextView.class);
    target.tvCarPrice = finder.findRequiredViewAsType(source, R.id.tv_car_price, "field 'tvCarPrice'", TextView.class);
    target.tvEstimatedPrice = finder.findRequiredViewAsType(source, R.id.tv_estimated_price, "field 'tvEstimatedPrice'", TextView.class);
    view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'OnClick'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'", Button.class);
    view2131558618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.bottomLinearLayout = finder.findRequiredViewAsType(source, R.id.linear_bottom, "field 'bottomLinearLayout'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.ll_show_price, "field 'llShowPrice' and method 'OnClick'");
    target.llShowPrice = finder.castView(view, R.id.ll_show_price, "field 'llShowPrice'", LinearLayout.class);
    view2131558815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mMapView = finder.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    view = finder.findRequiredView(source, R.id.main_car_detials, "field 'alltMainCarDetials' and method 'OnClick'");
    target.alltMainCarDetials = finder.castView(view, R.id.main_car_detials, "field 'alltMainCarDetials'", AutoLinearLayout.class);
    view2131558803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // This view is bound for its click only; no fragment field receives it.
    view = finder.findRequiredView(source, R.id.iv_express_service, "method 'OnClick'");
    view2131558808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_main_showall, "method 'OnClick'");
    view2131558802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_refresh, "method 'OnClick'");
    view2131558809 = view;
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
    // Calling unbind a second time finds target null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fragment's fields lets the view hierarchy be released while the fragment
    // instance lives on.
    target.mRecyclerView = null;
    target.viewCallCar = null;
    target.rlRecyclerView = null;
    target.ivLocation = null;
    target.tvCarWeight = null;
    target.tvCarStandard = null;
    target.tvCarPrice = null;
    target.tvEstimatedPrice = null;
    target.submit = null;
    target.bottomLinearLayout = null;
    target.llShowPrice = null;
    target.mMapView = null;
    target.alltMainCarDetials = null;

    // The listeners are removed too, because each one captures target; left in place, they would
    // keep the fragment reachable from its old views.
    view2131558807.setOnClickListener(null);
    view2131558807 = null;
    view2131558618.setOnClickListener(null);
    view2131558618 = null;
    view2131558815.setOnClickListener(null);
    view2131558815 = null;
    view2131558803.setOnClickListener(null);
    view2131558803 = null;
    view2131558808.setOnClickListener(null);
    view2131558808 = null;
    view2131558802.setOnClickListener(null);
    view2131558802 = null;
    view2131558809.setOnClickListener(null);
    view2131558809 = null;

    // This is cleared last so the guard at the top trips on any later call.
    this.target = null;
  }
}
