/*
 * Butter Knife's binder for CancelOrderActivity: bind only creates a
 * CancelOrderActivity_ViewBinding for the target and source and returns it as the Unbinder.
 */
package com.melrovo.passenger.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class CancelOrderActivity_ViewBinder implements ViewBinder<CancelOrderActivity> {
  @Override
  public Unbinder bind(Finder finder, CancelOrderActivity target, Object source) {
    return new CancelOrderActivity_ViewBinding<>(target, finder, source);
  }
}
