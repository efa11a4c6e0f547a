/*
 * Shows and edits the signed-in passenger's profile: phone, name, avatar, and city and area. On
 * setup it asks the presenter for the current info, and myInfoSuccess fills the views and the
 * cityId, areaId, cityName and areaName fields. A pick made in ChooseAreaActivity comes back as an
 * event and overwrites those same fields. Tapping the avatar row opens a camera or album menu;
 * PhotoUtils hands the chosen file to onPhotoResult, and a successful upload stores its path in
 * headImgUrl. The save button sends the name, headImgUrl and the four location fields to the
 * presenter. On success the fragment rebuilds the stored user, sets a result and closes.
 */
package com.melrovo.passenger.ui.fragment;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrovo.passenger.R;
import com.melrovo.passenger.base.BaseMvpFragment;
import com.melrovo.passenger.base.BasePresenter;
import com.melrovo.passenger.model.bean.AreaDetialsBean;
import com.melrovo.passenger.model.bean.AreaListBean;
import com.melrovo.passenger.model.bean.PersonInfoBean;
import com.melrovo.passenger.model.bean.PickAreaBean;
import com.melrovo.passenger.model.bean.UserInfoBean;
import com.melrovo.passenger.presenter.Contract.PersonalInfoContract;
import com.melrovo.passenger.presenter.PersonalInfoPresenter;
import com.melrovo.passenger.ui.activity.ChooseAreaActivity;
import com.melrovo.passenger.ui.activity.MainActivity;
import com.melrovo.passenger.util.PhotoUtils;
import com.melrovo.passenger.util.ShareProferenceUtil;
import com.melrovo.passenger.util.UserController;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.utils.ImageLoader;
import com.github.cytetec.library.utils.ImageUtils;
import com.github.cytetec.library.utils.ToastUtils;
import com.github.cytetec.library.widgets.dialog.BottomMenuDialog;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.File;

/**
 * Description: 个人信息
 */

public class PersonalInfoFragment extends BaseMvpFragment implements PhotoUtils.OnPhotoResultListener, PersonalInfoContract.View {

    /**
     * Assigned only in registrPresenter. initViewsAndEvents, updateInformation and onPhotoResult
     * all call through it, so it must be set before any of them runs.
     */
    private PersonalInfoPresenter mPresenter = null;
    @BindView(R.id.iv_personal_header)
    ImageView ivPersonalHeader;

    @BindView(R.id.ll_header)
    AutoLinearLayout llHeader;

    @BindView(R.id.right_tv)
    TextView tvTitleRight;

    @BindView(R.id.tv_personal_tel)
    TextView tvPersonalTel;

    @BindView(R.id.et_personal_name)
    EditText etPersonalName;

    @BindView(R.id.all_personal_choose_city)
    AutoLinearLayout allPersonalChooseCity;

    @BindView(R.id.tv_personal_area)
    TextView tvPersonalArea;

    /**
     * Built in initViewsAndEvents with this fragment as its listener, so its outcomes arrive in
     * onPhotoResult and onPhotoCancel.
     */
    public PhotoUtils photoUtils = null;
    private BottomMenuDialog mBottomMenuDialog = null;
    /**
     * Path returned by the last successful avatar upload, without the image_host prefix. It stays
     * null until an upload succeeds, and updateSuccess relies on that null to keep the old photo.
     */
    private String headImgUrl = null;
    /**
     * These ids and the two names below are what updateInformation sends. They are filled either
     * from the server info or from a picked area, and an areaId of 0 with areaName "" means only a
     * city is chosen.
     */
    private int cityId = 0;
    private int areaId = 0;

    private String cityName = null;
    private String areaName = null;

    /**
     * The same key is used for the string sent to ChooseAreaActivity and for the city bean that
     * comes back in event 2025.
     */
    public static final String BUNDLE_KEY = "PersonalInfoFragment_BUNDLE_KEY";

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
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initTitle(true, true, false, false, true, R.mipmap.back, "个人信息", -1, null, "保存");
        registerBack();
        photoUtils = new PhotoUtils(this);

        tvTitleRight.setTextColor(Color.argb(255, 254, 98, 70));

