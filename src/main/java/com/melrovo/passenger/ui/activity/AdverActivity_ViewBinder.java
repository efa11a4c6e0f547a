/*
 * Butter Knife's binder for AdverActivity: bind only builds an AdverActivity_ViewBinding, which
 * does every lookup and listener setup.
 */
package com.melrovo.passenger.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class AdverActivity_ViewBinder implements ViewBinder<AdverActivity> {
  @Override
  public Unbinder bind(Finder finder, AdverActivity target, Object source) {
    return new AdverActivity_ViewBinding<>(target, finder, source);
  }
}
