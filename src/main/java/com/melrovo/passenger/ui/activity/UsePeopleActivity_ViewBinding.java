/*
 * Binds a UsePeopleActivity exactly as ContractActivity's binding does and adds no views of its
 * own.
 */
package com.melrovo.passenger.ui.activity;

import butterknife.internal.Finder;

public class UsePeopleActivity_ViewBinding<T extends UsePeopleActivity> extends ContractActivity_ViewBinding<T> {

  public UsePeopleActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);
  }
}
