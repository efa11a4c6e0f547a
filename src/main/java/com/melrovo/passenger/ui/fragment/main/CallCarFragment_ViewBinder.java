/*
 * Supplies the binding entry point for the call-car screen, creating a new binding per bind call.
 */
package com.melrovo.passenger.ui.fragment.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CallCarFragment_ViewBinder implements ViewBinder<CallCarFragment> {
  @Override
  public Unbinder bind(Finder finder, CallCarFragment target, Object source) {
    // Each call creates a separate binding, and each one must be unbound on its own.
    return new CallCarFragment_ViewBinding<>(target, finder, source);
  }
}
