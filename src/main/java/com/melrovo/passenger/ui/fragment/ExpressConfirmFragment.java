/*
 * Collects a courier registration (express company from a spinner, name, phone, service area and
 * detailed address) and submits it through ExpressPresenter. Setup asks the presenter for the
 * "expressName" dictionary. Its success fills the spinner and then queries the user's existing
 * registration, whose success prefills the form and reverse-geocodes the stored coordinates. The
 * area and address pickers report back through event-bus codes 1021 and 1024. These update the
 * search keywords, coordinates and city code that submit reads. companyId, keyWords, keySearch,
 * lon, lat and expressCityCode are written by several callbacks, so whichever runs last wins.
 */
package com.melrovo.passenger.ui.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrovo.passenger.R;
import com.melrovo.passenger.base.BaseMvpFragment;
import com.melrovo.passenger.base.BasePresenter;
import com.melrovo.passenger.map.lib.OnLocationGetListener;
import com.melrovo.passenger.map.lib.PositionEntity;
import com.melrovo.passenger.map.lib.RegeocodeTask;
import com.melrovo.passenger.model.bean.AddressListBean;
import com.melrovo.passenger.model.bean.PickAreaBean;
import com.melrovo.passenger.model.bean.QueryExpressBean;
import com.melrovo.passenger.model.bean.SystemDictInfoBean;
import com.melrovo.passenger.presenter.Contract.ExpressContract;
import com.melrovo.passenger.presenter.Contract.SystemDictInfoContract;
import com.melrovo.passenger.presenter.ExpressPresenter;
import com.melrovo.passenger.ui.activity.ChooseAreaActivity;
import com.melrovo.passenger.ui.activity.SearchChooseAddressActivity;
import com.melrovo.passenger.util.UserController;
import com.github.cytetec.library.base.BaseWebActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.utils.ActivityUtils;
import com.github.cytetec.library.utils.CheckUtils;
import com.github.cytetec.library.utils.ToastUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class ExpressConfirmFragment extends BaseMvpFragment implements
        SystemDictInfoContract.View, AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener,
        ExpressContract.View, OnLocationGetListener {

    /**
     * Used as the bundle key for the province in event 1021, and as both key and value of the
     * marker passed to the picker activities.
     */
    public static final String BUNDLE_KEY = "EXPRESS_BUNDLE_KEY";

    @BindView(R.id.tv_express_service)
    TextView tvExpressService;//快递服务声明
    @BindView(R.id.sp_express_name)
    Spinner spExpressName;//快递名称
    /**
     * The spinner adapter holds this same list object, so it is cleared and refilled in place
     * rather than replaced.
     */
    private List<String> namesList = new ArrayList<>();
    /**
     * Kept parallel to namesList, index for index, so a spinner position maps straight to a
     * dictionary entry's label and value.
     */
    private List<SystemDictInfoBean> mList = new ArrayList<>();
    private ArrayAdapter<String> expressNameAdapter;
    @BindView(R.id.express_confirm_btn)
    Button btExpressConfirm;//确认提交
    @BindView(R.id.et_express_name)
    EditText etExpressName;//真实姓名
    @BindView(R.id.et_express_tel)
    EditText etExpressTel;//登记手机号
    @BindView(R.id.tv_service_area)
    TextView tvServiceArea;//所在区域
    @BindView(R.id.tv_area_details)
    TextView tvAreaDetails;//详细地址
    @BindView(R.id.ll_express)
    AutoLinearLayout llExpress;//快递服务声明模块

    private ExpressPresenter mPresenter;//需调用的接口

    /**
     * Set from the first "expressUrl" dictionary entry and read by goToWebViewAc.
     */
    private String serviceUrl;//快递声明url
    /**
     * Defaults to the first dictionary entry, is overwritten by the stored registration and by
     * each spinner selection, and is sent by submit together with companyId.
     */
    private String companyName;//快递信息
    private String companyId;

    /**
     * Filled from the stored registration; submit replaces lon and lat with the picked address's
     * coordinates when bean is set.
     */
    private String lon = null;
    private String lat = null;

    /**
     * Last address picked through event 1024; when non-null, submit uses its coordinates.
     */
    private AddressListBean bean;
    //定位信息
    private RegeocodeTask mRegocodeTask;
    private boolean canChooseAddressDetails = false;

    private String province = null;
    /**
     * keyWords is the last word of the area text and keySearch is the rest; both go to the address
     * search screen.
     */
    private String keyWords;
    private String keySearch = null;
    /**
     * submit sends nothing while this is null; it comes from event 1024 or from reverse geocoding
     * in onRegecodeGet.
     */
    private String expressCityCode;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_express_confirm;
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

        // Event 1021 comes from the area chooser and carries a PickAreaBean under "bean" and the
        // province under BUNDLE_KEY.
        if (eventCenter.getEventCode() == 1021
                && eventCenter.getData() != null) {
            Bundle bundle = (Bundle) eventCenter.getData();

            PickAreaBean areaBean = (PickAreaBean) bundle.getSerializable("bean");
            province = bundle.getString(BUNDLE_KEY);
            if (areaBean != null) {
                tvServiceArea.setText(province + " " + areaBean.getName());
                keyWords = areaBean.getName();
                keySearch = province;
                // The previous detailed address belonged to the old area, so it is cleared and
                // must be picked again.
                tvAreaDetails.setText("");
            }

            canChooseAddressDetails = true;
        }

        // Event 1024 carries the picked address. Its title fills the details field and its city
        // code replaces any geocoded one. The bean is kept for its coordinates in submit.
        if (eventCenter.getEventCode() == 1024
                && eventCenter.getData() != null) {
            bean = (AddressListBean) eventCenter.getData();
            if (bean != null) {
                tvAreaDetails.setText(bean.getTitle());
                expressCityCode = bean.getCityCode();
                Log.e("TAG", "expressconfirmFragment========cityCode :" + expressCityCode);
            }
        }

    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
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
    protected BasePresenter registrPresenter() {
        // Also kept in mPresenter so that setup, the callbacks and submit can call it directly.
        mPresenter = new ExpressPresenter(mContext, this);
        return mPresenter;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initTitle(true, true, false,
                false, false, R.mipmap.back,
                "快递业务认证", -1, null, null);
        registerBack();
        tvExpressService.setText(Html.fromHtml("<u>快递服务声明</u>"));
        /**
         * 调用接口 查询快递名称 spinner
         */
        mPresenter.querySysDict("expressName");
        expressNameAdapter = new ArrayAdapter<String>(mContext,
                R.layout.express_spinner,namesList);
        expressNameAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spExpressName.setAdapter(expressNameAdapter);
        spExpressName.setOnItemSelectedListener(this);
        //定位信息
        mRegocodeTask = new RegeocodeTask(mContext);
        mRegocodeTask.setOnLocationGetListener(this);
    }

    @Override
    public void querySysDictSuccess(List<SystemDictInfoBean> systemDictInfoBeanList) {

        /**
         * 将快递名称添加到链表中，然后刷新适配器
         */
        if (namesList != null) {
            namesList.clear();
        }
        if (mList != null) {
            mList.clear();
        }

        // Both lists are filled in the same order, keeping spinner positions aligned with mList.
        mList.addAll(systemDictInfoBeanList);
        //默认选中的值 并赋值
        companyName = mList.get(0).getLabel();
        companyId = mList.get(0).getValue();

        for (int i = 0; i < systemDictInfoBeanList.size(); i++) {
            Log.e("TAG", systemDictInfoBeanList.get(i).getLabel());
            namesList.add(systemDictInfoBeanList.get(i).getLabel());
        }

        expressNameAdapter.notifyDataSetChanged();

        mPresenter.queryExpress(UserController.getCurrentUserInfo().getUserId(),
                UserController.getCurrentUserInfo().getToken());
    }

    @Override
    public void querySysDictFail(String message) {
        ToastUtils.toast(mContext, message);
    }

    @Override
    public void querySysDictUrlSuccess(List<SystemDictInfoBean> systemDictInfoBeanList) {
        // Only the first entry is used: its value is the page URL and its label the page title.
        serviceUrl = systemDictInfoBeanList.get(0).getValue();
        String name = systemDictInfoBeanList.get(0).getLabel();
        if (serviceUrl != null) {
            goToWebViewAc(name);
        }
    }

    /**
     * Opens BaseWebActivity with the title, serviceUrl and a bottom-bar flag under the bundle keys
     * that activity reads.
     */
    private void goToWebViewAc(String name) {
        Bundle bundleExpress = new Bundle();
        bundleExpress.putString("BUNDLE_KEY_TITLE", name);
        bundleExpress.putString("BUNDLE_KEY_URL", serviceUrl);
        bundleExpress.putBoolean("BUNDLE_KEY_SHOW_BOTTOM_BAR", true);
        ActivityUtils.startActivityForBundleData(mContext, BaseWebActivity.class, bundleExpress);
    }

    @Override
    public void querySysDictUrlFail(String message) {
        ToastUtils.toast(mContext, message);
    }

    @Override
    public void expressAuthorizeSuccess() {
        ToastUtils.toast(mContext, "认证成功");
        finishFragment();
    }

    @Override
    public void expressAuthorizeFail(String message) {
        ToastUtils.toast(mContext, message);
    }

    @Override
    public void queryExpressSuccess(QueryExpressBean queryExpressBean) {
        Log.e("TAG", String.valueOf(queryExpressBean));
        if (queryExpressBean != null) {
            //按最后一个逗号分割区域和详细地址，填充到文本
            String servicePiont = "";
            String detailsPiont = "";
            String address = queryExpressBean.getAddress();
            // Splits at the last comma, matching the "area,details" format that submit sends. For
            // example, "Prov City Dist,No 5 Road" gives area "Prov City Dist" and details "No 5
            // Road".
            if (address.lastIndexOf(",") != -1) {
                servicePiont = address.substring(0, address.lastIndexOf(","));
                // Takes the word after the last space, giving "Dist" for "Prov City Dist". replace
                // then swaps every occurrence of it for a space, and trimming leaves keySearch
                // "Prov City".
                keyWords = servicePiont.substring(servicePiont.lastIndexOf(" ") + 1, servicePiont.length()).toString().trim();
                keySearch = servicePiont.replace(keyWords, " ").toString().trim();

                Log.e("TAG", "============" + keySearch);
                detailsPiont = address.substring(address.lastIndexOf(",") + 1, address.length());
            }

            etExpressName.setText(queryExpressBean.getCourierName());//真实姓名
            etExpressTel.setText(queryExpressBean.getTelephone());//手机号
            tvServiceArea.setText(servicePiont);//所在区域
            tvAreaDetails.setText(detailsPiont);//详细地址
            companyName = queryExpressBean.getExpressName();//赋值快递公司
            companyId = queryExpressBean.getExpressId();//快递公司ID

            lat = queryExpressBean.getLat();//纬度
            lon = queryExpressBean.getLon();//经度
            // Expects numeric latitude and longitude strings; the geocode result sets
            // expressCityCode.
            mRegocodeTask.search(Double.parseDouble(queryExpressBean.getLat()),
                    Double.parseDouble(queryExpressBean.getLon()));
            //设置快递名称 spinner 选中

            for (int i = 0; i < mList.size(); i++) {
                Log.e("TAG", "=========" + mList.get(i).toString());
                if (queryExpressBean.getExpressId().equals(mList.get(i).getValue())) {
                    spExpressName.setSelection(i);
                }
            }
        }
    }

    @Override
    public void queryExpressFail(String message) {
        // Failure is only logged, so the form stays empty apart from the spinner default.
        Log.e("TAG", "查询快递失败 :" + message);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // position indexes mList because it was built in the same order as the spinner's
        // namesList.
        companyName = mList.get(position).getLabel();
        companyId = mList.get(position).getValue();

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (view.getId()) {
            case R.id.sp_express_name:
                Log.e("TAG", "888888888888888");
                break;
        }
    }

    /**
     * One handler for four views; the binding class routes their clicks here and the switch
     * dispatches on view id.
     */
    @OnClick({R.id.all_service_area,
            R.id.tv_area_details,
            R.id.ll_express,
            R.id.express_confirm_btn})
    public void OnClick(View view) {
        switch (view.getId()) {
            //跳转到 选择服务区域 activity
            case R.id.all_service_area:
                Bundle bundle = new Bundle();
                bundle.putString(BUNDLE_KEY, BUNDLE_KEY);
                readyGo(ChooseAreaActivity.class, bundle);
                break;
            case R.id.tv_area_details:
                // The detailed address search needs an area first, because keySearch and keyWords
                // are derived from it.
                if (tvServiceArea.getText().toString().trim() == null
                        || tvServiceArea.getText().toString().trim().equals("")) {
                    ToastUtils.toast(mContext, "请先选择服务区域");
                } else {
                    //跳转到 输入详细地址 activity
                    Bundle bundleDetails = new Bundle();
                    bundleDetails.putString(BUNDLE_KEY, BUNDLE_KEY);
                    bundleDetails.putString("searchWord", keySearch);
                    bundleDetails.putString("keyword", keyWords);
                    readyGo(SearchChooseAddressActivity.class, bundleDetails);
                }
                break;
            case R.id.ll_express:
                //跳转 到 快递业务声明
                mPresenter.querySysDictUrl("expressUrl");
                break;
            case R.id.express_confirm_btn:
                /**
                 * 调用接口
                 * 提交
                 */
                submit();
                break;
        }
    }

    private void submit() {
        // Checks run in order: name, phone (via CheckUtils.checkMobile), area, then details. The
        // first failing check stops the submit.
        String name = etExpressName.getText().toString().trim();
        String tel = etExpressTel.getText().toString().trim();
        // Joins area and details with a comma, the same format queryExpressSuccess splits at its
        // last comma.
        String detialsAddress = tvServiceArea.getText().toString().trim() + ","
                + tvAreaDetails.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.toast(mContext, "请输入姓名");
        } else if (CheckUtils.checkMobile(mContext, tel)) {
            if (TextUtils.isEmpty(tvServiceArea.getText().toString().trim())) {
                ToastUtils.toast(mContext, "请选择服务区域");
            } else if (TextUtils.isEmpty(tvAreaDetails.getText().toString().trim())) {
                ToastUtils.toast(mContext, "请填写详细地址");
            } else {
                if (bean != null) {
                    lon = bean.getLon();
                    lat = bean.getLat();
                }
                // No request is sent until a city code is known, either from a picked address or
                // from reverse geocoding.
                if (expressCityCode != null) {
                    mPresenter.expressAuthorize(UserController.getCurrentUserInfo().getUserId(),
                            UserController.getCurrentUserInfo().getToken(), companyName, companyId, name,
                            tel, detialsAddress, lon, lat, expressCityCode);
                }

            }

        }
    }

    @Override
    public void onLocationGet(PositionEntity entity) {
    }

    @Override
    public void onRegecodeGet(PositionEntity entity) {
        if(entity != null) {
            Log.e("TAG", "ExpressConfirm   逆地理编码成功 :" + entity.adCode);
            expressCityCode = entity.adCode;
        }
    }
}
