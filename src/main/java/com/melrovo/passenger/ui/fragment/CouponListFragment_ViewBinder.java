/*
 * Binds the marked views of a CouponListFragment by building its matching view-binding object,
 * which is returned as the Unbinder.
 */
package com.melrovo.passenger.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CouponListFragment_ViewBinder implements ViewBinder<CouponListFragment> {
  @Override
  public Unbinder bind(Finder finder, CouponListFragment target, Object source) {
    return new CouponListFragment_ViewBinding<>(target, finder, source);
  }
}
