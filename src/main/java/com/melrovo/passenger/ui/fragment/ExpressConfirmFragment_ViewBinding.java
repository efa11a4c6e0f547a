/*
 * Binds ExpressConfirmFragment's annotated view fields and routes clicks on four views to its
 * OnClick method; unbind reverses both. The constructor resolves each required view from source,
 * casts it and assigns it to the fragment. A missing view fails with the quoted field description.
 * Each view with a click handler is also stored here so unbind can detach its listener. Every
 * listener extends Butter Knife's DebouncingOnClickListener, which filters rapid repeat clicks,
 * and forwards to target.OnClick.
 */
package com.melrovo.passenger.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.melrovo.passenger.R;
import com.zhy.autolayout.AutoLinearLayout;

public class ExpressConfirmFragment_ViewBinding<T extends ExpressConfirmFragment> implements Unbinder {
    /**
     * Cleared by unbind; null then marks the binding as already released.
     */
    protected T target;
    /**
     * These four views are kept only so unbind can remove their click listeners.
     */
    private View expressConfirmBtnView;
    private View allServiceAreaView;
    private View llExpressView;
    private View tvAreaDetailsView;

    /**
     * The four listener classes are identical; each forwards to the same OnClick method.
     */
    class ConfirmBtnClickListener extends DebouncingOnClickListener {
        ConfirmBtnClickListener() {
        }

        public void doClick(View p0) {
            target.OnClick(p0);
        }
    }

    class AreaDetailsClickListener extends DebouncingOnClickListener {
        AreaDetailsClickListener() {
        }

        public void doClick(View p0) {
            target.OnClick(p0);
        }
    }

    class ExpressClickListener extends DebouncingOnClickListener {
        ExpressClickListener() {
        }

        public void doClick(View p0) {
            target.OnClick(p0);
        }
    }

    class ServiceAreaClickListener extends DebouncingOnClickListener {
        ServiceAreaClickListener() {
        }

        public void doClick(View p0) {
            target.OnClick(p0);
        }
    }

    public ExpressConfirmFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        target.tvExpressService = finder.findRequiredViewAsType(source, R.id.tv_express_service, "field 'tvExpressService'", TextView.class);
        target.spExpressName = finder.findRequiredViewAsType(source, R.id.sp_express_name, "field 'spExpressName'", Spinner.class);
        // The view is looked up once and used for both the field and the click listener, so the
        // error text names both.
        View view = finder.findRequiredView(source, R.id.express_confirm_btn, "field 'btExpressConfirm' and method 'OnClick'");
        target.btExpressConfirm = finder.castView(view, R.id.express_confirm_btn, "field 'btExpressConfirm'", Button.class);
        this.expressConfirmBtnView = view;
        view.setOnClickListener(new ConfirmBtnClickListener());
        target.etExpressName = finder.findRequiredViewAsType(source, R.id.et_express_name, "field 'etExpressName'", EditText.class);
        target.etExpressTel = finder.findRequiredViewAsType(source, R.id.et_express_tel, "field 'etExpressTel'", EditText.class);
        target.tvServiceArea = finder.findRequiredViewAsType(source, R.id.tv_service_area, "field 'tvServiceArea'", TextView.class);
        view = finder.findRequiredView(source, R.id.tv_area_details, "field 'tvAreaDetails' and method 'OnClick'");
        target.tvAreaDetails = finder.castView(view, R.id.tv_area_details, "field 'tvAreaDetails'", TextView.class);
        this.tvAreaDetailsView = view;
        view.setOnClickListener(new AreaDetailsClickListener());
        view = finder.findRequiredView(source, R.id.ll_express, "field 'llExpress' and method 'OnClick'");
        target.llExpress = finder.castView(view, R.id.ll_express, "field 'llExpress'", AutoLinearLayout.class);
        this.llExpressView = view;
        view.setOnClickListener(new ExpressClickListener());
        // all_service_area has no field in the fragment; it is bound for its click only.
        view = finder.findRequiredView(source, R.id.all_service_area, "method 'OnClick'");
        this.allServiceAreaView = view;
        view.setOnClickListener(new ServiceAreaClickListener());
    }

    /**
     * May run once; a second call throws because target is already null. Nulling the fields and
     * detaching the listeners stops the fragment and the views from keeping references to each
     * other.
     */
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.tvExpressService = null;
        target.spExpressName = null;
        target.btExpressConfirm = null;
        target.etExpressName = null;
        target.etExpressTel = null;
        target.tvServiceArea = null;
        target.tvAreaDetails = null;
        target.llExpress = null;
        this.expressConfirmBtnView.setOnClickListener(null);
        this.expressConfirmBtnView = null;
        this.tvAreaDetailsView.setOnClickListener(null);
        this.tvAreaDetailsView = null;
        this.llExpressView.setOnClickListener(null);
        this.llExpressView = null;
        this.allServiceAreaView.setOnClickListener(null);
        this.allServiceAreaView = null;
        this.target = null;
    }
}
