/*
 * Runs the passenger call-car screen: a map whose centre picks the start point, a horizontal list
 * of car types, start, end and up to three stopover fields, and an ad popup shown once. A location
 * fix or a reverse geocode of the map centre fills the start of the shared order draft addBean.
 * Event-bus messages from the address search screen fill the end and stopover slots, and the end
 * and common-address events pass addBean on to ConfirmUseCarActivity. Each finished camera move
 * also runs a cloud search whose results are redrawn as car markers, with icons downloaded on
 * worker threads. A chosen car type unlocks the start, end and stopover searches and triggers a
 * charge-standard request.
 */
package com.melrovo.passenger.ui.fragment.main;

import android.animation.LayoutTransition;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.base.ViewHolder;
import com.melrovo.passenger.App;
import com.melrovo.passenger.R;
import com.melrovo.passenger.api.MyOnClickListener;
import com.melrovo.passenger.base.BaseMvpFragment;
import com.melrovo.passenger.base.BasePresenter;
import com.melrovo.passenger.map.OnClickInfoWindowLisener;
import com.melrovo.passenger.map.adapter.InfoWindowAdapter;
import com.melrovo.passenger.map.lib.LocationTask;
import com.melrovo.passenger.map.lib.OnLocationGetListener;
import com.melrovo.passenger.map.lib.PositionEntity;
import com.melrovo.passenger.map.lib.RegeocodeTask;
import com.melrovo.passenger.map.lib.RouteTask;
import com.melrovo.passenger.model.bean.AddCommonAddressBean;
import com.melrovo.passenger.model.bean.AddressListBean;
import com.melrovo.passenger.model.bean.CarPriceDetialsBean;
import com.melrovo.passenger.model.bean.CarTypeBean;
import com.melrovo.passenger.model.bean.GDYunMapBean;
import com.melrovo.passenger.model.bean.HomeTipsBean;
import com.melrovo.passenger.presenter.CarDetialsPresenter;
import com.melrovo.passenger.presenter.Contract.CarDetialsContract;
import com.melrovo.passenger.presenter.Contract.GDYunMapSearchContract;
import com.melrovo.passenger.presenter.GDYunMapSearchPresenter;
import com.melrovo.passenger.ui.activity.ConfirmOrderActivity;
import com.melrovo.passenger.ui.activity.ConfirmUseCarActivity;
import com.melrovo.passenger.ui.activity.MyOrderActivity;
import com.melrovo.passenger.ui.activity.SearchChooseAddressActivity;
import com.melrovo.passenger.ui.adapter.ChooseCarAdatper;
import com.melrovo.passenger.ui.widgets.AdvertisementPopupWindow;
import com.melrovo.passenger.ui.widgets.ChooseAllCarPopupWindow;
import com.melrovo.passenger.util.ShareProferenceUtil;
import com.melrovo.passenger.util.TextToSpeechUtil;
import com.melrovo.passenger.util.UserController;
import com.events.OnItemClickListeners;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.utils.ActivityUtils;
import com.github.cytetec.library.utils.ToastUtils;
import com.github.cytetec.library.widgets.dialog.CustomDialog;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is its own listener for map, location, geocode, list, popup and presenter
 * callbacks, so all state lives in its fields and every callback changes the same addBean draft
 * and views.
 */
