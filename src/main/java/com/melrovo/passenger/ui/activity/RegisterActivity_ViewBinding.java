/*
 * Connects the registration layout's views to a RegisterActivity. The constructor looks up each
 * view by id in source and fills the activity's fields. Three views, the request-code text, the
 * register button and the agreement link, get a debounced listener that calls target.OnClick. The
 * register button and the agreement link are only given listeners, not fields. unbind clears the
 * fields, removes the listeners and drops the target, and it may run only once.
 */
package com.melrovo.passenger.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.melrovo.passenger.R;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  protected T target;

  /**
   * The three view fields exist only so unbind can remove the click listeners it set on them.
   */
  private View view2131558724;

  private View view2131558725;

  private View view2131558718;

  public RegisterActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.etTel = finder.findRequiredViewAsType(source, R.id.et_register_tel, "field 'etTel'", EditText.class);
    target.etPW = finder.findRequiredViewAsType(source, R.id.et_register_password, "field 'etPW'", EditText.class);
    target.etCheckCode = finder.findRequiredViewAsType(source, R.id.et_check_code, "field 'etCheckCode'", EditText.class);
    // The quoted text names both the field and the method, and it appears in the error raised when
    // the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.tv_register_request_code, "field 'tvRequestCode' and method 'OnClick'");
    target.tvRequestCode = finder.castView(view, R.id.tv_register_request_code, "field 'tvRequestCode'", TextView.class);
    view2131558724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvRegisterUserAgreement = finder.findRequiredViewAsType(source, R.id.tv_register_user_agreement, "field 'tvRegisterUserAgreement'", TextView.class);
    target.etConfirmRegisterPassword = finder.findRequiredViewAsType(source, R.id.et_confirm_register_password, "field 'etConfirmRegisterPassword'", EditText.class);
    // This lookup names only the method because the activity has no field for the register button.
    view = finder.findRequiredView(source, R.id.btn_register, "method 'OnClick'");
    view2131558725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_user_agreement, "method 'OnClick'");
    view2131558718 = view;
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
    // After the first unbind, target is null, so any later call throws IllegalStateException here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.etTel = null;
    target.etPW = null;
    target.etCheckCode = null;
    target.tvRequestCode = null;
    target.tvRegisterUserAgreement = null;
    target.etConfirmRegisterPassword = null;

    // Removing each listener before dropping its view reference means the views no longer point
    // back to the activity.
    view2131558724.setOnClickListener(null);
    view2131558724 = null;
    view2131558725.setOnClickListener(null);
    view2131558725 = null;
    view2131558718.setOnClickListener(null);
    view2131558718 = null;

    this.target = null;
  }
}
