/*
 * Wires CommonAddressFragment to its layout. The add icon and the start and end text views are
 * each stored into a typed field and made clickable; the middle-address container is only stored,
 * and the save button is only clickable. Every click goes to the fragment's single OnClick. unbind
 * clears the four fields, detaches the four listeners and may run only once.
 */
package com.melrovo.passenger.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.melrovo.passenger.R;

public class CommonAddressFragment_ViewBinding<T extends CommonAddressFragment> implements Unbinder {
  protected T target;

  private View btnSaveView;
  private View tvEndPointView;
  private View tvStartPointView;
  private View ivCommonAddressAddView;

  public CommonAddressFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A view that is both a field and a click source is looked up once and then cast, so the field
    // and the listener share one view.
    view = finder.findRequiredView(source, R.id.iv_common_address_add, "field 'ivCommonAddressAdd' and method 'OnClick'");
    // castView checks the type, so a layout whose view here is not an ImageView fails at bind
    // time.
    target.ivCommonAddressAdd = finder.castView(view, R.id.iv_common_address_add, "field 'ivCommonAddressAdd'", ImageView.class);
    ivCommonAddressAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_start_point, "field 'tvStartPoint' and method 'OnClick'");
    target.tvStartPoint = finder.castView(view, R.id.tv_start_point, "field 'tvStartPoint'", TextView.class);
    tvStartPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_end_point, "field 'tvEndPoint' and method 'OnClick'");
    target.tvEndPoint = finder.castView(view, R.id.tv_end_point, "field 'tvEndPoint'", TextView.class);
    tvEndPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The container is only a field; it gets no listener and so has no saved view for unbind.
    target.mContainerLayout = finder.findRequiredViewAsType(source, R.id.ll_middle_address_container, "field 'mContainerLayout'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.btn_save, "method 'OnClick'");
    btnSaveView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivCommonAddressAdd = null;
    target.tvStartPoint = null;
    target.tvEndPoint = null;
    target.mContainerLayout = null;

    // Listeners are removed in the reverse of the binding order, and each saved view is nulled
    // after its listener is detached.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    tvEndPointView.setOnClickListener(null);
    tvEndPointView = null;
    tvStartPointView.setOnClickListener(null);
    tvStartPointView = null;
    ivCommonAddressAddView.setOnClickListener(null);
    ivCommonAddressAddView = null;

    this.target = null;
  }
}
