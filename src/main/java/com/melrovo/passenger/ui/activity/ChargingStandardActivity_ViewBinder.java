/*
 * Gives the binding library a factory that binds a ChargingStandardActivity's views and clicks by
 * creating a ChargingStandardActivity_ViewBinding.
 */
package com.melrovo.passenger.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChargingStandardActivity_ViewBinder implements ViewBinder<ChargingStandardActivity> {
  @Override public Unbinder bind(Finder finder, ChargingStandardActivity target, Object source) {
    return new ChargingStandardActivity_ViewBinding<>(target, finder, source);
  }
}
