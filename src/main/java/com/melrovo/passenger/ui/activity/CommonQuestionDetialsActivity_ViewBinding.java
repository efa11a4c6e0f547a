/*
 * Binds CommonQuestionDetialsActivity's title text, profile text and question list into its
 * fields. No click handlers are bound here, and unbind clears the three fields.
 */
package com.melrovo.passenger.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.melrovo.passenger.R;

public class CommonQuestionDetialsActivity_ViewBinding<T extends CommonQuestionDetialsActivity> implements Unbinder {
  protected T target;

  public CommonQuestionDetialsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvProfile = finder.findRequiredViewAsType(source, R.id.tv_profile, "field 'tvProfile'", TextView.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.question_rc, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null after the first unbind, so a repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvProfile = null;
    target.mRecyclerView = null;

    this.target = null;
  }
}
