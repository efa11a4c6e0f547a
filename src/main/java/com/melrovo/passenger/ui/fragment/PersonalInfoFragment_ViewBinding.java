/*
 * Fills the fragment's bound view fields from source, wires its three clickable views to OnClick,
 * and clears everything again in unbind. Each clickable view is also kept in its own field so that
 * unbind can remove its listener. Clicks go through DebouncingOnClickListener, which is
 * ButterKnife's listener for spacing out repeated taps. Every lookup is a required one, so a
 * missing view is reported using the quoted field name.
 */
package com.melrovo.passenger.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.melrovo.passenger.R;
import com.zhy.autolayout.AutoLinearLayout;

public class PersonalInfoFragment_ViewBinding<T extends PersonalInfoFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the ll_header view so unbind can detach its listener; view2131558890 and view2131558870
   * do the same for right_tv and all_personal_choose_city.
   */
  private View view2131558866;

  private View view2131558890;

  private View view2131558870;

  public PersonalInfoFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.ivPersonalHeader = finder.findRequiredViewAsType(source, R.id.iv_personal_header, "field 'ivPersonalHeader'", ImageView.class);
    // The view is looked up as a plain View first and then cast, because the same view is also
    // needed to attach the click listener.
    view = finder.findRequiredView(source, R.id.ll_header, "field 'llHeader' and method 'OnClick'");
    target.llHeader = finder.castView(view, R.id.ll_header, "field 'llHeader'", AutoLinearLayout.class);
    view2131558866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.right_tv, "field 'tvTitleRight' and method 'OnClick'");
    target.tvTitleRight = finder.castView(view, R.id.right_tv, "field 'tvTitleRight'", TextView.class);
    view2131558890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvPersonalTel = finder.findRequiredViewAsType(source, R.id.tv_personal_tel, "field 'tvPersonalTel'", TextView.class);
    target.etPersonalName = finder.findRequiredViewAsType(source, R.id.et_personal_name, "field 'etPersonalName'", EditText.class);
    view = finder.findRequiredView(source, R.id.all_personal_choose_city, "field 'allPersonalChooseCity' and method 'OnClick'");
    target.allPersonalChooseCity = finder.castView(view, R.id.all_personal_choose_city, "field 'allPersonalChooseCity'", AutoLinearLayout.class);
    view2131558870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvPersonalArea = finder.findRequiredViewAsType(source, R.id.tv_personal_area, "field 'tvPersonalArea'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, since the first one nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivPersonalHeader = null;
    target.llHeader = null;
    target.tvTitleRight = null;
    target.tvPersonalTel = null;
    target.etPersonalName = null;
    target.allPersonalChooseCity = null;
    target.tvPersonalArea = null;

    // Removing the listeners stops these views from calling into the fragment after unbinding.
    view2131558866.setOnClickListener(null);
    view2131558866 = null;
    view2131558890.setOnClickListener(null);
    view2131558890 = null;
    view2131558870.setOnClickListener(null);
    view2131558870 = null;

    this.target = null;
  }
}
