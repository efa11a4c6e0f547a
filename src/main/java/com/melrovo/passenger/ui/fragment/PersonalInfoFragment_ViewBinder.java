/*
 * Connects the fragment to its bindings: bind creates a PersonalInfoFragment_ViewBinding for
 * target and source and returns it as the Unbinder.
 */
package com.melrovo.passenger.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PersonalInfoFragment_ViewBinder implements ViewBinder<PersonalInfoFragment> {
  @Override
  public Unbinder bind(Finder finder, PersonalInfoFragment target, Object source) {
    return new PersonalInfoFragment_ViewBinding<>(target, finder, source);
  }
}
