/*
 * Fills AdverActivity's four view fields from the given source and routes taps on the skip label
 * to its onClick. The constructor does the lookups and wiring. unbind nulls the fields, removes
 * the listener and drops the target, so a second unbind throws IllegalStateException.
 */
package com.melrovo.passenger.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.melrovo.passenger.R;

// Generated code from Butter Knife. Do not modify!
public class AdverActivity_ViewBinding<T extends AdverActivity> implements Unbinder {
  protected T target;

  private View skipRealView;

  public AdverActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mAdIgnore = finder.findRequiredViewAsType(source, R.id.ad_ignore, "field 'mAdIgnore'", FrameLayout.class);
    // The view is also kept in skipRealView so unbind can remove the listener set here.
    view = finder.findRequiredView(source, R.id.skip_real, "field 'mSkipReal' and method 'onClick'");
    target.mSkipReal = finder.castView(view, R.id.skip_real, "field 'mSkipReal'", TextView.class);
    skipRealView = view;
    // DebouncingOnClickListener drops taps that come too close together, so a quick double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSplashView = finder.findRequiredViewAsType(source, R.id.splash_view, "field 'mSplashView'", ImageView.class);
    target.mAdClickSmall = finder.findRequiredViewAsType(source, R.id.ad_click_small, "field 'mAdClickSmall'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAdIgnore = null;
    target.mSkipReal = null;
    target.mSplashView = null;
    target.mAdClickSmall = null;

    skipRealView.setOnClickListener(null);
    skipRealView = null;

    this.target = null;
  }
}
