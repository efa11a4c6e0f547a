/*
 * Gives the binding library a factory that binds a ChooseAddressActivity's views by creating a
 * ChooseAddressActivity_ViewBinding.
 */
package com.melrovo.passenger.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChooseAddressActivity_ViewBinder implements ViewBinder<ChooseAddressActivity> {
  @Override public Unbinder bind(Finder finder, ChooseAddressActivity target, Object source) {
    return new ChooseAddressActivity_ViewBinding<>(target, finder, source);
  }
}
