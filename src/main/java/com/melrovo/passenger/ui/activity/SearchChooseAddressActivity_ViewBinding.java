/*
 * Wires a SearchChooseAddressActivity to its views. Five widgets are stored in the activity's
 * fields. Three views, the common-address icon, the cancel text and the area row, send their
 * clicks to the activity's single OnClick. The binding keeps its own references to those three
 * views so that unbind can detach their listeners before dropping them, and unbind may run only
 * once.
 */
package com.melrovo.passenger.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.melrovo.passenger.R;

public class SearchChooseAddressActivity_ViewBinding<T extends SearchChooseAddressActivity> implements Unbinder {
  protected T target;

  private View tvChooseCancelView;
  private View llChooseAreaView;
  private View ivUseCommonAddressView;

  public SearchChooseAddressActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the id is missing or the view has a different type, naming the
    // field in the message.
    target.etSearchAddress = finder.findRequiredViewAsType(source, R.id.et_choose_address, "field 'etSearchAddress'", EditText.class);
    target.llUseCommonAddress = finder.findRequiredViewAsType(source, R.id.ll_use_common_address, "field 'llUseCommonAddress'", LinearLayout.class);
    target.tvDistrict = finder.findRequiredViewAsType(source, R.id.tv_district, "field 'tvDistrict'", TextView.class);
    // The icon is both a stored field and a click source, so it is found once as a plain View and
    // then cast, and the message names both uses.
    view = finder.findRequiredView(source, R.id.iv_use_common_address, "field 'ivUseCommonAddress' and method 'OnClick'");
    target.ivUseCommonAddress = finder.castView(view, R.id.iv_use_common_address, "field 'ivUseCommonAddress'", ImageView.class);
    ivUseCommonAddressView = view;
    // Rapid repeat taps are dropped before they reach the activity, and OnClick is given the view
    // that was tapped so it can tell the three sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    // The cancel text and the area row are click sources only and have no field in the activity.
    view = finder.findRequiredView(source, R.id.tv_choose_cancel, "method 'OnClick'");
    tvChooseCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_choose_area, "method 'OnClick'");
    llChooseAreaView = view;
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
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // These clear the activity's view fields; the click views are handled separately below.
    target.etSearchAddress = null;
    target.llUseCommonAddress = null;
    target.tvDistrict = null;
    target.ivUseCommonAddress = null;
    target.mRecyclerView = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the activity.
    tvChooseCancelView.setOnClickListener(null);
    tvChooseCancelView = null;
    llChooseAreaView.setOnClickListener(null);
    llChooseAreaView = null;
    ivUseCommonAddressView.setOnClickListener(null);
    ivUseCommonAddressView = null;

    this.target = null;
  }
}
