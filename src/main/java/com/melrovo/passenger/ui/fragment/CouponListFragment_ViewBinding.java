/*
 * Wires CouponListFragment to its layout: the coupon list goes into mRecyclerView and clicks on
 * the left icon go to the fragment's OnClick. unbind clears the field and the listener, and throws
 * if the bindings were already cleared.
 */
package com.melrovo.passenger.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.melrovo.passenger.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CouponListFragment_ViewBinding<T extends CouponListFragment> implements Unbinder {
  protected T target;

  private View leftIvView;

  public CouponListFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.coupon_list_recyclerview, "field 'mRecyclerView'", XRecyclerView.class);
    // Only the click is bound for this view, so the fragment holds no field for it.
    view = finder.findRequiredView(source, R.id.left_iv, "method 'OnClick'");
    leftIvView = view;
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

    leftIvView.setOnClickListener(null);
    leftIvView = null;

    this.target = null;
  }
}
