/*
 * Wires MySettingFragment to its layout. The version text and the exit-login button go into the
 * fragment's fields, and the exit button plus five setting rows each get a debounced listener that
 * forwards to the fragment's single OnClick. The saved views exist only so unbind can detach those
 * six listeners. unbind also clears both fields and then target, so a second call throws.
 */
package com.melrovo.passenger.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.melrovo.passenger.R;

public class MySettingFragment_ViewBinding<T extends MySettingFragment> implements Unbinder {
  protected T target;

  private View llUserAgreementView;
  private View llDisclaimerView;
  private View llAboutUsView;
  /**
   * Each row view is kept only for unbind; the fragment holds no field for the rows.
   */
  private View llClearRomView;
  private View llVersionView;
  private View btnExitLoginView;

  public MySettingFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvVersion = finder.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    // The exit button is both a field and a click source, so it is found once and cast to Button,
    // and the same view gets the listener.
    view = finder.findRequiredView(source, R.id.btn_exit_login, "field 'btnExitLogin' and method 'OnClick'");
    target.btnExitLogin = finder.castView(view, R.id.btn_exit_login, "field 'btnExitLogin'", Button.class);
    btnExitLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // unbind releases the exit button last even though it is bound first; each release stands
    // alone, so the order has no effect.
    view = finder.findRequiredView(source, R.id.ll_user_agreement, "method 'OnClick'");
    llUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_disclaimer, "method 'OnClick'");
    llDisclaimerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_about_us, "method 'OnClick'");
    llAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_clear_rom, "method 'OnClick'");
    llClearRomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_version, "method 'OnClick'");
    llVersionView = view;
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

    // Nulling the fields drops the fragment's references to views of a layout that is going away.
    target.tvVersion = null;
    target.btnExitLogin = null;

    llUserAgreementView.setOnClickListener(null);
    llUserAgreementView = null;
    llDisclaimerView.setOnClickListener(null);
    llDisclaimerView = null;
    llAboutUsView.setOnClickListener(null);
    llAboutUsView = null;
    llClearRomView.setOnClickListener(null);
    llClearRomView = null;
    llVersionView.setOnClickListener(null);
    llVersionView = null;
    btnExitLoginView.setOnClickListener(null);
    btnExitLoginView = null;

    this.target = null;
  }
}
