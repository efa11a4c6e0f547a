/*
 * Creates a CommonAddressFragment_ViewBinding for the given fragment, finder and source, and
 * returns it as the Unbinder for those bindings.
 */
package com.melrovo.passenger.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommonAddressFragment_ViewBinder implements ViewBinder<CommonAddressFragment> {
  @Override
  public Unbinder bind(Finder finder, CommonAddressFragment target, Object source) {
    return new CommonAddressFragment_ViewBinding<>(target, finder, source);
  }
}