public class CallCarFragment extends BaseMvpFragment implements
        OnItemClickListeners,
        PopupWindow.OnDismissListener,
        OnClickInfoWindowLisener,
        AMap.OnMapLoadedListener,
        AMap.OnCameraChangeListener,
        AMap.OnMarkerClickListener,
        OnLocationGetListener,
        MyOnClickListener,
        CarDetialsContract.View,
        GDYunMapSearchContract {

    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.view_call_car)
    View viewCallCar;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    @BindView(R.id.tv_start_point)
    TextView tvStartPoint;
    @BindView(R.id.iv_main_showall)
    ImageView ivMainShowAll;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.tv_end_point)
    TextView tvEndPoint;
    @BindView(R.id.iv_express_service)
    ImageView ivExpressService;
    /**
     * Holds the stopover rows in order. Row i matches through-slot i+1 of addBean, and
     * addMiddleAddressLayout caps the rows at three.
     */
    @BindView(R.id.ll_middle_address_container)
    LinearLayout mContainerLayout;
    @BindView(R.id.tv_main_now)
    TextView tvMainNow;
    @BindView(R.id.tv_main_order)
    TextView tvMainOrder;
    @BindView(R.id.ll_tv_now)
    LinearLayout llTvNow;
    @BindView(R.id.ll_tv_order)
    LinearLayout llTvOrder;
    @BindView(R.id.recyclerview_main)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_main_recyclerview)
    LinearLayout llMainRecyclerView;
    @BindView(R.id.main_car_detials)
    AutoLinearLayout alltMainCarDetials;
    @BindView(R.id.tv_car_price)
    TextView tvCarPrice;
    @BindView(R.id.tv_car_weight)
    TextView tvCarWeight;
    @BindView(R.id.tv_car_standard)
    TextView tvCarStandard;
    @BindView(R.id.linear_bottom)
    LinearLayout linearBottom;


    /**
     * Only the most recently inflated row; the rows themselves are reached through
     * mContainerLayout.
     */
    private LinearLayout middleAddressRow;
    private ChooseAllCarPopupWindow mChooseAllCarPopupWindow;
    /**
     * Comes from LocationTask.getInstance with the application context, and setUpMap sets it.
     * Click handlers and onMapLoaded use it without a null check.
     */
    private LocationTask mLocationTask;
    private RegeocodeTask mRegeocodeTask;
    private AMap mAmap;
    /**
     * The map centre after the last settled camera move or location fix. onRegecodeGet copies it
     * into the draft, so it must be set before a normal reverse geocode answer arrives.
     */
    private LatLng mStartPosition;
    /**
     * The centre pin added in onMapLoaded. It is fixed to the view's pixel centre and marks where
     * the start point is being picked.
     */
    private Marker mPositionMark;
    /** The car markers of the latest cloud search; each new answer replaces the list. */
    private List<Marker> mSearchMarks = new ArrayList<>();
    private InfoWindowAdapter mInfoWindowAdapter;
    /**
     * Bundle key that tells SearchChooseAddressActivity which slot is being chosen; its values are
     * START, END and the MIDDLE_ constants below.
     */
    public static final String CONFIRM_KEY = "CALL_CONFIRM_KEY";
    public static final String START = "call_start";
    public static final String END = "call_end";
    public static final String MIDDLE_ONE = "call_middle_one";
    public static final String MIDDLE_TWO = "call_middle_two";
    public static final String MIDDLE_THREE = "call_middle_three";
    private boolean isShowMiddleAddress = false;
    private CarDetialsPresenter mPresenter;
    /**
     * The car types from queryAutoTypeSuccess. The adapter, the all-cars popup and
     * chooseCarTypeAndShow all read this one list, and positions index into it.
     */
    private List<CarTypeBean> list = new ArrayList<>();
    private ChooseCarAdatper mAdapter;
    /**
     * The order draft built on this screen: start, end, three through slots, car type and city
     * code. Event 1023 replaces it with a common address bean.
     */
    private AddCommonAddressBean addBean = new AddCommonAddressBean();
    /**
     * Chooses which of the two tabs initOrderStatus highlights.
     */
    private boolean isOrder = false;
    /**
     * The last address bean received from the event bus. Events 1010 to 1014 read it, and it
     * starts as an empty bean rather than null.
     */
    private AddressListBean mBean = new AddressListBean();
    private LinearLayoutManager linearLayoutManager;
    private MyOnClickListener listener;
    /**
     * Auto-type string of the selected car; null or blank blocks address entry and ordering.
     */
    private String chooseCarType = null;
    //是否首次定位
    private boolean isFirstLocation = true;

    /**
     * Scratch list used by initModifyLayout to gather the non-empty stopover titles in slot order.
     */
    private List<String> middleTitleList = new ArrayList<>();
    //判断是否选择了常用地址
    private AddCommonAddressBean addCommonAddressBean;
    /**
     * Set by event 1023 so the next onRegecodeGet forwards the draft instead of treating the
     * answer as a new map-centre start.
     */
    private boolean isChooseCommonAddress = false;
    private AdvertisementPopupWindow mAdvertisementPopupWindow;
    /**
     * True once a car type has been picked by tap, popup event or the automatic first pick; the
     * address and order handlers require it.
     */
    private boolean isClickCarType;
    /**
     * Local copies of App.cityCode and App.adCode, refreshed at the start of most handlers because
     * a location fix can change the globals at any time.
     */
    private String cityCode;
    private String adCode;
    private GDYunMapSearchPresenter gdYunMapSearchPresenter;
    private List<GDYunMapBean.DatasBean> gdYunList = new ArrayList<>();
    private CustomDialog customDialog;
    private List<HomeTipsBean> homeTipesList = new ArrayList<>();
    /**
     * Index in list of the selected car; queryChargeStandardSuccess scrolls the list back to it.
     */
    private int chooseCarPosition;


    /**
     * Creates the fragment with an empty argument bundle; no arguments are read back.
     */
    public static CallCarFragment newInstance() {
        Bundle args = new Bundle();
        CallCarFragment fragment = new CallCarFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Keeps the presenter in mPresenter as well as returning it, because initViewsAndEvents, the
     * click handlers and the geocode callback call it directly.
     */
    @Override
    protected BasePresenter registrPresenter() {
        mPresenter = new CarDetialsPresenter(this, mContext);
        return mPresenter;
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
        return R.layout.fragment_call_car;
    }

    /**
     * Handles event-bus messages. The code chooses the action, and the data, when it is an address
     * bean, is stored first so the switch below can read it.
     */
    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // Event 2029 opens the order list screen.
        if (eventCenter.getEventCode() == 2029) {
            Log.e("TAG", "eventCallFragment ");
            readyGo(MyOrderActivity.class);
        }
        // Event 2024 only refreshes the cached city and district codes from App.
        if (eventCenter.getEventCode() == 2024) {
            cityCode = App.cityCode;
            adCode = App.adCode;

            Log.e("TAG", "eventcomming");
        }
        //搜索地址页面返回地址

        if (eventCenter.getData() != null) {
            // Address search answers come as AddressListBean and common addresses as
            // AddCommonAddressBean. Any other data type leaves both fields as they were, so later
            // cases read the earlier beans.
            if (eventCenter.getData() instanceof AddressListBean) {
                mBean = (AddressListBean) eventCenter.getData();
            } else if (eventCenter.getData() instanceof AddCommonAddressBean) {
                //获取常用地址
                addCommonAddressBean = (AddCommonAddressBean) eventCenter.getData();
            }

            // mBean is created non-null, so this check passes unless both beans were cleared
            // elsewhere.
            if (mBean != null || addCommonAddressBean != null) {
                switch (eventCenter.getEventCode()) {
                    // Start point: fill the field and the draft, move the camera to it at the
                    // current zoom, then reverse geocode it. The lat and lon strings must parse as
                    // doubles or parseDouble throws.
                    case 1010:
                        tvStartPoint.setText(mBean.getTitle());

                        addBean.setStartTitle(mBean.getTitle());
                        addBean.setStartAddr(mBean.getAddress());
                        addBean.setStartLat(mBean.getLat());
                        addBean.setStartLon(mBean.getLon());


                        LatLng latLng = new LatLng(Double.parseDouble(mBean.getLat()), Double.parseDouble(mBean.getLon()));
                        mAmap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, mAmap.getCameraPosition().zoom));
                        mRegeocodeTask.search(Double.parseDouble(mBean.getLat()), Double.parseDouble(mBean.getLon()));
                        break;
                    // End point: complete the draft, stamp the current car type and hand the whole
                    // draft to ConfirmUseCarActivity under "bean".
                    case 1011:
                        tvEndPoint.setText(mBean.getTitle());
                        addBean.setEndTitle(mBean.getTitle());
                        addBean.setEndAddr(mBean.getAddress());
                        addBean.setEndLat(mBean.getLat());
                        addBean.setEndLon(mBean.getLon());

                        addBean.setChooseType(chooseCarType);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bean", addBean);
                        readyGo(ConfirmUseCarActivity.class, bundle);
                        break;


                    // Events 1012, 1013 and 1014 fill stopover rows 0, 1 and 2 and through-slots
                    // 1, 2 and 3. The row must already exist, because getChildAt returns null for
                    // a missing index and findViewById would then fail.
                    case 1012:
                        TextView middleAddressOne = (TextView) mContainerLayout.getChildAt(0).findViewById(R.id.tv_middle_address1);
                        middleAddressOne.setText(mBean.getTitle());
                        addBean.setThroughTitle1(mBean.getTitle());
                        addBean.setThroughAddr1(mBean.getAddress());
                        addBean.setThroughLat1(mBean.getLat());
                        addBean.setThroughLon1(mBean.getLon());
                        break;
                    case 1013:
                        TextView middleAddressTwo = (TextView) mContainerLayout.getChildAt(1).findViewById(R.id.tv_middle_address1);
                        middleAddressTwo.setText(mBean.getTitle());
                        addBean.setThroughTitle2(mBean.getTitle());
                        addBean.setThroughAddr2(mBean.getAddress());
                        addBean.setThroughLat2(mBean.getLat());
                        addBean.setThroughLon2(mBean.getLon());
                        break;
                    case 1014:
                        TextView middleAddressThree = (TextView) mContainerLayout.getChildAt(2).findViewById(R.id.tv_middle_address1);
                        middleAddressThree.setText(mBean.getTitle());
                        addBean.setThroughTitle3(mBean.getTitle());
                        addBean.setThroughAddr3(mBean.getAddress());
                        addBean.setThroughLat3(mBean.getLat());
                        addBean.setThroughLon3(mBean.getLon());
                        break;
                    default:
                        break;
                    // Common address: the received bean becomes the draft, and its start is
                    // reverse geocoded. onRegecodeGet sees isChooseCommonAddress, adds the
                    // district code and opens ConfirmUseCarActivity. The position of default
                    // before this case does not affect matching.
                    case 1023:
                        Log.e("TAG", "收到Eventcode");
                        if (addCommonAddressBean != null) {
                            addBean = null;
                            addBean = addCommonAddressBean;
                        }
                        addBean.setChooseType(chooseCarType);
                        isChooseCommonAddress = true;
                        // Needs the common address to carry a parseable start lat and lon.
                        mRegeocodeTask.search(Double.parseDouble(addBean.getStartLat()), Double.parseDouble(addBean.getStartLon()));
                        break;

                    // The event data here is the car position as an Integer; unboxing it reselects
                    // that car just as a list tap does.
                    case 1025:
                        chooseCarTypeAndShow((int) eventCenter.getData());
                        break;
                }
            }
        }
    }

    /**
     * 根据地址数据重建停靠点布局
     */
    private void initModifyLayout() {
        // Clears the old titles so rebuilding does not append to the last run.
        if (middleTitleList != null && middleTitleList.size() > 0) {
            middleTitleList.clear();
        }
        if (addBean != null) {
            tvStartPoint.setText(addBean.getStartTitle());
            tvEndPoint.setText(addBean.getEndTitle());
            // Compacts the through slots first so the titles come out gap-free. For example slots
            // (null, "B", "C") become ("B", "C", null), which gives two rows titled B and C.
            sortDates();
            if (addBean.getThroughTitle1() != null && !addBean.getThroughTitle1().equals("")) {
                middleTitleList.add(addBean.getThroughTitle1());
            }
            if (addBean.getThroughTitle2() != null && !addBean.getThroughTitle2().equals("")) {
                middleTitleList.add(addBean.getThroughTitle2());
            }
            if (addBean.getThroughTitle3() != null && !addBean.getThroughTitle3().equals("")) {
                middleTitleList.add(addBean.getThroughTitle3());
            }
            // Drops the existing rows before re-adding one row per title.
            if (mContainerLayout.getChildCount() > 0) {
                for (int i = 0; i < mContainerLayout.getChildCount(); i++) {
                    mContainerLayout.removeView(mContainerLayout.getChildAt(i));
                }
            }
            // Each addMiddleAddressLayout call appends one row, so row i exists before it is read. At
            // most three titles are added, which matches the three-row cap.
            for (int i = 0; i < middleTitleList.size(); i++) {
                addMiddleAddressLayout();
                TextView middleAddress = (TextView) mContainerLayout.getChildAt(i).findViewById(R.id.tv_middle_address1);
                middleAddress.setText(middleTitleList.get(i));
            }
        }
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initRecyclerView();
        initOrderStatus();
        // Stopover rows report clicks through listener, so pointing it at this fragment sends them
        // to MyOnClick.
        setListener(this);
        // Animates stopover rows as they are added and removed.
        LayoutTransition transition = new LayoutTransition();
        mContainerLayout.setLayoutTransition(transition);
        /*添加车辆类型*/
        mPresenter.queryAutoType();
        //获取城市编码
        cityCode = App.cityCode;
        adCode = App.adCode;
        //默认
        isClickCarType = false;
        // Starts with no car type, so the address fields stay locked until queryAutoTypeSuccess or
        // a tap picks one.
        chooseCarType = null;

        //初始化云图搜索
        gdYunMapSearchPresenter = new GDYunMapSearchPresenter(this);
        // The ad request runs only while App.showActivity is true and a user is logged in. Both
        // homeTips callbacks clear the flag, so later views of this screen skip it.
        if (App.showActivity && UserController.getCurrentUserInfo() != null) {
            //广告弹窗
            mPresenter.homeTips(UserController.getCurrentUserInfo().getUserId(), UserController.getCurrentUserInfo().getToken());
        }

       /*语音初始化*/
        TextToSpeechUtil.getInstance().init(getActivity());
        /*清空存储*/
        ShareProferenceUtil.saveData(mContext, "evidenceId", "singleId", null);
        Log.e("TAG", "CallCarFragment :" + ShareProferenceUtil.getData(mContext, "evidenceId", "singleId"));

    }

    /**
     * Marks one tab selected with orange text and the other unselected with white text, based on
     * isOrder.
     */
    private void initOrderStatus() {
        if (!isOrder) {
            llTvNow.setSelected(true);
            tvMainNow.setTextColor(App.TEXT_ORANGE);
            llTvOrder.setSelected(false);
            tvMainOrder.setTextColor(Color.WHITE);
        } else {
            llTvNow.setSelected(false);
            tvMainNow.setTextColor(Color.WHITE);
            llTvOrder.setSelected(true);
            tvMainOrder.setTextColor(App.TEXT_ORANGE);
        }
    }

    /**
     * Builds a horizontal, non-reversed list of car types backed by list, with this fragment as
     * the item-click listener.
     */
    private void initRecyclerView() {

        linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new ChooseCarAdatper(list, mContext, this);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * One handler for all bound buttons. It refreshes the city codes and hides the car-details
     * card on every tap before acting on the view id.
     */
    @OnClick({R.id.iv_main_showall,
            R.id.main_car_detials,
            R.id.iv_location,
            R.id.iv_express_service,
            R.id.iv_refresh,
            R.id.ll_tv_order,
            R.id.tv_start_point,
            R.id.tv_end_point,
            R.id.iv_common_address_add,
    })
    public void OnClick(View view) {
        //获取城市编码
        adCode = App.adCode;
        cityCode = App.cityCode;
        alltMainCarDetials.setVisibility(View.INVISIBLE);

        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_main_showall:

                Log.e("TAG", "开启");
                // Opens the all-cars popup below viewCallCar.
                showChooseAllCarPopupWindow();
                break;
            case R.id.main_car_detials:
                alltMainCarDetials.setVisibility(View.INVISIBLE);
                break;
            // Starts one location fix and disables the button. onLocationGet or onRegecodeGet
            // enable it again, so repeat taps cannot stack requests.
            case R.id.iv_location:
                //开启定位
                mLocationTask.startSingleLocate();
                //显示转动动画
                showL();
                ivLocation.setClickable(false);
                break;

            case R.id.iv_express_service:
                readyGoContainer(1);
                break;

            case R.id.iv_refresh:
                // Turns the map back to bearing 0, keeping position and zoom.
                mAmap.animateCamera(CameraUpdateFactory.changeBearing(0f));
                break;

            // Ordering needs a chosen car type. ConfirmOrderActivity gets the draft, distance 0, a
            // null price bean and isOrder true.
            case R.id.ll_tv_order:
                if (!isClickCarType ||
                        chooseCarType == null ||
                        chooseCarType.trim().equals("")) {
                    ToastUtils.toast(mContext, "请选择车辆类型");
                    return;
                }
                addBean.setChooseType(chooseCarType);
                Bundle bundleOrder = new Bundle();
                bundleOrder.putSerializable("orderBean", addBean);
                bundleOrder.putInt("distance", 0);
                bundleOrder.putSerializable("priceBean", null);
                bundleOrder.putBoolean("isOrder", true);
                readyGo(ConfirmOrderActivity.class, bundleOrder);
                break;
            // Start search needs a chosen car type. With no city code yet it only starts locating,
            // and the user must tap again once the fix has set App.cityCode.
            case R.id.tv_start_point:
                if (!isClickCarType ||
                        chooseCarType == null ||
                        chooseCarType.trim().equals("")) {
                    ToastUtils.toast(mContext, "请选择车辆类型");
                    return;
                }
                bundle.putString(CONFIRM_KEY, START);
                if (App.cityCode == null) {
                    mLocationTask.startSingleLocate();
                } else {
                    readyGo(SearchChooseAddressActivity.class, bundle);
                }
                break;
            // End search also needs a car type. Unlike the start case it opens the search screen
            // even while a fix is still being started.
            case R.id.tv_end_point:
                if (!isClickCarType ||
                        chooseCarType == null ||
                        chooseCarType.trim().equals("")) {
                    ToastUtils.toast(mContext, "请选择车辆类型");
                    return;
                }
                bundle.putString(CONFIRM_KEY, END);
                if (App.cityCode == null) {
                    mLocationTask.startSingleLocate();
                }
                readyGo(SearchChooseAddressActivity.class, bundle);
                break;

            // Adds a stopover row, or shows the three-row limit toast. Control falls through to
            // default, which only breaks.
            case R.id.iv_common_address_add:
                addMiddleAddressLayout();
            default:
                break;
        }
    }

    /**
     * Builds a new popup on each call over the same list and shows it below viewCallCar; its
     * dismiss callback is onDismiss below, which does nothing.
     */
    private void showChooseAllCarPopupWindow() {
        mChooseAllCarPopupWindow = new ChooseAllCarPopupWindow(mContext, null, 0, list);
        mChooseAllCarPopupWindow.setOnDismissListener(this);
        mChooseAllCarPopupWindow.showAsDropDown(viewCallCar);
    }



    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    /**
     * 车辆类型选择点击事件
     *
     * @param viewHolder
     * @param data
     * @param position
     */
    @Override
    public void onItemClick(ViewHolder viewHolder, Object data, int position) {
        chooseCarTypeAndShow(position);

    }

    /**
     * 车辆类型选择点击事件
     *
     * @param position
     */
    private void chooseCarTypeAndShow(int position) {
        cityCode = App.cityCode;
        adCode = App.adCode;
        isClickCarType = true;
        chooseCarPosition = position;
        chooseCarType = list.get(position).getAutoType();
        addBean.setChooseType(chooseCarType);
        // The details card stays hidden until queryChargeStandardSuccess shows it with the price.
        alltMainCarDetials.setVisibility(View.INVISIBLE);
        //显示车辆详细数据
        tvCarWeight.setText(list.get(position).getLoad());
        tvCarStandard.setText(list.get(position).getAutoSize());
        Log.e("TAG", "cityCode" + cityCode);
        //查询收费标准
        if (adCode != null) {
            mPresenter.queryChargeStandard(adCode, list.get(position).getAutoType());
        }
        //位置
        mAdapter.setTagPosition(position);
        //实时更新
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDismiss() {

    }

    /**
     * Adds one stopover row unless three already exist, then rebinds all rows so each knows its
     * index.
     */
    private void addMiddleAddressLayout() {
        if (mContainerLayout.getChildCount() == 3) {
            ToastUtils.toast(getActivity(), "最多添加三个停靠地");
        } else {
            // Inflated with no parent; addView below attaches it.
            middleAddressRow = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.include_middle_address_choose, null);
            mContainerLayout.addView(middleAddressRow);
            initContainerLayout();
        }
    }

    /**
     * Rebinds both click targets of every row with that row's current index. It must run after
     * each add or removal, because a removal shifts the rows below it. For example, after row 0 of
     * three is removed, the former row 1 must report 0. Both targets send tel "0", which MyOnClick
     * does not treat as an ad tap.
     */
    private void initContainerLayout() {
        if (mContainerLayout.getChildCount() > 0) {
            for (int i = 0; i < mContainerLayout.getChildCount(); i++) {
                final int finalI = i;
                ImageView ivMiddleAddress = (ImageView) mContainerLayout.getChildAt(i).findViewById(R.id.iv_middle_address1);
                TextView tvMiddleAddress = (TextView) mContainerLayout.getChildAt(i).findViewById(R.id.tv_middle_address1);
                tvMiddleAddress.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.MyOnClick(finalI, v, "0");
                    }
                });

                ivMiddleAddress.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.MyOnClick(finalI, v, "0");
                    }
                });
            }

        }

    }

    private void setListener(MyOnClickListener onListener) {
        this.listener = onListener;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            setUpMap(savedInstanceState);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the map view from the saved state before getMap, sets zoom 16 and the UI controls,
     * and registers this fragment for load, camera and marker events. It also creates the location
     * and geocode tasks that the later callbacks use.
     */
    private void setUpMap(@Nullable Bundle savedInstanceState) {
        mMapView.onCreate(savedInstanceState);
        mAmap = mMapView.getMap();
        mAmap.moveCamera(CameraUpdateFactory.zoomTo(16));
        mAmap.getUiSettings().setZoomControlsEnabled(false);
        mAmap.getUiSettings().setCompassEnabled(true);
        mAmap.getUiSettings().setTiltGesturesEnabled(false);
        mAmap.getUiSettings().setZoomPosition(1);
        mAmap.getUiSettings().setLogoPosition(2);
        mAmap.setOnMapLoadedListener(this);
        mAmap.setOnCameraChangeListener(this);
        mAmap.setOnMarkerClickListener(this);

        // The info-window adapter draws the centre pin's bubble; showInfoWindow feeds it the title
        // and street.
        mInfoWindowAdapter = new InfoWindowAdapter(mContext);
        mInfoWindowAdapter.setOnClickInfoWindowLisener(this);
        mInfoWindowAdapter.setDisplayMetrics(getResources().getDisplayMetrics());
        mAmap.setInfoWindowAdapter(mInfoWindowAdapter);
        //实例定位
        mLocationTask = LocationTask.getInstance(mContext.getApplicationContext());
        mLocationTask.setOnLocationGetListener(this);
        mRegeocodeTask = new RegeocodeTask(mContext);
    }


    @Override
    public void onClickMarkerInfoWindow() {

    }


    @Override
    public void onMapLoaded() {
        mLocationTask.startSingleLocate();

        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.setFlat(true);
        markerOptions.anchor(0.5f, 0.5f);
        markerOptions.position(new LatLng(0, 0));
        markerOptions.icon(BitmapDescriptorFactory
                .fromBitmap(BitmapFactory.decodeResource(getResources(),
                        R.mipmap.home_location)));
        mPositionMark = mAmap.addMarker(markerOptions);
        mPositionMark.setPositionByPixels(mMapView.getWidth() / 2,
                mMapView.getHeight() / 2);
        mPositionMark.setInfoWindowEnable(true);
        // An empty title with showInfoWindow makes the map call the custom adapter, which shows
        // the adapter's own title and address.
        mPositionMark.setTitle("");
        mPositionMark.showInfoWindow();
    }


    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        mStartPosition = cameraPosition.target;
        mRegeocodeTask.setOnLocationGetListener(this);
        yunMapSearch(String.valueOf(mStartPosition.latitude), String.valueOf(mStartPosition.longitude));
        mRegeocodeTask.search(mStartPosition.latitude, mStartPosition.longitude);

    }


    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false leaves marker taps to the map's default handling.
        return false;
    }

    @Override
    public void onLocationGet(PositionEntity entity) {
        //定位成功
        hideL();
        Log.e("TAGT", "onLocationGet :");
        ivLocation.setClickable(true);
        mLocationTask.stopLocate();
        if (entity.address != null) {
            // Drops the province and city text from the address. For example "ProvinceX CityY Road
            // 1" becomes " Road 1" before trim. String.replace needs both values non-null.
            tvStartPoint.setText(entity.address.replace(entity.provience, "").replace(entity.city, ""));

            showInfoWindow(entity);


            if (entity.distract != null) {
                App.distract = entity.distract;
            }

            addBean.setStartTitle(tvStartPoint.getText().toString().trim());
            addBean.setStartAddr(entity.address);
            addBean.setStartLat(String.valueOf(entity.latitue));
            addBean.setStartLon(String.valueOf(entity.longitude));
            addBean.setCityCode(entity.adCode);
            // Also gives the fix to RouteTask as its start point.
            RouteTask.getInstance(mContext.getApplicationContext()).setStartPoint(entity);
        }

        mStartPosition = new LatLng(entity.latitue, entity.longitude);
        // Centres the map on the fix at the current zoom; when the camera settles,
        // onCameraChangeFinish geocodes it again.
        mAmap.animateCamera(CameraUpdateFactory.newLatLngZoom(mStartPosition, mAmap.getCameraPosition().zoom));

        // Publishes the fix app-wide; the click handlers read these globals to decide whether a
        // city is known yet.
        App.cityCode = entity.cityCode;
        App.adCode = entity.adCode;
        App.getInstance().currentLat = String.valueOf(entity.latitue);
        App.getInstance().currentLon = String.valueOf(entity.longitude);

        Log.e("XIN", "===========================>>>>定位成功");

    }

    /**
     * Sets only the adapter's title, taken from the start field, and its street. The bubble shows
     * them the next time the map draws it.
     */
    private void showInfoWindow(PositionEntity entity) {
        mInfoWindowAdapter.setTitle(tvStartPoint.getText().toString().trim());
        mInfoWindowAdapter.setAddress(entity.street);
    }

    @Override
    public void onRegecodeGet(PositionEntity entity) {
        Log.e("TAGT", "onRegecodeGet :");
        ivLocation.setClickable(true);
        //判断是否选择了常用地址
        if (isChooseCommonAddress) {
            isChooseCommonAddress = false;
            addBean.setCityCode(entity.adCode);
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", addBean);
            readyGo(ConfirmUseCarActivity.class, bundle);
        } else {

            // The draft stores the map centre rather than the geocoder's coordinates, so the pin
            // position and the saved start agree.
            entity.latitue = mStartPosition.latitude;
            entity.longitude = mStartPosition.longitude;

            if (entity.distract != null) {
                App.distract = entity.distract;
            }

            if (entity.address != null) {
                tvStartPoint.setText(entity.address);
                addBean.setStartTitle(entity.address);
                addBean.setStartLat(String.valueOf(entity.latitue));
                addBean.setStartLon(String.valueOf(entity.longitude));
                addBean.setCityCode(entity.adCode);
                Log.e("TAG", "城市编码 :" + entity.adCode);

                //是否开通城市
                mPresenter.checkOpenCity(entity.adCode);
                showInfoWindow(entity);
            }
        }

        Log.e("XIN", "===========================>>>>逆地理");


    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
        TextToSpeechUtil.getInstance().onResume(mContext);
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
        TextToSpeechUtil.getInstance().onPause(mContext);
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        mLocationTask.onDestroy();
        TextToSpeechUtil.getInstance().onDestroy();
    }

    /**
     * 停靠点及广告点击事件
     *
     * @param position
     */
    @Override
    public void MyOnClick(int position, View view, String tel) {
        //获取城市编码；
        cityCode = App.cityCode;
        adCode = App.adCode;

        switch (view.getId()) {

            case R.id.tv_middle_address1:
                Bundle bundle = new Bundle();
                // Row index 0 to 2 maps to the slot key the search screen fills. Its answer comes
                // back as event 1012, 1013 or 1014.
                switch (position) {
                    case 0:
                        bundle.putString(CONFIRM_KEY, MIDDLE_ONE);
                        break;
                    case 1:
                        bundle.putString(CONFIRM_KEY, MIDDLE_TWO);
                        break;
                    case 2:
                        bundle.putString(CONFIRM_KEY, MIDDLE_THREE);
                        break;
                    default:
                        break;
                }
                // Uses break rather than return, so control still reaches the ad check below;
                // stopover rows send tel "0", which skips it.
                if (!isClickCarType ||
                        chooseCarType == null ||
                        chooseCarType.trim().equals("")) {
                    ToastUtils.toast(mContext, "请选择车辆类型");
                    break;
                }
                // With no city code yet it starts locating instead of searching, as the start
                // field does.
                if (App.cityCode == null) {
                    mLocationTask.startSingleLocate();
                    return;
                }
                readyGo(SearchChooseAddressActivity.class, bundle);


                break;

            // Delete: remove the row, rebind the rest, clear its slot and compact. For example,
            // deleting row 0 with slots (A, B, C) gives (null, B, C), which sortDates shifts to
            // (B, C, null), matching the remaining rows B and C.
            case R.id.iv_middle_address1:
                mContainerLayout.removeView(mContainerLayout.getChildAt(position));
                initContainerLayout();
                clearDates(position);
                break;
            default:
                break;
        }

        // The ad branch opens the event page only for a non-empty URL, then reports the click.
        // That report needs a logged-in user.
        if (tel != null && tel.equals("999")) {
            if (homeTipesList.get(position).getEventUrl() != null && !homeTipesList.get(position).getEventUrl().equals("")) {
                ActivityUtils.startBaseWebActivity(mContext, "活动", homeTipesList.get(position).getEventUrl(), false);
                //点击广告统计
                mPresenter.eventClick(UserController.getCurrentUserInfo().getUserId(), UserController.getCurrentUserInfo().getToken(), homeTipesList.get(position).getEventId());
            }
        }

    }

    /**
     * 当点击删除时，对地址数据进行删除
     *
     * @param position
     */
    private void clearDates(int position) {
        switch (position) {
            case 0:
                addBean.setThroughTitle1(null);
                addBean.setThroughAddr1(null);
                addBean.setThroughLon1(null);
                addBean.setThroughLat1(null);
                break;
            case 1:
                addBean.setThroughTitle2(null);
                addBean.setThroughAddr2(null);
                addBean.setThroughLon2(null);
                addBean.setThroughLat2(null);
                break;
            case 2:
                addBean.setThroughTitle3(null);
                addBean.setThroughAddr3(null);
                addBean.setThroughLon3(null);
                addBean.setThroughLat3(null);
                break;
        }
        sortDates();
    }

    /**
     * Keeps the filled through-slots contiguous from slot 1. Empty titles become null first, then
     * the three moves fill gaps. (null, null, C) moves C to slot 1, (null, B, x) moves B up, and
     * (A, null, C) moves C to slot 2. Only titles are tested, but each move carries the address
     * and coordinates along and clears the source.
     */
    private void sortDates() {
        if (addBean != null) {

            if (addBean.getThroughTitle1() != null && addBean.getThroughTitle1().equals("")) {
                addBean.setThroughTitle1(null);
            }
            if (addBean.getThroughTitle2() != null && addBean.getThroughTitle2().equals("")) {
                addBean.setThroughTitle2(null);
            }
            if (addBean.getThroughTitle3() != null && addBean.getThroughTitle3().equals("")) {
                addBean.setThroughTitle3(null);
            }

            // This covers the case where both earlier slots are empty. The 2-to-1 move below
            // cannot reach slot 3, and a later 3-to-2 move would still leave slot 1 empty.
            if (addBean.getThroughTitle1() == null && addBean.getThroughTitle2() == null && addBean.getThroughTitle3() != null) {
                addBean.setThroughTitle1(addBean.getThroughTitle3());
                addBean.setThroughAddr1(addBean.getThroughAddr3());
                addBean.setThroughLon1(addBean.getThroughLon3());
                addBean.setThroughLat1(addBean.getThroughLat3());

                addBean.setThroughTitle3(null);
                addBean.setThroughAddr3(null);
                addBean.setThroughLon3(null);
                addBean.setThroughLat3(null);
            }

            if (addBean.getThroughTitle1() == null && addBean.getThroughTitle2() != null) {
                addBean.setThroughTitle1(addBean.getThroughTitle2());
                addBean.setThroughAddr1(addBean.getThroughAddr2());
                addBean.setThroughLon1(addBean.getThroughLon2());
                addBean.setThroughLat1(addBean.getThroughLat2());

                addBean.setThroughTitle2(null);
                addBean.setThroughAddr2(null);
                addBean.setThroughLon2(null);
                addBean.setThroughLat2(null);

            }

            if (addBean.getThroughTitle2() == null && addBean.getThroughTitle3() != null) {
                addBean.setThroughTitle2(addBean.getThroughTitle3());
                addBean.setThroughAddr2(addBean.getThroughAddr3());
                addBean.setThroughLon2(addBean.getThroughLon3());
                addBean.setThroughLat2(addBean.getThroughLat3());

                addBean.setThroughTitle3(null);
                addBean.setThroughAddr3(null);
                addBean.setThroughLon3(null);
                addBean.setThroughLat3(null);

            }
        }
    }

    /*************************************查询可用车型网络请求返回*********************************************/
    @Override
    public void queryAutoTypeSuccess(List<CarTypeBean> carTypeBeanList) {

        if (list != null) {
            list.clear();
        }
        list.addAll(carTypeBeanList);
        if (list.size() > 0) {
            chooseCarTypeAndShow(0);
        }
        for (int i = 0; i < carTypeBeanList.size(); i++) {
        }
    }


    /*************************************云图搜索*********************************************/
    private void yunMapSearch(String latSearch, String lonSearch) {

        String lat = latSearch;
        String lon = lonSearch;

        //保留五位小数
        lat = lat.substring(0, lat.lastIndexOf(".")) + lat.substring(lat.lastIndexOf("."), Math.min(lat.lastIndexOf(".") + 6, lat.length()));
        lon = lon.substring(0, lon.lastIndexOf(".")) + lon.substring(lon.lastIndexOf("."), Math.min(lon.lastIndexOf(".") + 6, lon.length()));
        String center = lon + "," + lat;
        // Passes a radius argument of 5000; the other filters are null.
        gdYunMapSearchPresenter.gdYunMapSearch("YOUR_CLOUD_MAP_KEY", "YOUR_CLOUD_MAP_TABLE_ID", null, center, "5000", null, null, null);
    }

    @Override
    public void queryAutoTypeFail(String message) {
        ToastUtils.toast(mContext, message);
        Log.e("TAG", "queryAutoTypeFail :" + message);
    }

    @Override
    public void queryChargeStandardSuccess(CarPriceDetialsBean carPriceDetialsBean) {
        float startPrice;
        if (isClickCarType) {
            alltMainCarDetials.setVisibility(View.VISIBLE);
            if (carPriceDetialsBean.getStartPrice() != null) {
                startPrice = Float.parseFloat(carPriceDetialsBean.getStartPrice()) / 100;
                tvCarPrice.setText("起步价¥" + startPrice + "元");
            }
        }

        //滚动到选中的车型
        mRecyclerView.smoothScrollToPosition(chooseCarPosition);


    }

    @Override
    public void queryChargeStandardFail(String message) {
        ToastUtils.toast(mContext, message);
        Log.e("TAG", "queryChargeStandardFail :" + message);
    }

    /***************************云地图*********************************/
    @Override
    public void yunMapSearchSuccess(List<GDYunMapBean.DatasBean> datasBeanList) {
        if (gdYunList != null) {
            gdYunList.clear();
        }
        //移除上次搜索的车辆点标记
        for (Marker searchMark : mSearchMarks) {
            searchMark.remove();
            searchMark.destroy();
        }
        // A new list object rather than clear(). Downloads still running for the old search hold
        // the old list, and the identity check in downLoadImgURL then drops their markers.
        mSearchMarks = new ArrayList<>();
        if (datasBeanList.size() > 0) {
            gdYunList.addAll(datasBeanList);
        }
        //点标记事件
        for (int i = 0; i < gdYunList.size(); i++) {
            if (datasBeanList.get(i) != null) {
                // The location string is "lon,lat" and is split at the last comma. For example
                // "121.47,31.23" gives lon "121.47" and lat "31.23".
                String center = gdYunList.get(i).get_location();
                String lon = center.substring(0, center.lastIndexOf(","));
                String lat = center.substring(center.lastIndexOf(",") + 1, center.length());

                //添加点标记
                addMarkerWithYunSearch(lat, lon, datasBeanList.get(i).getAutoImgUrl());
            }
        }
    }

    /**
     * 云地图搜索Marker
     *
     * @param lat
     * @param lon
     * @param imageUrl
     */
    private void addMarkerWithYunSearch(String lat, String lon, final String imageUrl) {

        if (imageUrl != null) {
            final List<Marker> searchMarks = mSearchMarks;
            final MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.setFlat(true);
            markerOptions.anchor(0.5f, 0.5f);
            markerOptions.position(new LatLng(Double.parseDouble(lat), Double.parseDouble(lon)));
            //加载图片
            new Thread(new Runnable() {
                @Override
                public void run() {
                    downLoadImgURL(markerOptions, imageUrl, searchMarks);

                }
            }).start();


        }

    }

    /**
     * 添加点标记并显示
     * 提取url连接图片
     *
     * @param markerOptions
     * @param imageUrl
     * @param searchMarks 所属搜索的车辆点标记
     */
    private void downLoadImgURL(final MarkerOptions markerOptions, String imageUrl, final List<Marker> searchMarks) {
        if ((markerOptions != null) && (imageUrl != null) && (!"".equals(imageUrl))) {
            HttpURLConnection connection = null;
            try {
                URL url = new URL(imageUrl);
                connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("POST");
                connection.connect();
                InputStream is = connection.getInputStream();
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeStream(is)));
                // If the fragment is detached by the time the image arrives, or a later search has
                // replaced this one's cars, the marker is not added.
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The identity check against the captured list, set up in
                            // addMarkerWithYunSearch.
                            if (searchMarks == mSearchMarks) {
                                Marker searchMark = mAmap.addMarker(markerOptions);
                                // Car markers have no info window; only the centre pin shows one.
                                searchMark.setInfoWindowEnable(false);
                                searchMarks.add(searchMark);
                            }
                        }
                    });
                }
                is.close();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // The connection is released on both success and failure.
                if (connection != null) {
                    connection.disconnect();
                }
            }

        }

    }

    @Override
    public void yunMapSearchFail(String message) {

    }


    /***************************检测城市是否开通*********************************/
    @Override
    public void checkOpenCitySuccess(String s) {
        Log.e("TAG", "==========检测城市是否开通成功 :" + s);
    }

    @Override
    public void checkOpenCityFail(String message) {
        ToastUtils.toast(mContext, "" + message);
        Log.e("TAG", "checkOpenCityFail :" + message);
    }

    /**
     * 广告弹窗
     */
    private void showAdvertise() {
        mAdvertisementPopupWindow = new AdvertisementPopupWindow(mContext, null, 0, homeTipesList);
        mAdvertisementPopupWindow.setMyOnClickListener(this);
        mAdvertisementPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        mAdvertisementPopupWindow.showAtBottom(getActivity());
    }

    @Override
    public void homeTipsSuccess(List<HomeTipsBean> homeTipsBeanList) {
        App.showActivity = false;
        if (homeTipsBeanList.size() > 0) {
            homeTipesList.clear();
            homeTipesList.addAll(homeTipsBeanList);
            showAdvertise();
        }
    }

    @Override
    public void homeTipsFail(String message) {
        App.showActivity = false;
        Log.e("TAG", "homeTipsFail : " + message);
    }

    @Override
    public void eventClickSuccess() {
    }

    @Override
    public void eventClickFail(String message) {
        ToastUtils.toast(mContext, message);

    }

    private void showTipDialog(String message) {
    }


}
