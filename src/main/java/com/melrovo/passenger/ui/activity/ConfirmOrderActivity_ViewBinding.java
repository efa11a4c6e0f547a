/*
 * Connects a ConfirmOrderActivity to the views in its layout. The constructor looks up each
 * required view and stores typed references in the activity's fields. It also attaches a
 * debouncing click listener that forwards every tap to the activity's single OnClick method, where
 * the clicked view decides what happens. A view that needs both a field and a click is looked up
 * once and used for both. A view that needs only a click is kept just in this class's private
 * fields. unbind undoes all of this: it nulls the activity's fields, removes each listener and
 * drops the target, and it may succeed only once per binding.
 */
package com.melrovo.passenger.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.melrovo.passenger.R;

public class ConfirmOrderActivity_ViewBinding<T extends ConfirmOrderActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind. A null value here is what marks the
   * binding as already released.
   */
  protected T target;

  /**
   * There are sixteen private view fields, one for each view given a click listener. They exist so
   * unbind can remove every listener, including those on views the activity holds no field for.
   */
  private View view2131558657;

  private View view2131558892;

  private View view2131558894;

  private View view2131558896;

  private View view2131558921;

  private View view2131558655;

  private View view2131558663;

  private View view2131558908;

  private View view2131558910;

  private View view2131558649;

  private View view2131558652;

  private View view2131558895;

  private View view2131559067;

  private View view2131559068;

  private View view2131558890;

  private View view2131558889;

  /**
   * Each lookup is marked required, and its description string names the field or method involved.
   * ButterKnife uses that string in the error it raises when the view is missing from source, so a
   * layout without any one of these ids fails at bind time.
   */
  public ConfirmOrderActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView is used where the same view both fills a field and
    // takes a click. One lookup serves both, and the untyped reference is kept for the listener.
    view = finder.findRequiredView(source, R.id.give_change, "field 'llGiveChange' and method 'OnClick'");
    target.llGiveChange = finder.castView(view, R.id.give_change, "field 'llGiveChange'", LinearLayout.class);
    view2131558657 = view;
    // The debouncing listener drops further clicks until it re-enables itself on the next
    // main-thread cycle. A rapid double tap therefore reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls the same OnClick(View) and passes the clicked
        // view, so the activity must branch on its id.
        target.OnClick(p0);
      }
    });
    // findRequiredViewAsType does lookup and cast in one step. It is used for views that need only
    // a field and no listener.
    target.tvStartTime = finder.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = finder.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.mContainerLayout = finder.findRequiredViewAsType(source, R.id.ll_middle_address_container, "field 'mContainerLayout'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.tv_start_point, "field 'tvStartPoint' and method 'OnClick'");
    target.tvStartPoint = finder.castView(view, R.id.tv_start_point, "field 'tvStartPoint'", TextView.class);
    view2131558892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_end_point, "field 'tvEndPoint' and method 'OnClick'");
    target.tvEndPoint = finder.castView(view, R.id.tv_end_point, "field 'tvEndPoint'", TextView.class);
    view2131558894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvSendName = finder.findRequiredViewAsType(source, R.id.tv_send_name, "field 'tvSendName'", TextView.class);
    target.tvReceiverName = finder.findRequiredViewAsType(source, R.id.tv_receiver_name, "field 'tvReceiverName'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_choose_driver, "field 'ivChooseDriver' and method 'OnClick'");
    target.ivChooseDriver = finder.castView(view, R.id.iv_choose_driver, "field 'ivChooseDriver'", ImageView.class);
    view2131558896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_send_my_driver, "field 'ivSendMyDriver' and method 'OnClick'");
    target.ivSendMyDriver = finder.castView(view, R.id.iv_send_my_driver, "field 'ivSendMyDriver'", ImageView.class);
    view2131558921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvBaseService = finder.findRequiredViewAsType(source, R.id.tv_base_service, "field 'tvBaseService'", TextView.class);
    target.tvUpdateService = finder.findRequiredViewAsType(source, R.id.tv_update_service, "field 'tvUpdateService'", TextView.class);
    target.etRemark = finder.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.tvCouponPrice = finder.findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'tvCouponPrice'", TextView.class);
    target.tvEstimatedPrice = finder.findRequiredViewAsType(source, R.id.tv_estimated_price, "field 'tvEstimatedPrice'", TextView.class);
    target.tvChanges = finder.findRequiredViewAsType(source, R.id.tv_changes, "field 'tvChanges'", TextView.class);
    target.tvReducePrice = finder.findRequiredViewAsType(source, R.id.tv_reduce_price, "field 'tvReducePrice'", TextView.class);
    target.tvTotalPrice = finder.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.ivTimeGo = finder.findRequiredViewAsType(source, R.id.iv_time_go, "field 'ivTimeGo'", ImageView.class);
    view = finder.findRequiredView(source, R.id.ll_coupon, "field 'llCoupon' and method 'OnClick'");
    target.llCoupon = finder.castView(view, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
    view2131558655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // From here on, views are looked up only for their clicks. The activity has no field for them,
    // so this binding holds the only reference.
    view = finder.findRequiredView(source, R.id.submit_order, "method 'OnClick'");
    view2131558663 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_base_service, "method 'OnClick'");
    view2131558908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_update, "method 'OnClick'");
    view2131558910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_picktime_start, "method 'OnClick'");
    view2131558649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_picktime_end, "method 'OnClick'");
    view2131558652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_common_address_add, "method 'OnClick'");
    view2131558895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_send, "method 'OnClick'");
    view2131559067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_receiver, "method 'OnClick'");
    view2131559068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.right_tv, "method 'OnClick'");
    view2131558890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.left_iv, "method 'OnClick'");
    view2131558889 = view;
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
    // A second call throws here, because the first call nulls this.target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's fields stops it from reaching views of a layout that is no longer
    // bound. Any later use then shows up as a null reference.
    target.llGiveChange = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.mContainerLayout = null;
    target.tvStartPoint = null;
    target.tvEndPoint = null;
    target.tvSendName = null;
    target.tvReceiverName = null;
    target.ivChooseDriver = null;
    target.ivSendMyDriver = null;
    target.tvBaseService = null;
    target.tvUpdateService = null;
    target.etRemark = null;
    target.tvCouponPrice = null;
    target.tvEstimatedPrice = null;
    target.tvChanges = null;
    target.tvReducePrice = null;
    target.tvTotalPrice = null;
    target.ivTimeGo = null;
    target.llCoupon = null;

    // Removing each listener drops the anonymous listener object, which captures target. Without
    // this, the views would keep the activity reachable.
    view2131558657.setOnClickListener(null);
    view2131558657 = null;
    view2131558892.setOnClickListener(null);
    view2131558892 = null;
    view2131558894.setOnClickListener(null);
    view2131558894 = null;
    view2131558896.setOnClickListener(null);
    view2131558896 = null;
    view2131558921.setOnClickListener(null);
    view2131558921 = null;
    view2131558655.setOnClickListener(null);
    view2131558655 = null;
    view2131558663.setOnClickListener(null);
    view2131558663 = null;
    view2131558908.setOnClickListener(null);
    view2131558908 = null;
    view2131558910.setOnClickListener(null);
    view2131558910 = null;
    view2131558649.setOnClickListener(null);
    view2131558649 = null;
    view2131558652.setOnClickListener(null);
    view2131558652 = null;
    view2131558895.setOnClickListener(null);
    view2131558895 = null;
    view2131559067.setOnClickListener(null);
    view2131559067 = null;
    view2131559068.setOnClickListener(null);
    view2131559068 = null;
    view2131558890.setOnClickListener(null);
    view2131558890 = null;
    view2131558889.setOnClickListener(null);
    view2131558889 = null;

    // Cleared last, so the guard at the top of unbind catches any repeat call.
    this.target = null;
  }
}
