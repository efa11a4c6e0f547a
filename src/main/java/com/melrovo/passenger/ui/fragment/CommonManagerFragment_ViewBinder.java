/*
 * Creates a CommonManagerFragment_ViewBinding for the given fragment, finder and source, and
 * returns it as the Unbinder for those bindings.
 */
package com.melrovo.passenger.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommonManagerFragment_ViewBinder implements ViewBinder<CommonManagerFragment> {
  @Override
  public Unbinder bind(Finder finder, CommonManagerFragment target, Object source) {
    return new CommonManagerFragment_ViewBinding<>(target, finder, source);
  }
}
