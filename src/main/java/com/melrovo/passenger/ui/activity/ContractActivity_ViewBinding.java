/*
 * Binds ContractActivity's two labels and two input fields by id. Clicks on right_tv go through a
 * debouncing listener to the activity's OnClick, which handles the finish button. unbind clears
 * the four fields, detaches that listener and drops the target. A second unbind throws
 * IllegalStateException.
 */
package com.melrovo.passenger.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.melrovo.passenger.R;

public class ContractActivity_ViewBinding<T extends ContractActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the right_tv view only so unbind can remove its click listener, since the activity keeps
   * no field for it.
   */
  private View view2131558890;

  public ContractActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvSendTitle = finder.findRequiredViewAsType(source, R.id.tv_send_title, "field 'tvSendTitle'", TextView.class);
    target.tvSendTel = finder.findRequiredViewAsType(source, R.id.tv_send_tel, "field 'tvSendTel'", TextView.class);
    target.etSendName = finder.findRequiredViewAsType(source, R.id.et_send_name, "field 'etSendName'", EditText.class);
    target.etSendTel = finder.findRequiredViewAsType(source, R.id.et_send_tel, "field 'etSendTel'", EditText.class);
    // right_tv is found with findRequiredView alone, because it needs a click handler but no typed
    // field in the activity.
    view = finder.findRequiredView(source, R.id.right_tv, "method 'OnClick'");
    view2131558890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSendTitle = null;
    target.tvSendTel = null;
    target.etSendName = null;
    target.etSendTel = null;

    view2131558890.setOnClickListener(null);
    view2131558890 = null;

    // Nulled last, so a later unbind call fails at the guard instead of touching the cleared
    // listener field.
    this.target = null;
  }
}
