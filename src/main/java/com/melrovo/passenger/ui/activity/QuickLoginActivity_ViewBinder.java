/*
 * ButterKnife calls this factory to bind a QuickLoginActivity; it returns a new
 * QuickLoginActivity_ViewBinding for the given target and source.
 */
package com.melrovo.passenger.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QuickLoginActivity_ViewBinder implements ViewBinder<QuickLoginActivity> {
  @Override
  public Unbinder bind(Finder finder, QuickLoginActivity target, Object source) {
    return new QuickLoginActivity_ViewBinding<>(target, finder, source);
  }
}
