/*
 * Creates a UsePeopleActivity_ViewBinding for the target, finder and source and returns it as the
 * Unbinder for that screen's views.
 */
package com.melrovo.passenger.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UsePeopleActivity_ViewBinder implements ViewBinder<UsePeopleActivity> {
  @Override public Unbinder bind(final Finder finder, final UsePeopleActivity target,
      Object source) {
    return new UsePeopleActivity_ViewBinding<>(target, finder, source);
  }
}
