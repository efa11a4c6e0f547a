/*
 * Butter Knife binder that creates a WaitPayActivity_ViewBinding to bind the activity's annotated
 * views and click handlers.
 */
package com.melrovo.passenger.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WaitPayActivity_ViewBinder implements ViewBinder<WaitPayActivity> {
  @Override
  public Unbinder bind(Finder finder, WaitPayActivity target, Object source) {
    return new WaitPayActivity_ViewBinding<>(target, finder, source);
  }
}
