/*
 * Looks up the three views that MyIntegralFragment needs in the given source and writes them into
 * its fields; unbind clears those fields again. findRequiredViewAsType fails when a view is
 * missing or has the wrong type, and its message names the field.
 */
package com.melrovo.passenger.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.melrovo.passenger.R;

public class MyIntegralFragment_ViewBinding<T extends MyIntegralFragment> implements Unbinder {
  protected T target;

  public MyIntegralFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.llIntegralHead = finder.findRequiredViewAsType(source, R.id.ll_integral_head, "field 'llIntegralHead'", LinearLayout.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.point_rc, "field 'mRecyclerView'", RecyclerView.class);
    target.tvIntegralNumber = finder.findRequiredViewAsType(source, R.id.tv_integral_number, "field 'tvIntegralNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llIntegralHead = null;
    target.mRecyclerView = null;
    target.tvIntegralNumber = null;

    this.target = null;
  }
}