        // Loads the profile for the current user id and token; the reply arrives in myInfoSuccess
        // or myInfoFail.
        mPresenter.myInfo(UserController.getCurrentUserInfo().getUserId(), UserController.getCurrentUserInfo().getToken());
    }

    @Override
    protected BasePresenter registrPresenter() {
        mPresenter = new PersonalInfoPresenter(mContext, this);
        return mPresenter;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_personal_info;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // Only event 2025 is handled. Its Bundle carries the picked city under BUNDLE_KEY and the
        // picked area under "bean".
        if (eventCenter.getEventCode() == 2025) {
            Bundle bundle = (Bundle) eventCenter.getData();
            AreaDetialsBean cityBean = (AreaDetialsBean) bundle.getSerializable(BUNDLE_KEY);
            PickAreaBean areaBean = (PickAreaBean) bundle.getSerializable("bean");
            String city = null, area = null;
            if (cityBean != null) {
                city = cityBean.getName();
            }
            if (areaBean != null) {
                area = areaBean.getName();
            }
            // The ids arrive as strings and are parsed to ints, replacing whatever myInfoSuccess
            // stored, so the next save sends the new pick.
            this.areaId = Integer.parseInt(areaBean.getId());
            this.cityId = Integer.parseInt(cityBean.getId());
            this.areaName = areaBean.getName();
            this.cityName = cityBean.getName();

            // City and area are joined with no separator, so city "A" and area "B" show as "AB".
            tvPersonalArea.setText(city + area);


        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    /**
     * One handler serves all three clickable views, which the binding class wires to it.
     */
    @OnClick({R.id.ll_header, R.id.right_tv, R.id.all_personal_choose_city})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_header:
                showPhotoDialog();
                break;
            case R.id.right_tv:
                updateInformation();
                break;
            case R.id.all_personal_choose_city:
                Bundle bundle = new Bundle();
                // The picked area returns through onEventComming rather than through an activity
                // result.
                bundle.putString(BUNDLE_KEY, "4");
                readyGo(ChooseAreaActivity.class, bundle);
                break;

        }
    }

    private void updateInformation() {
        // Saving goes ahead only when the trimmed name is non-empty; otherwise a toast asks for
        // the name and nothing is sent.
        if (etPersonalName.getText().toString().trim() == null || etPersonalName.getText().toString().trim().equals("")) {
            ToastUtils.toast(mContext, "请填写姓名");
        } else {
            mPresenter.updateMyInfo(UserController.getCurrentUserInfo().getUserId(), UserController.getCurrentUserInfo().getToken(),
                    headImgUrl, null, "1", etPersonalName.getText().toString().trim(), areaId, cityId, areaName, cityName);
        }
    }

    /**
     * 点击头像栏 弹出选择拍照或者相册的对话框
     */
    private void showPhotoDialog() {
        // Three-button menu: the confirm button takes a photo, the middle one opens the album, and
        // the third text gets no listener here.
        mBottomMenuDialog = new BottomMenuDialog(mContext, "拍照", "相册", "取消");
        mBottomMenuDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBottomMenuDialog != null && mBottomMenuDialog.isShowing()) {
                    mBottomMenuDialog.dismiss();
                }
                // The CAMERA permission is checked for this package through PackageManager.
                // Without it only a tip is shown and the camera is not opened.
                PackageManager pm = mContext.getPackageManager();
                //检测有相机权限就打开系统相机
                boolean permission = (PackageManager.PERMISSION_GRANTED ==
                        pm.checkPermission("android.permission.CAMERA", mContext.getPackageName().toString()));
                if (!permission) {
                    tip("没有授予相机权限,请授予权限");
                    mBottomMenuDialog.dismiss();
                } else {
                    photoUtils.takePicture(getActivity());
                }

            }
        });
        mBottomMenuDialog.setMiddleListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBottomMenuDialog != null && mBottomMenuDialog.isShowing()) {
                    mBottomMenuDialog.dismiss();
                }
                photoUtils.selectPicture(getActivity());
            }
        });
        mBottomMenuDialog.show();
    }

    @Override
    public void onPhotoResult(Uri uri) {
        // A null uri or an empty path is ignored. Otherwise the file is uploaded under the field
        // name "uHeadImg", and the reply comes to onUpLoadImgSuccess or onUpLoadImgFailed.
        if (uri != null && !TextUtils.isEmpty(uri.getPath())) {
            File file = new File(uri.getPath());
            mPresenter.upLoadFile(file, "uHeadImg");
        }
    }

    @Override
    public void onPhotoCancel() {
        tip("已取消拍摄");
    }

    @Override
    public void onUpLoadImgFailed(String errorMessage) {
        ToastUtils.toast(mContext, errorMessage);
    }

    @Override
    public void onUpLoadImgSuccess(String imgUrl) {
        Log.e("TAG", "===============>" + getString(R.string.image_host) + imgUrl);
        // The avatar is shown from image_host plus the returned path, but only the bare path is
        // kept for the save call and for updateSuccess.
        ImageUtils.displayByRadius(ivPersonalHeader, getString(R.string.image_host) + imgUrl, true);
        headImgUrl = imgUrl;
    }

    @Override
    public void myInfoSuccess(PersonInfoBean personInfoBean) {

        Log.e("TAG", "--------personInfoBean---------" + personInfoBean.toString());

        // Each view is set only when its value is non-null, so a missing mobile, name or photo
        // leaves that view as it was.
        if (personInfoBean != null) {
            if (personInfoBean.getMobile() != null) {
                tvPersonalTel.setText(personInfoBean.getMobile());
            }
            if (personInfoBean.getTrueName() != null) {
                etPersonalName.setText(personInfoBean.getTrueName());
            }
            if (personInfoBean.getPhoto() != null) {
                ImageLoader.loadCircle(mContext, personInfoBean.getPhoto(),ivPersonalHeader);
            }


            // Three cases set the location state. With cityId 0, the server values are copied as
            // they are and no label is set. With a city but areaId 0, only the city name is shown
            // and the area is reset to 0 and "". Otherwise both names are shown joined and all
            // four values are copied. Example: cityId 5, areaId 0 and city name "X" show "X" and
            // later save areaId 0.
            if (personInfoBean.getCityId() == 0) {

                this.cityId = personInfoBean.getCityId();
                this.cityName = personInfoBean.getCityName();
                this.areaId = personInfoBean.getAreaId();
                this.areaName = personInfoBean.getAreaName();
            } else {
                if (personInfoBean.getAreaId() == 0) {
                    if (personInfoBean.getCityName() != null) {
                        tvPersonalArea.setText(personInfoBean.getCityName());
                    }

                    this.cityId = personInfoBean.getCityId();
                    this.cityName = personInfoBean.getCityName();
                    this.areaId = 0;
                    this.areaName = "";

                } else {
                    if (personInfoBean.getCityName() != null && personInfoBean.getAreaName() != null) {
                        tvPersonalArea.setText(personInfoBean.getCityName() + personInfoBean.getAreaName());
                    }

                    this.cityId = personInfoBean.getCityId();
                    this.cityName = personInfoBean.getCityName();
                    this.areaId = personInfoBean.getAreaId();
                    this.areaName = personInfoBean.getAreaName();

                }
            }
        }
    }

    @Override
    public void myInfoFail(String errorMessage) {
        ToastUtils.toast(mContext, errorMessage);
    }

    @Override
    public void updateSuccess() {


        // Rebuilds the login user from the current one, carrying over mobile, token, id and user
        // name. The true name is set only when the edited text is non-empty. The photo becomes
        // image_host plus headImgUrl after a new upload, or stays the old stored photo.
        UserInfoBean bean = new UserInfoBean();
        bean.setMobile(UserController.getCurrentUserInfo().getMobile());
        bean.setToken(UserController.getCurrentUserInfo().getToken());
        bean.setUserId(UserController.getCurrentUserInfo().getUserId());
        bean.setUserName(UserController.getCurrentUserInfo().getUserName());

        ToastUtils.toast(mContext, "更新成功");

        if (etPersonalName.getText().toString().trim() != null && !etPersonalName.getText().toString().trim().equals("")) {
            bean.setTrueName(etPersonalName.getText().toString().trim());
        }
        if (headImgUrl != null) {
            bean.setPhoto(getString(R.string.image_host) + headImgUrl);
        } else {
            bean.setPhoto(UserController.getCurrentUserInfo().getPhoto());
        }

        // Both user stores get the new bean: the saved login user and UserController's current one.
        ShareProferenceUtil.saveBeanAsJson(mContext, ShareProferenceUtil.LOGIN_USERINFO_LABEL, bean);
        UserController.saveLoginInfo(bean);


        // MainActivity.RESULT_CODE lets the calling screen tell that the profile was saved.
        getActivity().setResult(MainActivity.RESULT_CODE);
        // Runs only after both stores are written and the result is set, so the caller sees the
        // saved user.
        finishFragment();
    }

    @Override
    public void updateFail(String errorMessage) {
        ToastUtils.toast(mContext, errorMessage);
    }

    /**
     * Required by the view contract but left empty, so city list replies are ignored on this
     * screen.
     */
    @Override
    public void getCityListSuccess(AreaListBean areaListBean) {

    }

    @Override
    public void getCityListFail(String message) {

    }
}
