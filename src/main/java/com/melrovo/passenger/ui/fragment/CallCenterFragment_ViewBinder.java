/*
 * Lets ButterKnife bind a CallCenterFragment by creating a CallCenterFragment_ViewBinding, which
 * is returned as the Unbinder to call at teardown.
 */
package com.melrovo.passenger.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CallCenterFragment_ViewBinder implements ViewBinder<CallCenterFragment> {
  @Override
  public Unbinder bind(Finder finder, CallCenterFragment target, Object source) {
    return new CallCenterFragment_ViewBinding<>(target, finder, source);
  }
}
