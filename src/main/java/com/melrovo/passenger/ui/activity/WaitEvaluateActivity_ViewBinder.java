/*
 * Gives ButterKnife its entry point for WaitEvaluateActivity by creating a new binding object on
 * each bind call.
 */
package com.melrovo.passenger.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WaitEvaluateActivity_ViewBinder implements ViewBinder<WaitEvaluateActivity> {
  @Override public Unbinder bind(Finder finder, WaitEvaluateActivity target, Object source) {
    return new WaitEvaluateActivity_ViewBinding<>(target, finder, source);
  }
}
