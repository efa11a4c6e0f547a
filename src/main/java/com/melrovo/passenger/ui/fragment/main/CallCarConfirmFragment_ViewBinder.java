/*
 * Supplies the binding entry point for the call-car confirm screen: each bind call builds a fresh
 * binding that wires the fragment's views.
 */
package com.melrovo.passenger.ui.fragment.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CallCarConfirmFragment_ViewBinder implements ViewBinder<CallCarConfirmFragment> {
  @Override
  public Unbinder bind(Finder finder, CallCarConfirmFragment target, Object source) {
    // The returned Unbinder is the only handle for undoing this wiring, so the caller has to keep
    // it.
    return new CallCarConfirmFragment_ViewBinding<>(target, finder, source);
  }
}
