/*
 * Binds the marked views of a CommonUseAddressFragment by building its matching view-binding
 * object, which is returned as the Unbinder.
 */
package com.melrovo.passenger.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommonUseAddressFragment_ViewBinder implements ViewBinder<CommonUseAddressFragment> {
  @Override
  public Unbinder bind(Finder finder, CommonUseAddressFragment target, Object source) {
    return new CommonUseAddressFragment_ViewBinding<>(target, finder, source);
  }
}
