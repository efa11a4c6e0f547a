/*
 * Drives the confirm screen: initViewsAndEvents reads the trip from the hosting activity's intent,
 * sets up the horizontal car-type list and asks the presenter for the available types. When they
 * arrive, or when the user picks a type in the list or in the full-list popup,
 * chooseCarTypeAndShow resets the estimate and fires two presenter requests whose callbacks fill
 * in the start price and the estimated total. Submit is refused until that estimate has arrived,
 * then hands the trip, distance and estimate to the order screen. The map view is created in
 * onViewCreated and gets its lifecycle calls forwarded from the fragment's own.
 */
package com.melrovo.passenger.ui.fragment.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.base.ViewHolder;
import com.events.OnItemClickListeners;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.utils.ToastUtils;
import com.melrovo.passenger.R;
import com.melrovo.passenger.base.BaseMvpFragment;
import com.melrovo.passenger.base.BasePresenter;
import com.melrovo.passenger.map.lib.RouteTask;
import com.melrovo.passenger.model.bean.AddCommonAddressBean;
import com.melrovo.passenger.model.bean.CarPriceDetialsBean;
import com.melrovo.passenger.model.bean.CarTypeBean;
import com.melrovo.passenger.model.bean.FuturePricesBean;
import com.melrovo.passenger.presenter.Contract.FuturePricesContract;
import com.melrovo.passenger.presenter.FuturePricesPresenter;
import com.melrovo.passenger.ui.activity.ChargingStandardActivity;
import com.melrovo.passenger.ui.activity.ConfirmOrderActivity;
import com.melrovo.passenger.ui.adapter.ChooseCarAdatper;
import com.melrovo.passenger.ui.widgets.ChooseAllCarPopupWindow;
import com.melrovo.passenger.util.UserController;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Confirm use-car (hosted by ConfirmUseCarActivity): shows the trip from the intent's "bean" on
 * the map, lets the user change the car type, estimates the price of the trip for that type and
 * goes on to ConfirmOrderActivity as an immediate order.
 */
public class CallCarConfirmFragment extends BaseMvpFragment implements OnItemClickListeners, FuturePricesContract.View {

