/*
 * Butter Knife entry point that creates an ExpressConfirmFragment_ViewBinding for the given
 * fragment and view source and returns it as the Unbinder.
 */
package com.melrovo.passenger.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExpressConfirmFragment_ViewBinder implements ViewBinder<ExpressConfirmFragment> {
    public Unbinder bind(Finder finder, final ExpressConfirmFragment target, Object source) {
        return new ExpressConfirmFragment_ViewBinding(target, finder, source);
    }
}
