/*
 * Binds a NearExpressServiceFragment by constructing a NearExpressServiceFragment_ViewBinding over
 * the given target, finder and source, and returns it as the Unbinder that later releases those
 * bindings.
 */
package com.melrovo.passenger.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NearExpressServiceFragment_ViewBinder implements ViewBinder<NearExpressServiceFragment> {
  @Override public Unbinder bind(Finder finder, NearExpressServiceFragment target, Object source) {
    return new NearExpressServiceFragment_ViewBinding<>(target, finder, source);
  }
}
