/*
 * Lets ButterKnife bind a ChargingStandardFragment by returning a
 * ChargingStandardFragment_ViewBinding, which looks up its views and later clears them.
 */
package com.melrovo.passenger.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChargingStandardFragment_ViewBinder implements ViewBinder<ChargingStandardFragment> {
  @Override
  public Unbinder bind(Finder finder, ChargingStandardFragment target, Object source) {
    return new ChargingStandardFragment_ViewBinding<>(target, finder, source);
  }
}
