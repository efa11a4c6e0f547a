/*
 * Fills the fragment's tvCar and ivCar from the source view on construction and sets them back to
 * null in unbind, so the fragment holds no views after teardown.
 */
package com.melrovo.passenger.ui.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.melrovo.passenger.R;

public class ChargingStandardFragment_ViewBinding<T extends ChargingStandardFragment> implements Unbinder {
  protected T target;

  public ChargingStandardFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type. The quoted
    // field name appears in that error.
    target.tvCar = finder.findRequiredViewAsType(source, R.id.tv_car, "field 'tvCar'", TextView.class);
    target.ivCar = finder.findRequiredViewAsType(source, R.id.iv_car, "field 'ivCar'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCar = null;
    target.ivCar = null;

    this.target = null;
  }
}
