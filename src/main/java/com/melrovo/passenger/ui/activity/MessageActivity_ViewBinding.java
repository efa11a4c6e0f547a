/*
 * Connects a MessageActivity's tab strip and pager to its views: the constructor looks both up by
 * id and stores them in the activity, and unbind clears them again. unbind may run only once per
 * binding.
 */
package com.melrovo.passenger.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.melrovo.passenger.R;

public class MessageActivity_ViewBinding<T extends MessageActivity> implements Unbinder {
  protected T target;

  public MessageActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Fails at once if the layout lacks the id or the view has another type; the quoted field name
    // goes into the error message.
    target.mTabLayout = finder.findRequiredViewAsType(source, R.id.order_tablayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.order_viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTabLayout = null;
    target.mViewPager = null;

    this.target = null;
  }
}
