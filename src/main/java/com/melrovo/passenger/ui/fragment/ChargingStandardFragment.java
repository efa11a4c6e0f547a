/*
 * Shows one vehicle type's name and image on a charge-rate page. Callers create it through
 * newInstance, which stores the CarTypeBean in the argument bundle under KEY. initViewsAndEvents
 * then reads the bean back and fills tvCar and ivCar. The fragment has no presenter and does not
 * bind to the event bus.
 */
package com.melrovo.passenger.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.melrovo.passenger.R;
import com.melrovo.passenger.base.BaseMvpFragment;
import com.melrovo.passenger.base.BasePresenter;
import com.melrovo.passenger.model.bean.CarTypeBean;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.utils.ImageLoader;

public class ChargingStandardFragment extends BaseMvpFragment {
    private CarTypeBean mBean;
    @BindView(R.id.tv_car)
    TextView tvCar;
    @BindView(R.id.iv_car)
    ImageView ivCar;
    /**
     * Bundle key shared by newInstance and initViewsAndEvents. The two must use the same key or
     * the bean comes back null.
     */
    private static final String KEY = "ChargingStandardFragment";


    public static ChargingStandardFragment newInstance(CarTypeBean carTypeBean) {
        Bundle bundle = new Bundle();
        // Stored as Serializable in the arguments, so the bean is available again when the
        // fragment is recreated.
        bundle.putSerializable(KEY, carTypeBean);
        ChargingStandardFragment fragment = new ChargingStandardFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        // Requires creation through newInstance. A fragment built without these arguments fails
        // here.
        mBean = (CarTypeBean) getArguments().get(KEY);
        Log.e("TAG", "=======ChargingStandardFragment=========>" + mBean.toString());
        tvCar.setText(mBean.getAotoTypeName());
        // Loads the image named by the bean's image value into ivCar through ImageLoader.
        ImageLoader.load(mContext, mBean.getAutoImg(), ivCar);

    }

    @Override
    protected BasePresenter registrPresenter() {
        // Returning null means this screen has no presenter.
        return null;
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_charging_standard;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }
}
