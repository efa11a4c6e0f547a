/*
 * Creates the CommonQuestionDetialsActivity_ViewBinding for a given activity and view source when
 * ButterKnife binds it. The returned Unbinder is what later clears those bindings.
 */
package com.melrovo.passenger.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommonQuestionDetialsActivity_ViewBinder implements ViewBinder<CommonQuestionDetialsActivity> {
  @Override
  public Unbinder bind(Finder finder, CommonQuestionDetialsActivity target, Object source) {
    return new CommonQuestionDetialsActivity_ViewBinding<>(target, finder, source);
  }
}
