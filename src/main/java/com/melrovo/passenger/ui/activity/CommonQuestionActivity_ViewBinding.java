/*
 * Binds CommonQuestionActivity's question list into its mRecyclerView field and clears it on
 * unbind.
 */
package com.melrovo.passenger.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.melrovo.passenger.R;

public class CommonQuestionActivity_ViewBinding<T extends CommonQuestionActivity> implements Unbinder {
  protected T target;

  public CommonQuestionActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.common_question_rc, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;

    this.target = null;
  }
}
