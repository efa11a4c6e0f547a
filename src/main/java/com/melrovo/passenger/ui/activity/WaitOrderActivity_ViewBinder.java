/*
 * Butter Knife binder that creates a WaitOrderActivity_ViewBinding from the target, finder and
 * source and returns it as the Unbinder.
 */
package com.melrovo.passenger.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WaitOrderActivity_ViewBinder implements ViewBinder<WaitOrderActivity> {
  @Override
  public Unbinder bind(Finder finder, WaitOrderActivity target, Object source) {
    return new WaitOrderActivity_ViewBinding<>(target, finder, source);
  }
}
