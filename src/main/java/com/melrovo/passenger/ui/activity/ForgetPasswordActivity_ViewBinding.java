/*
 * Binds the password-reset screen's views to its fields and wires the request-code label and both
 * buttons to the activity's single OnClick, which tells them apart by view id. For each clickable
 * view the constructor keeps the raw view in a private field, because the listener must later be
 * removed from that same object. unbind reverses all of this and refuses a second call.
 */
package com.melrovo.passenger.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.melrovo.passenger.R;
import com.zhy.autolayout.AutoLinearLayout;

public class ForgetPasswordActivity_ViewBinding<T extends ForgetPasswordActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks a binding that has already
   * been cleared.
   */
  protected T target;

  private View tvRequestCodeForgetView;
  private View btnForgetNextView;
  private View btnForgetConfirmView;

  public ForgetPasswordActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.etForgetTel = finder.findRequiredViewAsType(source, R.id.et_forget_tel, "field 'etForgetTel'", EditText.class);
    target.etCheckCode = finder.findRequiredViewAsType(source, R.id.et_forget_password, "field 'etCheckCode'", EditText.class);
    View view;
    // Each clickable view is looked up once and used for both the typed field and the listener.
    // The description string only labels the error raised when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.tv_request_code_forget, "field 'tvRequestCodeForget' and method 'OnClick'");
    target.tvRequestCodeForget = finder.castView(view, R.id.tv_request_code_forget, "field 'tvRequestCodeForget'", TextView.class);
    tvRequestCodeForgetView = view;
    // The debouncing listener ignores further clicks that arrive before it is enabled again, so a
    // quick double tap runs OnClick once and sends one code request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_forget_next, "field 'btnForgetNext' and method 'OnClick'");
    target.btnForgetNext = finder.castView(view, R.id.btn_forget_next, "field 'btnForgetNext'", Button.class);
    btnForgetNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.llForgetPassword = finder.findRequiredViewAsType(source, R.id.ll_forget_password, "field 'llForgetPassword'", AutoLinearLayout.class);
    target.etForgetNewPassword = finder.findRequiredViewAsType(source, R.id.et_forget_new_password, "field 'etForgetNewPassword'", EditText.class);
    target.etForgetConfirmPassword = finder.findRequiredViewAsType(source, R.id.et_forget_confirm_password, "field 'etForgetConfirmPassword'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_forget_confirm, "field 'btnForgetConfirm' and method 'OnClick'");
    target.btnForgetConfirm = finder.castView(view, R.id.btn_forget_confirm, "field 'btnForgetConfirm'", Button.class);
    btnForgetConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.llForgetPasswordAmend = finder.findRequiredViewAsType(source, R.id.ll_forget_password_amend, "field 'llForgetPasswordAmend'", AutoLinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etForgetTel = null;
    target.etCheckCode = null;
    target.tvRequestCodeForget = null;
    target.btnForgetNext = null;
    target.llForgetPassword = null;
    target.etForgetNewPassword = null;
    target.etForgetConfirmPassword = null;
    target.btnForgetConfirm = null;
    target.llForgetPasswordAmend = null;

    // Listeners are removed from the stored views so those views no longer refer back to the
    // activity.
    tvRequestCodeForgetView.setOnClickListener(null);
    tvRequestCodeForgetView = null;
    btnForgetNextView.setOnClickListener(null);
    btnForgetNextView = null;
    btnForgetConfirmView.setOnClickListener(null);
    btnForgetConfirmView = null;

    this.target = null;
  }
}
