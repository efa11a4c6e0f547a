/*
 * Fills MainActivity's bound fields with views found by id in source and routes clicks on left_iv
 * and right_iv to target.onClick. It keeps the target and both clicked views so that unbind can
 * null the fields and detach the listeners. findRequiredView and findRequiredViewAsType fail when
 * a view is missing or has the wrong type. Calling unbind a second time throws
 * IllegalStateException.
 */
package com.melrovo.passenger.ui.activity;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.melrovo.passenger.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  private View view2131558889;

  private View view2131558888;

  public MainActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // The description string names the field or method, so an error about a missing or mistyped
    // view says which binding failed.
    target.mDrawerLayout = finder.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mNavigationView = finder.findRequiredViewAsType(source, R.id.nav_view, "field 'mNavigationView'", NavigationView.class);
    target.mainFragmentContainer = finder.findRequiredViewAsType(source, R.id.main_fragment_container, "field 'mainFragmentContainer'", FrameLayout.class);
    target.viewLine = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.ivMiddle = finder.findRequiredViewAsType(source, R.id.iv_middle, "field 'ivMiddle'", ImageView.class);
    View view;
    view = finder.findRequiredView(source, R.id.left_iv, "method 'onClick'");
    view2131558889 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling target.onClick, which
    // tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.right_iv, "method 'onClick'");
    view2131558888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind, target is null, so a repeated call fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDrawerLayout = null;
    target.mNavigationView = null;
    target.mainFragmentContainer = null;
    target.viewLine = null;
    target.ivMiddle = null;

    view2131558889.setOnClickListener(null);
    view2131558889 = null;
    view2131558888.setOnClickListener(null);
    view2131558888 = null;

    this.target = null;
  }
}
