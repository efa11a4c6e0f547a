/*
 * Butter Knife entry point that creates a GuideFragment_ViewBinding for the fragment and view
 * source and returns it as the Unbinder.
 */
package com.melrovo.passenger.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GuideFragment_ViewBinder implements ViewBinder<GuideFragment> {
    public Unbinder bind(Finder finder, final GuideFragment target, Object source) {
        return new GuideFragment_ViewBinding(target, finder, source);
    }
}
