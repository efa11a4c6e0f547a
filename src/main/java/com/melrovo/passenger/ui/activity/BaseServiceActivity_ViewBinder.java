/*
 * Butter Knife's binder for BaseServiceActivity: bind only creates a
 * BaseServiceActivity_ViewBinding for the target and source and returns it as the Unbinder.
 */
package com.melrovo.passenger.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class BaseServiceActivity_ViewBinder implements ViewBinder<BaseServiceActivity> {
  @Override
  public Unbinder bind(Finder finder, BaseServiceActivity target, Object source) {
    return new BaseServiceActivity_ViewBinding<>(target, finder, source);
  }
}
