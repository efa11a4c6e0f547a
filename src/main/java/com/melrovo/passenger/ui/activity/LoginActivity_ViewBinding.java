/*
 * Binds the login screen's two inputs and four clickable views to the activity's fields. Clicks on
 * the login button and the three text links go to the activity's single OnClick, which branches by
 * view id. The four clickable views are also kept in private fields so unbind can take their
 * listeners off again before clearing the target.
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

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  private View btnLoginView;
  private View tvQuickLoginView;
  private View tvForgetPasswordView;
  private View tvRegisterView;

  public LoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.etLoginTel = finder.findRequiredViewAsType(source, R.id.et_login_tel, "field 'etLoginTel'", EditText.class);
    target.etLoginPassword = finder.findRequiredViewAsType(source, R.id.et_login_password, "field 'etLoginPassword'", EditText.class);
    View view;
    // The same looked-up view feeds both the typed field and the listener. A missing id in the
    // layout fails the whole bind with an error naming this field and method.
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'OnClick'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    // Repeat taps that arrive before the debouncing listener is enabled again are ignored, so one
    // tap on login sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_quick_login, "field 'tvQuickLogin' and method 'OnClick'");
    target.tvQuickLogin = finder.castView(view, R.id.tv_quick_login, "field 'tvQuickLogin'", TextView.class);
    tvQuickLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'OnClick'");
    target.tvForgetPassword = finder.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    tvForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'OnClick'");
    target.tvRegister = finder.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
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
    // Throws on a second call, because the first call already nulled the target and the stored
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etLoginTel = null;
    target.etLoginPassword = null;
    target.btnLogin = null;
    target.tvQuickLogin = null;
    target.tvForgetPassword = null;
    target.tvRegister = null;

    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvQuickLoginView.setOnClickListener(null);
    tvQuickLoginView = null;
    tvForgetPasswordView.setOnClickListener(null);
    tvForgetPasswordView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;

    // The target is nulled last, and its null value is what the guard above checks.
    this.target = null;
  }
}
