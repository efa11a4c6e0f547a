/*
 * Wires a WaitOrderActivity to its views. The constructor stores the start and end address texts,
 * the driver-message row and the time text in the activity. It also sends clicks on the title, the
 * back icon and the right-hand title text to the activity's single OnClick. The three click views
 * are kept here so that unbind can remove their listeners, and unbind is allowed only once.
 */
package com.melrovo.passenger.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.melrovo.passenger.R;

public class WaitOrderActivity_ViewBinding<T extends WaitOrderActivity> implements Unbinder {
  protected T target;

  private View tvTitleView;
  private View leftIvView;
  private View rightTvView;

  public WaitOrderActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the layout lacks the id or the view has another type, naming
    // the field in the message.
    target.tvStartAddress = finder.findRequiredViewAsType(source, R.id.start_address, "field 'tvStartAddress'", TextView.class);
    target.tvDownAddress = finder.findRequiredViewAsType(source, R.id.tv_down_address, "field 'tvDownAddress'", TextView.class);
    target.layoutDriverMessage = finder.findRequiredViewAsType(source, R.id.ll_driver_message, "field 'layoutDriverMessage'", LinearLayout.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The title, back icon and right-hand text are click sources only and have no field in the
    // activity.
    view = finder.findRequiredView(source, R.id.tv_title, "method 'OnClick'");
    tvTitleView = view;
    // Rapid repeat taps are dropped, and OnClick is given the tapped view so it can tell the three
    // sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.left_iv, "method 'OnClick'");
    leftIvView = view;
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
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvStartAddress = null;
    target.tvDownAddress = null;
    target.layoutDriverMessage = null;
    target.tvTime = null;

    // Each listener is removed before its reference is dropped, so the views stop calling into the
    // activity.
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    leftIvView.setOnClickListener(null);
    leftIvView = null;
    rightTvView.setOnClickListener(null);
    rightTvView = null;

    this.target = null;
  }
}
