/*
 * Lets the view-binding library bind an InvitedFriendFragment by creating an
 * InvitedFriendFragment_ViewBinding for it and returning that as the Unbinder.
 */
package com.melrovo.passenger.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InvitedFriendFragment_ViewBinder implements ViewBinder<InvitedFriendFragment> {
  @Override
  public Unbinder bind(Finder finder, InvitedFriendFragment target, Object source) {
    return new InvitedFriendFragment_ViewBinding<>(target, finder, source);
  }
}
