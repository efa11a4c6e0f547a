/*
 * Butter Knife binder for ChooseDriverActivity: bind returns a ChooseDriverActivity_ViewBinding
 * that does the view lookups and acts as the Unbinder.
 */
package com.melrovo.passenger.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChooseDriverActivity_ViewBinder implements ViewBinder<ChooseDriverActivity> {
  @Override public Unbinder bind(Finder finder, ChooseDriverActivity target, Object source) {
    return new ChooseDriverActivity_ViewBinding<>(target, finder, source);
  }
}
