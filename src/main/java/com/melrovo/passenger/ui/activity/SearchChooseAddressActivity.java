/*
 * Lets the user search for an address by keyword within a chosen area and sends the picked result
 * back over EventBus. Launch extras set which key type opened the screen and, through
 * chooseEventCode, the event code that a picked row is posted with. initViewsAndEvents then falls
 * back to the app-wide city code for the search area and runs a first POI search. Each edit of the
 * search box, and each area pick that arrives as event 1008, starts a new PoiSearchTask, whose
 * onInputSuccess callback refills mList and refreshes the list. Tapping a row posts the chosen
 * AddressListBean with the stored code and closes the screen, but only when a code was set.
 */
package com.melrovo.passenger.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.BaseRecyclerViewAdapter;
import com.base.ViewHolder;
import com.melrovo.passenger.App;
import com.melrovo.passenger.R;
import com.melrovo.passenger.base.BaseMvpActivity;
import com.melrovo.passenger.base.BasePresenter;
import com.melrovo.passenger.map.lib.PoiSearchTask;
import com.melrovo.passenger.map.lib.RouteTask;
import com.melrovo.passenger.model.bean.AddressListBean;
import com.melrovo.passenger.model.bean.PickAreaBean;
import com.melrovo.passenger.ui.adapter.ChooseAddressAdapter;
import com.events.OnItemClickListeners;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.lljjcoder.citypickerview.widget.CityPicker;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchChooseAddressActivity extends BaseMvpActivity implements
        OnItemClickListeners, PoiSearchTask.OnInputTipCompleteLisener, TextWatcher {
    @BindView(R.id.et_choose_address)
    EditText etSearchAddress;
    @BindView(R.id.ll_use_common_address)
    LinearLayout llUseCommonAddress;
    @BindView(R.id.tv_district)
    TextView tvDistrict;
    @BindView(R.id.iv_use_common_address)
    ImageView ivUseCommonAddress;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    private CityPicker cityPicker;//城市拾取器
    private LinearLayoutManager linearLayoutManager;
    public static final String BUNDLE_KEY = "SEARCH_BUNDLE_KEY";
    /**
     * Backs the list adapter and is what onItemClick indexes by position; onInputSuccess clears
     * and refills it in place instead of reassigning it.
     */
    private List<AddressListBean> mList = new ArrayList<>();
    /**
     * Code posted with the picked address. It stays 0 unless chooseEventCode matched the launch
     * value, and while it is 0 a row tap neither posts nor closes the screen.
     */
    private int eventCodeForAddress = 0;
    private AddressListBean mBean;
    private MyAdaper mAdapter;
    private ChooseAddressAdapter chooseAddressAdapter;
    //当前地区
    private String currentAdCode = null;
    //将要选择的type
    private String bundleKeyType = null;
    /**
     * District label passed as "keyword" in EXPRESS_BUNDLE_KEY extras; for that key type
     * initViewsAndEvents shows it instead of App.distract.
     */
    private String expressDistrict;
    /**
     * Area name shown in tvDistrict and handed to ChooseAreaActivity as LOCAL_CITY when the area
     * row is tapped.
     */
    private String district;

    public SearchChooseAddressActivity() {
    }

    public static void startChooseCity() {
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        Log.e("TAG", "serachChooseAddress " + " :" + App.cityCode);
        district = App.distract;
        // Falls back to App.cityCode only when no code is set yet, so a searchWord code already
        // stored by getBundleExtras for an express launch is not overwritten.
        if (currentAdCode == null) {
            currentAdCode = App.cityCode;
        }
        tvDistrict.setText(district);
        // Only confirm_key and ORDER_CONFIRM_KEY launches hide the common-address row; other key
        // types leave it visible.
        if (bundleKeyType != null && bundleKeyType.equals("confirm_key")) {
            llUseCommonAddress.setVisibility(View.GONE);
        }
        if (bundleKeyType != null && bundleKeyType.equals("ORDER_CONFIRM_KEY")) {
            llUseCommonAddress.setVisibility(View.GONE);
        }
        // Express launches replace the app-wide district with the one from the extras, both in the
        // field and in the label.
        if (bundleKeyType != null && bundleKeyType.equals("EXPRESS_BUNDLE_KEY")) {
            district = expressDistrict;
            tvDistrict.setText(district);
        }
        initSearchPoi();
        setEditTextLinsener();
        initRecyclerView();
    }

    private void initSearchPoi() {
        Log.e("TAG", "222222222222222");
        // Uses the area code as both the keyword and the city, so the list fills with places for
        // the current area before the user types. With no code, nothing is searched and the list
        // stays empty.
        PoiSearchTask poiSearchTask = new PoiSearchTask(getApplicationContext(), this);
        if (currentAdCode != null) {
            poiSearchTask.search(currentAdCode, currentAdCode);
        }
    }

    /**
     * 文本框监听事件
     */
    private void setEditTextLinsener() {
        // The activity is its own TextWatcher; only afterTextChanged does any work, starting a
        // keyword search.
        etSearchAddress.addTextChangedListener(this);
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Passes this activity as the click listener so row taps reach onItemClick.
        mAdapter = new MyAdaper(mContext, mList, this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected BasePresenter registePresenter() {
        return null;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Each recognised key overwrites bundleKeyType and the event code. If several are present,
        // the last one checked, EXPRESS_BUNDLE_KEY, wins.
        if (extras != null) {
            if (extras.get("confirm_key") != null) {
                String bundleKey = (String) extras.get("confirm_key");
                bundleKeyType = "confirm_key";
                if (bundleKey != null) {
                    chooseEventCode(bundleKey);
                }
            }
            if (extras.get("CALL_CONFIRM_KEY") != null) {
                String bundleKey = (String) extras.get("CALL_CONFIRM_KEY");
                bundleKeyType = "CALL_CONFIRM_KEY";
                if (bundleKey != null) {
                    chooseEventCode(bundleKey);
                }
            }
            if (extras.get("ORDER_CONFIRM_KEY") != null) {
                String bundleKey = (String) extras.get("ORDER_CONFIRM_KEY");
                bundleKeyType = "ORDER_CONFIRM_KEY";
                if (bundleKey != null) {
                    chooseEventCode(bundleKey);
                }
            }
            if (extras.get("EXPRESS_BUNDLE_KEY") != null) {
                String bundleKey = (String) extras.get("EXPRESS_BUNDLE_KEY");
                bundleKeyType = "EXPRESS_BUNDLE_KEY";
                // Express launches also carry the district label as "keyword" and the area code as
                // "searchWord", which becomes the search area.
                expressDistrict = extras.getString("keyword");
                currentAdCode = extras.getString("searchWord");
                if (bundleKey != null) {
                    chooseEventCode(bundleKey);
                }
            }
        }
    }

    /**
     * Maps the launch value to the event code posted on selection, e.g. "call_end" gives 1011 and
     * "order_start" gives 1015. An unlisted value leaves the previous code unchanged, 0 on a fresh
     * screen, so row taps then do nothing.
     */
    private void chooseEventCode(String bundleKey) {
        switch (bundleKey) {
            case "start":
                eventCodeForAddress = 1002;
                break;
            case "end":
                eventCodeForAddress = 1003;
                break;
            case "middle_one":
                eventCodeForAddress = 1004;
                break;
            case "middle_two":
                eventCodeForAddress = 1005;
                break;
            case "middle_three":
                eventCodeForAddress = 1006;
                break;
            case "call_start":
                eventCodeForAddress = 1010;
                break;
            case "call_end":
                eventCodeForAddress = 1011;
                break;
            case "call_middle_one":
                eventCodeForAddress = 1012;
                break;
            case "call_middle_two":
                eventCodeForAddress = 1013;
                break;
            case "call_middle_three":
                eventCodeForAddress = 1014;
                break;
            case "order_start":
                eventCodeForAddress = 1015;
                break;
            case "order_end":
                eventCodeForAddress = 1016;
                break;
            case "order_middle_one":
                eventCodeForAddress = 1017;
                break;
            case "order_middle_two":
                eventCodeForAddress = 1018;
                break;
            case "order_middle_three":
                eventCodeForAddress = 1019;
                break;
            // The express key passes its own name as the value, giving 1024; OnClick checks for
            // that code to block area changes.
            case "EXPRESS_BUNDLE_KEY":
                eventCodeForAddress = 1024;
                break;
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_search_choose_address;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        /**选择地区事件处理*/
        if (eventCenter.getEventCode() == 1008) {
            // Event 1008 carries a Bundle with a PickAreaBean under "bean" and the area code under
            // "search". The label and search area change only when the bean has a name.
            if (eventCenter.getData() != null) {
                Bundle bundle = (Bundle) eventCenter.getData();
                PickAreaBean areaBean = (PickAreaBean) bundle.getSerializable("bean");
                Log.e("TAG", "==========eventComming=========>" + areaBean);
                if (areaBean != null && areaBean.getName() != null) {
                    tvDistrict.setText(areaBean.getName());
                    // The code may come back null. In that case initSearchPoi skips the search,
                    // and typed-text searches also stop until a code is set again.
                    currentAdCode = bundle.getString("search");
                    if (currentAdCode != null) {
                    }
                    initSearchPoi();
                }
            }
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @OnClick({R.id.tv_choose_cancel, R.id.ll_choose_area, R.id.iv_use_common_address})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_choose_cancel:
                App.getInstance().hideKeyboard(view);
                finish();
                break;
            case R.id.iv_use_common_address:
                chooseCommonAddress();
                break;
            case R.id.ll_choose_area:
                App.getInstance().hideKeyboard(view);
                //选择地区，跳转选择地区页面
                if (eventCodeForAddress != 1024) {
                    // Skipped for express launches (code 1024), whose area comes fixed from the
                    // extras.
                    Bundle bundle = new Bundle();
                    bundle.putString("LOCAL_CITY", district);
                    bundle.putString(BUNDLE_KEY, BUNDLE_KEY);
                    readyGo(ChooseAreaActivity.class, bundle);
                }
                break;
        }
    }

    /**
     * Only a CALL_CONFIRM_KEY launch acts: it calls readyGoContainerWithBundleForResult with 13,
     * 123 and order=call, then closes this screen. Every other launch type does nothing.
     */
    private void chooseCommonAddress() {
        //常用地址，参数不同，跳转页面也不同
        if (bundleKeyType != null && bundleKeyType.equals("ORDER_CONFIRM_KEY")) {
        } else if (bundleKeyType != null && bundleKeyType.equals("CALL_CONFIRM_KEY")) {
            Bundle b = new Bundle();
            b.putString("order", "call");
            readyGoContainerWithBundleForResult(13, 123, b);
            finish();
        } else {
            return;
        }
    }

    @Override
    public void onItemClick(ViewHolder viewHolder, Object data, int position) {
        // Takes the row from mList by position; this lines up with the adapter rows because
        // onInputSuccess fills both from the same results.
        App.getInstance().hideKeyboard(viewHolder.getView(R.id.tv_address));
        mBean = mList.get(position);
        if (eventCodeForAddress != 0) {
            // With no code set, the tap only hides the keyboard and leaves the screen open.
            EventBus.getDefault().post(new EventCenter(eventCodeForAddress, mBean));
            finish();
        }
    }

    @Override
    public void onInputSuccess(ArrayList<AddressListBean> beans) {
        Log.e("TAG", "=============>搜索地址成功");
        // Results go into a fresh list for the adapter and into mList, so both hold the same beans
        // in the same order. For example, three results give three rows and positions 0 to 2 in
        // mList.
        ArrayList<AddressListBean> newBeans = new ArrayList<>();
        if (newBeans != null) {
            newBeans.clear();
        }
        if (mList != null) {
            mList.clear();
        }
        newBeans.addAll(beans);
        mList.addAll(beans);
        mAdapter.setDatas(newBeans);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * 当输入信息改变时，通过PoiSearchTask类进行搜索
     *
     * @param s
     */
    @Override
    public void afterTextChanged(Editable s) {
        //对RouteTask的要监听，坐标不能为空
        if (RouteTask.getInstance(getApplicationContext()).getStartPoint() == null) {
            // Without a start point in RouteTask no search runs, and only this toast appears.
            Toast.makeText(getApplicationContext(), "检查网络，Key等问题", Toast.LENGTH_SHORT).show();
        } else {
            //关键字长度大于0
            if (s.length() > 0) {
                // A new task is made per edit. The length check uses the untrimmed text, so input
                // of only spaces still searches with an empty keyword after trim. Clearing the box
                // searches nothing, so the last results stay listed.
                PoiSearchTask poiSearchTask = new PoiSearchTask(getApplicationContext(), this);
                if (currentAdCode != null) {
                    //keyword：用户输入内容，city：用户选择的城市
                    poiSearchTask.search(s.toString().trim(), currentAdCode);
                }
            }
        }
    }

    /**
     * Rows show each AddressListBean's title and address, reading mDatas by position rather than
     * the item argument.
     */
    class MyAdaper extends BaseRecyclerViewAdapter {
        public MyAdaper(Context mContext, List mDatas, OnItemClickListeners onItemClickListeners) {
            super(mContext, mDatas, onItemClickListeners);
        }

        @Override
        protected int getItemLayout(int viewType) {
            return R.layout.item_address_list_rc;
        }

        @Override
        protected void bindData(ViewHolder holder, int position, Object item) {
            AddressListBean bean = (AddressListBean) mDatas.get(position);
            TextView tvAddressName = holder.getView(R.id.tv_address);
            TextView tvAddressDetails = holder.getView(R.id.tv_street);
            // Setting "" in the else branches keeps a recycled row from showing the previous
            // bean's text.
            if (bean.getTitle() != null) {
                tvAddressName.setText(bean.getTitle());
            } else {
                tvAddressName.setText("");
            }
            if (bean.getAddress() != null) {
                tvAddressDetails.setText(bean.getAddress());
            } else {
                tvAddressDetails.setText("");
            }
        }
    }
}