    @BindView(R.id.recyclerview_main)
    RecyclerView mRecyclerView;
    @BindView(R.id.view_call_car)
    View viewCallCar;
    @BindView(R.id.framelayout_rv)
    AutoRelativeLayout rlRecyclerView;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.tv_car_weight)
    TextView tvCarWeight;
    @BindView(R.id.tv_car_standard)
    TextView tvCarStandard;
    @BindView(R.id.tv_car_price)
    TextView tvCarPrice;
    @BindView(R.id.tv_estimated_price)
    TextView tvEstimatedPrice;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.linear_bottom)
    LinearLayout bottomLinearLayout;
    @BindView(R.id.ll_show_price)
    LinearLayout llShowPrice;
    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.main_car_detials)
    AutoLinearLayout alltMainCarDetials;

    /**
     * The same instance is handed to the base class in registrPresenter, so calls made here and
     * the callbacks below go through one presenter.
     */
    private FuturePricesPresenter mPresenter;
    private AMap mAmap;
    private ChooseCarAdatper mAdapter;
    /**
     * Car types from the last queryAutoTypeSuccess. This one list object is given to the adapter
     * and to each popup, and item clicks and event 1025 carry positions in it.
     */
    private List<CarTypeBean> list = new ArrayList<>();
    private ChooseAllCarPopupWindow mChooseAllCarPopupWindow;
    /**
     * The trip from the home screen; its chooseType follows the type chosen here.
     */
    private AddCommonAddressBean addBean;
    private String cityCode;
    /**
     * Type code of the current choice, seeded from the trip and replaced by each pick; it decides
     * which type is preselected when the list arrives.
     */
    private String chooseCarType;
    private int chooseCarPosition;
    /**
     * Start of the trip, used for the first camera position, the start marker and the locate
     * button.
     */
    private LatLng mStartPosition;
    /**
     * Straight-line length of the trip in whole km, rounded up, at least 1.
     */
    private int distance;
    /**
     * The estimate for the chosen type; null while it is being fetched.
     */
    private FuturePricesBean futurePricesBean;

    @Override
    protected BasePresenter registrPresenter() {
        // Created with this fragment as its view, so the success and fail callbacks below come
        // back here.
        mPresenter = new FuturePricesPresenter(mContext, this);
        return mPresenter;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initTitle(true, true, false, false, false, R.mipmap.back, "确认用车", -1, null, null);
        registerBack();
        // The activity must put an AddCommonAddressBean under "bean". Its coordinates are strings,
        // parsed to doubles here and in setUpMap.
        addBean = (AddCommonAddressBean) getActivity().getIntent().getSerializableExtra("bean");
        cityCode = addBean.getCityCode();
        chooseCarType = addBean.getChooseType();
        mStartPosition = new LatLng(Double.parseDouble(addBean.getStartLat()), Double.parseDouble(addBean.getStartLon()));
        // Computed once here and sent unchanged with every estimate request and to the order
        // screen.
        distance = RouteTask.getInstance(mContext).distanceKm(addBean);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter starts on the empty list and reports taps to onItemClick through this
        // fragment.
        mAdapter = new ChooseCarAdatper(list, mContext, this);
        mRecyclerView.setAdapter(mAdapter);

        // Nothing is selected until the types arrive in queryAutoTypeSuccess.
        mPresenter.queryAutoType();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpMap(savedInstanceState);
    }

    /**
     * Centres the map on the start and marks the start and the end.
     */
    private void setUpMap(@Nullable Bundle savedInstanceState) {
        // MapView needs onCreate with the saved state before getMap; onResume, onPause,
        // onSaveInstanceState and onDestroyView below forward the rest of its lifecycle.
        mMapView.onCreate(savedInstanceState);
        mAmap = mMapView.getMap();
        mAmap.getUiSettings().setZoomControlsEnabled(false);
        mAmap.getUiSettings().setTiltGesturesEnabled(false);
        // This reads mStartPosition, so initViewsAndEvents must have set it before onViewCreated
        // calls setUpMap.
        mAmap.moveCamera(CameraUpdateFactory.newLatLngZoom(mStartPosition, 16));
        mAmap.addMarker(new MarkerOptions().position(mStartPosition)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.home_location)));
        // Start and end use the same icon, so on the map they differ only by position.
        mAmap.addMarker(new MarkerOptions()
                .position(new LatLng(Double.parseDouble(addBean.getEndLat()), Double.parseDouble(addBean.getEndLon())))
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.home_location)));
    }

    @OnClick({R.id.iv_location,
            R.id.submit,
            R.id.ll_show_price,
            R.id.main_car_detials,
            R.id.iv_express_service,
            R.id.iv_main_showall,
            R.id.iv_refresh})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_location:
                // Recentres on the start while keeping the current zoom level.
                mAmap.animateCamera(CameraUpdateFactory.newLatLngZoom(mStartPosition, mAmap.getCameraPosition().zoom));
                break;
            case R.id.iv_refresh:
                // Turns the map back to bearing 0, leaving position and zoom as they are.
                mAmap.animateCamera(CameraUpdateFactory.changeBearing(0f));
                break;
            case R.id.iv_express_service:
                readyGoContainer(1);
                break;
            case R.id.iv_main_showall:
                // A new popup is built on every tap over the shared list; picks made in it reach
                // onEventComming rather than onItemClick.
                mChooseAllCarPopupWindow = new ChooseAllCarPopupWindow(mContext, null, 0, list);
                mChooseAllCarPopupWindow.showAsDropDown(viewCallCar);
                break;
            case R.id.main_car_detials:
                // Hides the details panel; the next start-price answer shows it again.
                alltMainCarDetials.setVisibility(View.INVISIBLE);
                break;
            case R.id.ll_show_price:
                readyGo(ChargingStandardActivity.class);
                break;
            case R.id.submit:
                // futurePricesBean is null from each new pick until queryPriceSuccess, so this
                // blocks ordering with no estimate or with an estimate still pending for the new
                // type.
                if (futurePricesBean == null) {
                    ToastUtils.toast(mContext, "正在计算价格，请稍候");
                    return;
                }
                // Written again so the bean sent on carries the type shown on screen.
                addBean.setChooseType(chooseCarType);
                Bundle bundle = new Bundle();
                bundle.putSerializable("orderBean", addBean);
                bundle.putInt("distance", distance);
                bundle.putSerializable("priceBean", futurePricesBean);
                bundle.putBoolean("isOrder", false);
                readyGo(ConfirmOrderActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(ViewHolder viewHolder, Object data, int position) {
        // Only the position is used; the item is looked up in list again.
        chooseCarTypeAndShow(position);
    }

    /**
     * Marks the type, shows its load and size, and asks for its start price and for the trip's
     * estimate.
     */
    private void chooseCarTypeAndShow(int position) {
        // Precondition: position must index list, since both item taps and event 1025 supply
        // positions in it.
        chooseCarPosition = position;
        chooseCarType = list.get(position).getAutoType();
        addBean.setChooseType(chooseCarType);
        alltMainCarDetials.setVisibility(View.INVISIBLE);
        tvCarWeight.setText(list.get(position).getLoad());
        tvCarStandard.setText(list.get(position).getAutoSize());
        // Clearing the estimate first keeps submit blocked until the new type's price arrives.
        futurePricesBean = null;
        tvEstimatedPrice.setText("");
        // Two separate requests: queryChargeStandardSuccess fills in the start price and reopens
        // the panel, and queryPriceSuccess fills in the estimate.
        mPresenter.queryChargeStandard(cityCode, chooseCarType);
        mPresenter.valuationEstimate(UserController.getCurrentUserInfo().getUserId(),
                UserController.getCurrentUserInfo().getToken(), distance, cityCode, chooseCarType);
        // notifyDataSetChanged rebinds every item after the adapter is given the new position.
        mAdapter.setTagPosition(position);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // 1025: a type picked in ChooseAllCarPopupWindow; the data is its position in the list.
        if (eventCenter.getEventCode() == 1025) {
            // The event data must be an Integer position; any other type fails the cast.
            chooseCarTypeAndShow((int) eventCenter.getData());
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    /*************************************车型*********************************************/
    @Override
    public void queryAutoTypeSuccess(List<CarTypeBean> carTypeBeans) {
        list.clear();
        list.addAll(carTypeBeans);
        // The home screen's type is preselected; the first type if it is not in the list.
        int position = 0;
        // Example: with types A, B and C and chooseCarType B, position becomes 1; with a type not
        // in the list, position stays 0 and A is chosen.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getAutoType().equals(chooseCarType)) {
                position = i;
                break;
            }
        }
        chooseCarTypeAndShow(position);
    }

    @Override
    public void queryAutoTypeFail(String msg) {
        // On failure the list stays as it was, so no type is chosen and no estimate is requested.
        ToastUtils.toast(mContext, msg);
        Log.e("TAG", "queryAutoTypeFail :" + msg);
    }

    /*************************************收费标准*********************************************/
    @Override
    public void queryChargeStandardSuccess(CarPriceDetialsBean carPriceDetialsBean) {
        alltMainCarDetials.setVisibility(View.VISIBLE);
        // With a null start price the text view is left as it was.
        if (carPriceDetialsBean.getStartPrice() != null) {
            // Example: "1250" gives 12.5 and "1200" gives 12.0, because the float is printed as it
            // stands rather than with a fixed number of decimals.
            float startPrice = Float.parseFloat(carPriceDetialsBean.getStartPrice()) / 100;
            tvCarPrice.setText("起步价¥" + startPrice + "元");
        }
        // Scrolls to the chosen type now that its details are showing, using the position saved in
        // chooseCarTypeAndShow.
        mRecyclerView.smoothScrollToPosition(chooseCarPosition);
    }

    @Override
    public void queryChargeStandardFail(String msg) {
        ToastUtils.toast(mContext, msg);
        Log.e("TAG", "queryChargeStandardFail :" + msg);
    }

    /*************************************预估价格*********************************************/
    @Override
    public void queryPriceSuccess(FuturePricesBean futurePricesBean) {
        this.futurePricesBean = futurePricesBean;
        // The total is divided by 100 and printed with two decimals: "3456" becomes 34.56 and
        // "3400" becomes 34.00.
        tvEstimatedPrice.setText(String.format("约¥%.2f", Double.parseDouble(futurePricesBean.getTotalPrice()) / 100));
    }

    @Override
    public void queryPirceFail(String msg) {
        // futurePricesBean stays null, so submit keeps refusing until a later pick gets an
        // estimate.
        ToastUtils.toast(mContext, msg);
        Log.e("TAG", "queryPirceFail :" + msg);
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
        return R.layout.fragment_call_car_confirm;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwarded because MapView does not follow the fragment's lifecycle by itself.
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        // The map is destroyed before the base class tears down the view.
        mMapView.onDestroy();
        super.onDestroyView();
    }
}
