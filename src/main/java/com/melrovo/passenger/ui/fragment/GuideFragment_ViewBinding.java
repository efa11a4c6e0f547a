/*
 * Binds the guide screen's page view, dot container and next button onto a GuideFragment, and
 * sends next-button taps through a debouncing listener to goNext2Adver. The constructor fills the
 * target's fields. unbind clears them, removes the listener and then drops the target, so a second
 * unbind throws.
 */
package com.melrovo.passenger.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.melrovo.passenger.R;

public class GuideFragment_ViewBinding<T extends GuideFragment> implements Unbinder {
  protected T target;

  private View viewNext;

  public GuideFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mViewPager = finder.findRequiredViewAsType(source, R.id.guidePages, "field 'mViewPager'", ViewPager.class);
    target.viewPoints = finder.findRequiredViewAsType(source, R.id.viewGroup, "field 'viewPoints'", ViewGroup.class);
    View view;
    view = finder.findRequiredView(source, R.id.next, "field 'tvNext' and method 'goNext2Adver'");
    target.tvNext = finder.castView(view, R.id.next, "field 'tvNext'", TextView.class);
    // viewNext keeps the button so unbind can remove its click listener after the target's tvNext
    // field has been nulled.
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goNext2Adver(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;
    target.viewPoints = null;
    target.tvNext = null;

    viewNext.setOnClickListener(null);
    viewNext = null;

    this.target = null;
  }
}
