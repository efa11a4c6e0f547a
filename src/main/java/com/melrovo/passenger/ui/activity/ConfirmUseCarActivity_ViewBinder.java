/*
 * Creates the ConfirmUseCarActivity_ViewBinding for a given activity and view source when
 * ButterKnife binds it. The returned Unbinder later releases those bindings.
 */
package com.melrovo.passenger.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ConfirmUseCarActivity_ViewBinder implements ViewBinder<ConfirmUseCarActivity> {
  @Override
  public Unbinder bind(Finder finder, ConfirmUseCarActivity target, Object source) {
    return new ConfirmUseCarActivity_ViewBinding<>(target, finder, source);
  }
}
