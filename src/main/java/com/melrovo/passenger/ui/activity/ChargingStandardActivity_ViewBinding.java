/*
 * Connects a ChargingStandardActivity's layout views to its bound fields and routes four views'
 * clicks to its OnClick method, then undoes both in unbind. The constructor looks each view up by
 * id through the Finder, casts it to the field's type, and keeps every clicked view in a field so
 * unbind can detach its listener. Each listener is a DebouncingOnClickListener, which filters
 * rapid repeat clicks before calling OnClick. The target is held until unbind, and a second unbind
 * throws.
 */
package com.melrovo.passenger.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.melrovo.passenger.R;

public class ChargingStandardActivity_ViewBinding<T extends ChargingStandardActivity> implements Unbinder {
  /**
   * Cleared by unbind; its null value is what marks the bindings as already gone.
   */
  protected T target;

  /**
   * The four clicked views, kept only so unbind can remove their listeners.
   */
  private View view2131558889;

  private View view2131558645;

  private View view2131558620;

  private View view2131558622;

  public ChargingStandardActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Required lookups fail with the given description when the id is missing from the layout.
    target.tvHeaderAddress = finder.findRequiredViewAsType(source, R.id.tv_header_address, "field 'tvHeaderAddress'", TextView.class);
    // left_iv is both a field and a click target, so it is found once, then cast for the field.
    view = finder.findRequiredView(source, R.id.left_iv, "field 'leftIv' and method 'OnClick'");
    target.leftIv = finder.castView(view, R.id.left_iv, "field 'leftIv'", ImageView.class);
    view2131558889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same OnClick, which tells the views apart by id.
        target.OnClick(p0);
      }
    });
    target.llViewPager = finder.findRequiredViewAsType(source, R.id.ll_viewpager, "field 'llViewPager'", LinearLayout.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.tvOriginalPrice = finder.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    target.tvOriginalKm = finder.findRequiredViewAsType(source, R.id.tv_original_km, "field 'tvOriginalKm'", TextView.class);
    target.tvOriginal = finder.findRequiredViewAsType(source, R.id.tv_original, "field 'tvOriginal'", TextView.class);
    target.tvOverStepPrice = finder.findRequiredViewAsType(source, R.id.tv_overstep_price, "field 'tvOverStepPrice'", TextView.class);
    target.tvOverStepKm = finder.findRequiredViewAsType(source, R.id.tv_overstep_km, "field 'tvOverStepKm'", TextView.class);
    target.tvOverStep = finder.findRequiredViewAsType(source, R.id.tv_overstep, "field 'tvOverStep'", TextView.class);
    target.tvLoad = finder.findRequiredViewAsType(source, R.id.tv_load, "field 'tvLoad'", TextView.class);
    target.tvAutoSize = finder.findRequiredViewAsType(source, R.id.tv_auto_size, "field 'tvAutoSize'", TextView.class);
    target.tvPriceExplain = finder.findRequiredViewAsType(source, R.id.tv_price_explain, "field 'tvPriceExplain'", TextView.class);
    target.tvAdditionalTitle1 = finder.findRequiredViewAsType(source, R.id.tv_additional_title1, "field 'tvAdditionalTitle1'", TextView.class);
    target.tvAdditionalContent1 = finder.findRequiredViewAsType(source, R.id.tv_additional_content1, "field 'tvAdditionalContent1'", TextView.class);
    target.tvAdditionalTitle2 = finder.findRequiredViewAsType(source, R.id.tv_additional_title2, "field 'tvAdditionalTitle2'", TextView.class);
    target.tvAdditionalContent2 = finder.findRequiredViewAsType(source, R.id.tv_additional_content2, "field 'tvAdditionalContent2'", TextView.class);
    target.tvAdditionalTitle3 = finder.findRequiredViewAsType(source, R.id.tv_additional_title3, "field 'tvAdditionalTitle3'", TextView.class);
    target.tvAdditionalContent3 = finder.findRequiredViewAsType(source, R.id.tv_additional_content3, "field 'tvAdditionalContent3'", TextView.class);
    // tv_title and the two arrows have no field; they are found only to attach a click listener.
    view = finder.findRequiredView(source, R.id.tv_title, "method 'OnClick'");
    view2131558645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_choose_left, "method 'OnClick'");
    view2131558620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_choose_right, "method 'OnClick'");
    view2131558622 = view;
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
    // Guard against a second unbind, after this.target has been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the activity holds no views; code reading these fields later gets null.
    target.tvHeaderAddress = null;
    target.leftIv = null;
    target.llViewPager = null;
    target.mViewPager = null;
    target.tvOriginalPrice = null;
    target.tvOriginalKm = null;
    target.tvOriginal = null;
    target.tvOverStepPrice = null;
    target.tvOverStepKm = null;
    target.tvOverStep = null;
    target.tvLoad = null;
    target.tvAutoSize = null;
    target.tvPriceExplain = null;
    target.tvAdditionalTitle1 = null;
    target.tvAdditionalContent1 = null;
    target.tvAdditionalTitle2 = null;
    target.tvAdditionalContent2 = null;
    target.tvAdditionalTitle3 = null;
    target.tvAdditionalContent3 = null;

    // Removing the listeners drops the views' references to the target.
    view2131558889.setOnClickListener(null);
    view2131558889 = null;
    view2131558645.setOnClickListener(null);
    view2131558645 = null;
    view2131558620.setOnClickListener(null);
    view2131558620 = null;
    view2131558622.setOnClickListener(null);
    view2131558622 = null;

    this.target = null;
  }
}
