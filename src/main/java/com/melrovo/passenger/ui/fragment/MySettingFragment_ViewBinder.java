/*
 * Binds a MySettingFragment by constructing a MySettingFragment_ViewBinding from the given target,
 * finder and source, and returns it as the Unbinder.
 */
package com.melrovo.passenger.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MySettingFragment_ViewBinder implements ViewBinder<MySettingFragment> {
  @Override public Unbinder bind(Finder finder, MySettingFragment target, Object source) {
    return new MySettingFragment_ViewBinding<>(target, finder, source);
  }
}
