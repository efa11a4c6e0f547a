/*
 * Wires a WaitPayActivity to its views. Seven fields are stored in the activity: the three payment
 * icons, the total price, both addresses and the show-price text. Six views send their clicks to
 * the activity's single OnClick: show price, submit, the ll_cash, ll_weixin and ll_zhifubao rows,
 * and the back icon. The binding holds its own references to those six views so that unbind can
 * detach every listener, and unbind may run only once.
 */
package com.melrovo.passenger.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.melrovo.passenger.R;

public class WaitPayActivity_ViewBinding<T extends WaitPayActivity> implements Unbinder {
  protected T target;

  private View submitView;
  private View tvShowPriceView;
  private View llCashView;
  private View llWeixinView;
  private View llZhifubaoView;
  private View leftIvView;

  public WaitPayActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The three payment icons are fields only. The ll_cash, ll_weixin and ll_zhifubao rows further
    // down are the views that take the clicks.
    target.ivWX = finder.findRequiredViewAsType(source, R.id.iv_weixin, "field 'ivWX'", ImageView.class);
    target.ivZFB = finder.findRequiredViewAsType(source, R.id.iv_zhifubao, "field 'ivZFB'", ImageView.class);
    target.ivCash = finder.findRequiredViewAsType(source, R.id.iv_cash, "field 'ivCash'", ImageView.class);
    // Each lookup fails at once if the id is missing or the view has another type, naming the
    // field in the message.
    target.tvTotalPrice = finder.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvStartAddress = finder.findRequiredViewAsType(source, R.id.start_address, "field 'tvStartAddress'", TextView.class);
    target.tvDownAddress = finder.findRequiredViewAsType(source, R.id.tv_down_address, "field 'tvDownAddress'", TextView.class);
    // tv_show_price is both a field (tvShowPirce) and a click source, so it is found once, cast
    // for the field and kept for unbind.
    view = finder.findRequiredView(source, R.id.tv_show_price, "field 'tvShowPirce' and method 'OnClick'");
    target.tvShowPirce = finder.castView(view, R.id.tv_show_price, "field 'tvShowPirce'", TextView.class);
    tvShowPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Submit, the three payment rows and the back icon are click sources only.
    view = finder.findRequiredView(source, R.id.submit, "method 'OnClick'");
    submitView = view;
    // Every listener passes the tapped view to the same target.OnClick after rapid repeat taps are
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_cash, "method 'OnClick'");
    llCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_weixin, "method 'OnClick'");
    llWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_zhifubao, "method 'OnClick'");
    llZhifubaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.left_iv, "method 'OnClick'");
    leftIvView = view;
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
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // These release the activity's view fields; the six click views are handled separately below.
    target.ivWX = null;
    target.ivZFB = null;
    target.ivCash = null;
    target.tvTotalPrice = null;
    target.tvStartAddress = null;
    target.tvDownAddress = null;
    target.tvShowPirce = null;

    // Each click view loses its listener before its reference is dropped, so none of them can call
    // into the activity afterwards.
    submitView.setOnClickListener(null);
    submitView = null;
    tvShowPriceView.setOnClickListener(null);
    tvShowPriceView = null;
    llCashView.setOnClickListener(null);
    llCashView = null;
    llWeixinView.setOnClickListener(null);
    llWeixinView = null;
    llZhifubaoView.setOnClickListener(null);
    llZhifubaoView = null;
    leftIvView.setOnClickListener(null);
    leftIvView = null;

    this.target = null;
  }
}
