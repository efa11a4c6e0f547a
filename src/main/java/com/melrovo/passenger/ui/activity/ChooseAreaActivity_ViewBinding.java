/*
 * Binds ChooseAreaActivity's index bar, area list and local city text into its fields. No click
 * handlers are bound here, so unbind only nulls the three fields.
 */
package com.melrovo.passenger.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.melrovo.passenger.R;
import com.melrovo.passenger.ui.widgets.QuickIndexBar;

public class ChooseAreaActivity_ViewBinding<T extends ChooseAreaActivity> implements Unbinder {
  protected T target;

  public ChooseAreaActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mQuickIndexBar = finder.findRequiredViewAsType(source, R.id.quick_index, "field 'mQuickIndexBar'", QuickIndexBar.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.choose_area_rc, "field 'mRecyclerView'", RecyclerView.class);
    target.tvLocalCity = finder.findRequiredViewAsType(source, R.id.tv_local_city, "field 'tvLocalCity'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Once unbind has run, target is null and a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mQuickIndexBar = null;
    target.mRecyclerView = null;
    target.tvLocalCity = null;

    this.target = null;
  }
}
