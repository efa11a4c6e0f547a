/*
 * Wires the main call-car fragment: it resolves its views through a Finder into the fragment's
 * fields and routes every click to the fragment's single OnClick. Compared with the confirm
 * screen, this binding also covers the start and end point fields, the order toggle and the
 * middle-address container. All lookups happen in the constructor, so a layout lacking any listed
 * id fails at bind time rather than on first use. unbind reverses the work once: it nulls the
 * fragment fields, detaches listeners, then drops the target.
 */
package com.melrovo.passenger.ui.fragment.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.amap.api.maps.MapView;
import com.melrovo.passenger.R;
import com.zhy.autolayout.AutoLinearLayout;

public class CallCarFragment_ViewBinding<T extends CallCarFragment> implements Unbinder {
  /**
   * Holds the bound fragment until unbind; null here means the bindings are already cleared.
   */
  protected T target;

  /**
   * Each view that got a listener, kept only so unbind can clear it. The common-address add and
   * refresh views have no fragment field and are reachable only through these.
   */
  private View view2131558807;

  private View view2131558808;

  private View view2131558802;

  private View view2131558803;

  private View view2131558813;

  private View view2131558892;

  private View view2131558894;

  private View view2131558895;

  private View view2131558809;

  /**
   * The listeners close over the final target, so they stay tied to this fragment for as long as
   * they remain attached.
   */
  public CallCarFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not under source; the quoted text names the field and
    // method for that error.
    view = finder.findRequiredView(source, R.id.iv_location, "field 'ivLocation' and method 'OnClick'");
    // castView checks the type, so an id pointing at a non-ImageView fails here rather than later
    // in the fragment.
    target.ivLocation = finder.castView(view, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    view2131558807 = view;
    // Debouncing shares one gate across all such listeners, so a second tap on any view before the
    // reset runs is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click here, on location, service, start or end point alike, lands in the same
        // OnClick, which must branch on the view.
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_express_service, "field 'ivExpressService' and method 'OnClick'");
    target.ivExpressService = finder.castView(view, R.id.iv_express_service, "field 'ivExpressService'", ImageView.class);
    view2131558808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_main_showall, "field 'ivMainShowAll' and method 'OnClick'");
    target.ivMainShowAll = finder.castView(view, R.id.iv_main_showall, "field 'ivMainShowAll'", ImageView.class);
    view2131558802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.linearBottom = finder.findRequiredViewAsType(source, R.id.linear_bottom, "field 'linearBottom'", LinearLayout.class);
    // viewCallCar is bound as a plain View, with no cast, so any view type with this id is
    // accepted.
    target.viewCallCar = finder.findRequiredView(source, R.id.view_call_car, "field 'viewCallCar'");
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recyclerview_main, "field 'mRecyclerView'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.main_car_detials, "field 'alltMainCarDetials' and method 'OnClick'");
    target.alltMainCarDetials = finder.castView(view, R.id.main_car_detials, "field 'alltMainCarDetials'", AutoLinearLayout.class);
    view2131558803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mMapView = finder.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.llMainRecyclerView = finder.findRequiredViewAsType(source, R.id.ll_main_recyclerview, "field 'llMainRecyclerView'", LinearLayout.class);
    target.tvMainNow = finder.findRequiredViewAsType(source, R.id.tv_main_now, "field 'tvMainNow'", TextView.class);
    // The now and order text views and their containers are bound separately; only the order
    // container gets a click listener.
    target.llTvNow = finder.findRequiredViewAsType(source, R.id.ll_tv_now, "field 'llTvNow'", LinearLayout.class);
    target.tvMainOrder = finder.findRequiredViewAsType(source, R.id.tv_main_order, "field 'tvMainOrder'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_tv_order, "field 'llTvOrder' and method 'OnClick'");
    target.llTvOrder = finder.castView(view, R.id.ll_tv_order, "field 'llTvOrder'", LinearLayout.class);
    view2131558813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mContainerLayout = finder.findRequiredViewAsType(source, R.id.ll_middle_address_container, "field 'mContainerLayout'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.tv_start_point, "field 'tvStartPoint' and method 'OnClick'");
    target.tvStartPoint = finder.castView(view, R.id.tv_start_point, "field 'tvStartPoint'", TextView.class);
    view2131558892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_end_point, "field 'tvEndPoint' and method 'OnClick'");
    target.tvEndPoint = finder.castView(view, R.id.tv_end_point, "field 'tvEndPoint'", TextView.class);
    view2131558894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvCarWeight = finder.findRequiredViewAsType(source, R.id.tv_car_weight, "field 'tvCarWeight'", TextView.class);
    target.tvCarStandard = finder.findRequiredViewAsType(source, R.id.tv_car_standard, "field 'tvCarStandard'", TextView.class);
    target.tvCarPrice = finder.findRequiredViewAsType(source, R.id.tv_car_price, "field 'tvCarPrice'", TextView.class);
    target.relativeLayout = finder.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    // This view is bound for its click only; the fragment gets no field for it.
    view = finder.findRequiredView(source, R.id.iv_common_address_add, "method 'OnClick'");
    view2131558895 = view;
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
    // Throws rather than returning, so a double unbind is reported instead of hidden.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every field stops the fragment from holding views after they are gone; accessing
    // one afterwards yields null.
    target.ivLocation = null;
    target.ivExpressService = null;
    target.ivMainShowAll = null;
    target.linearBottom = null;
    target.viewCallCar = null;
    target.mRecyclerView = null;
    target.alltMainCarDetials = null;
    target.mMapView = null;
    target.llMainRecyclerView = null;
    target.tvMainNow = null;
    target.llTvNow = null;
    target.tvMainOrder = null;
    target.llTvOrder = null;
    target.mContainerLayout = null;
    target.tvStartPoint = null;
    target.tvEndPoint = null;
    target.tvCarWeight = null;
    target.tvCarStandard = null;
    target.tvCarPrice = null;
    target.relativeLayout = null;

    // Each stored view loses its listener and is then dropped, so neither the views nor the
    // listeners keep the fragment alive.
    view2131558807.setOnClickListener(null);
    view2131558807 = null;
    view2131558808.setOnClickListener(null);
    view2131558808 = null;
    view2131558802.setOnClickListener(null);
    view2131558802 = null;
    view2131558803.setOnClickListener(null);
    view2131558803 = null;
    view2131558813.setOnClickListener(null);
    view2131558813 = null;
    view2131558892.setOnClickListener(null);
    view2131558892 = null;
    view2131558894.setOnClickListener(null);
    view2131558894 = null;
    view2131558895.setOnClickListener(null);
    view2131558895 = null;
    view2131558809.setOnClickListener(null);
    view2131558809 = null;

    // Done last, so any further unbind call hits the guard above.
    this.target = null;
  }
}
