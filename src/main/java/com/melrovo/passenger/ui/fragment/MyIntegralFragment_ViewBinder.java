/*
 * Connects MyIntegralFragment to its view bindings by returning a new
 * MyIntegralFragment_ViewBinding for the given target and view source.
 */
package com.melrovo.passenger.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyIntegralFragment_ViewBinder implements ViewBinder<MyIntegralFragment> {
  @Override
  public Unbinder bind(Finder finder, MyIntegralFragment target, Object source) {
    return new MyIntegralFragment_ViewBinding<>(target, finder, source);
  }
}
