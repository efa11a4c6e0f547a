/*
 * Gives ButterKnife its entry point for WaitForDrivingActivity by creating a new binding object on
 * each bind call.
 */
package com.melrovo.passenger.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WaitForDrivingActivity_ViewBinder implements ViewBinder<WaitForDrivingActivity> {
  @Override public Unbinder bind(Finder finder, WaitForDrivingActivity target, Object source) {
    return new WaitForDrivingActivity_ViewBinding<>(target, finder, source);
  }
}
