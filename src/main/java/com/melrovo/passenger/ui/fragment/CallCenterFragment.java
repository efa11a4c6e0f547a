/*
 * Shows a call-center screen whose phone number comes from a system dictionary entry. mPresenter
 * is set only in registrPresenter, so that must run before initViewsAndEvents issues the
 * "serverTel" query. The presenter answers through querySysDictSuccess or querySysDictFail. A
 * success stores the first entry's value in centerTel and shows it in tvCenterTel, or shows a
 * fixed fallback number when the list is empty or the value is blank. Taps on the four rows either
 * open another activity or, for the call row, open a confirm dialog that dials the number.
 */
package com.melrovo.passenger.ui.fragment;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrovo.passenger.R;
import com.melrovo.passenger.base.BaseMvpFragment;
import com.melrovo.passenger.base.BasePresenter;
import com.melrovo.passenger.model.bean.SystemDictInfoBean;
import com.melrovo.passenger.presenter.Contract.SystemDictInfoContract;
import com.melrovo.passenger.presenter.SystemDictInfoPresenter;
import com.melrovo.passenger.ui.activity.ChargingStandardActivity;
import com.melrovo.passenger.ui.activity.CommonQuestionActivity;
import com.melrovo.passenger.ui.activity.FeedBackActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.utils.ActivityUtils;
import com.github.cytetec.library.utils.ToastUtils;
import com.github.cytetec.library.widgets.dialog.CustomDialog;

import java.util.List;

public class CallCenterFragment extends BaseMvpFragment implements SystemDictInfoContract.View {


    /**
     * The same instance is handed to the base class by registrPresenter and used here for the
     * query.
     */
    private SystemDictInfoPresenter mPresenter;

    /**
     * Kept in a field so both button listeners can dismiss it, even though they are created before
     * it is assigned. Each tap on the call row replaces it.
     */
    private CustomDialog callDialog;
    /**
     * Stays null until a query succeeds with a non-empty list. showCallDialog treats null or blank
     * as missing.
     */
    private String centerTel;
    @BindView(R.id.tv_center_tel)
    TextView tvCenterTel;



    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initTitle(true, true, false, false, false, R.mipmap.back, getString(R.string.call_center), -1,
                null, null);
        registerBack();
        // The reply arrives later through querySysDictSuccess or querySysDictFail, which update
        // tvCenterTel.
        mPresenter.querySysDict("serverTel");
    }

    @Override
    protected BasePresenter registrPresenter() {
        mPresenter = new SystemDictInfoPresenter(mContext, this);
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
        return R.layout.fragment_call_center;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    /**
     * One handler serves all four rows. The switch picks the action by view id.
     */
    @OnClick({R.id.ll_user_agreement, R.id.ll_charging_standard, R.id.ll_feed_back, R.id.ll_center_call})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_user_agreement:
                readyGo(CommonQuestionActivity.class);
                break;
            case R.id.ll_charging_standard:
                readyGo(ChargingStandardActivity.class);

                break;
            case R.id.ll_feed_back:
                readyGo(FeedBackActivity.class);
                break;
            case R.id.ll_center_call:
                showCallDialog();
                break;
        }
    }

    private void showCallDialog() {
        String tel;
        // Blank means empty after trim, so a value of only spaces such as "  " also falls back to
        // the fixed number.
        if (null == centerTel || centerTel.toString().trim().equals(""))
            tel = "400-000-0000";
        else
            tel = centerTel;
        if (null != tel) {
            // Copied into a final local so the anonymous listener can capture it.
            final String finalTel = tel;
            callDialog = new CustomDialog(mContext, "是否拨打电话", tel, "拨打",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            callDialog.dismiss();
                            ActivityUtils.callPhone(mContext, finalTel);
                        }
                    }, "取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callDialog.dismiss();

                }
            });
            callDialog.show();
        }
    }


    @Override
    public void querySysDictSuccess(List<SystemDictInfoBean> systemDictInfoBeanList) {
        // Only the first entry is used. An empty list shows the fallback but leaves centerTel
        // unchanged, so showCallDialog keeps using any earlier value.
        if (systemDictInfoBeanList.size() > 0) {
            centerTel = systemDictInfoBeanList.get(0).getValue();
            if (null == centerTel || centerTel.toString().trim().equals(""))
                tvCenterTel.setText("400-000-0000");
            else
                tvCenterTel.setText(centerTel);
        } else {
            tvCenterTel.setText("400-000-0000");
        }
        // Every entry is logged, including those after the first that are otherwise ignored.
        for (int i = 0; i < systemDictInfoBeanList.size(); i++) {
            Log.e("TAG", systemDictInfoBeanList.get(i).toString());
        }
    }

    @Override
    public void querySysDictFail(String info) {
        // A failure only shows the message. centerTel and the displayed number stay as they were.
        ToastUtils.toast(mContext, info);
    }

    /**
     * The remaining contract callbacks are empty because this fragment only calls querySysDict.
     */
    @Override
    public void querySysDictUrlSuccess(List<SystemDictInfoBean> systemDictInfoBeanList) {

    }

    @Override
    public void querySysDictUrlFail(String info) {

    }

    @Override
    public void expressAuthorizeSuccess() {

    }

    @Override
    public void expressAuthorizeFail(String info) {

    }
}
