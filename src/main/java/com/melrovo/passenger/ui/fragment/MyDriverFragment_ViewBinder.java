/*
 * Connects MyDriverFragment to its view bindings by returning a new MyDriverFragment_ViewBinding
 * for the given target and view source.
 */
package com.melrovo.passenger.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyDriverFragment_ViewBinder implements ViewBinder<MyDriverFragment> {
  @Override
  public Unbinder bind(Finder finder, MyDriverFragment target, Object source) {
    return new MyDriverFragment_ViewBinding<>(target, finder, source);
  }
}
