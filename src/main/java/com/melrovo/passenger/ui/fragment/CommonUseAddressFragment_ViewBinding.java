/*
 * Wires CommonUseAddressFragment to its layout: the swipe-menu list and the pull-to-refresh layout
 * go into the fragment's fields, and clicks on the add-address row go to its OnClick. unbind nulls
 * both fields and detaches the listener; calling it twice throws.
 */
package com.melrovo.passenger.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.melrovo.passenger.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class CommonUseAddressFragment_ViewBinding<T extends CommonUseAddressFragment> implements Unbinder {
  protected T target;

  private View llAddAddressView;

  public CommonUseAddressFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Both lookups check the view type, so a layout with another widget under these ids fails here
    // rather than later in the fragment.
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.common_use_address_rc, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
    target.swipeRefresh = finder.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    view = finder.findRequiredView(source, R.id.ll_add_address, "method 'OnClick'");
    llAddAddressView = view;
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

    target.mRecyclerView = null;
    target.swipeRefresh = null;

    // Removing the listener stops the row calling into the fragment after unbind.
    llAddAddressView.setOnClickListener(null);
    llAddAddressView = null;

    this.target = null;
  }
}
