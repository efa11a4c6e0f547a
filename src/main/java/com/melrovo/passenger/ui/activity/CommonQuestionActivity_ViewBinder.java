/*
 * Butter Knife binder for CommonQuestionActivity: bind returns a
 * CommonQuestionActivity_ViewBinding that does the view lookups and acts as the Unbinder.
 */
package com.melrovo.passenger.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommonQuestionActivity_ViewBinder implements ViewBinder<CommonQuestionActivity> {
  @Override public Unbinder bind(Finder finder, CommonQuestionActivity target, Object source) {
    return new CommonQuestionActivity_ViewBinding<>(target, finder, source);
  }
}
