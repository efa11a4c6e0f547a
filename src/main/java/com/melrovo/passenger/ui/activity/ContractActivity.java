/*
 * Collects a name and phone number for either the sender or the receiver and returns them to the
 * caller. The "send_key" extra, read in getBundleExtras, chooses the role. isSend must be set
 * before initViewsAndEvents runs, since that method branches on it to pick the title, label and
 * input hints. Tapping right_tv hides the keyboard and calls backResult. backResult validates both
 * fields and, only when both pass, sets result code 115 with the data and finishes. No presenter
 * is used.
 */
package com.melrovo.passenger.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrovo.passenger.App;
import com.melrovo.passenger.R;
import com.melrovo.passenger.base.BaseMvpActivity;
import com.melrovo.passenger.base.BasePresenter;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.CheckUtils;
import com.github.cytetec.library.utils.ToastUtils;

public class ContractActivity extends BaseMvpActivity{

    @BindView(R.id.tv_send_title)
    TextView tvSendTitle;

    @BindView(R.id.tv_send_tel)
    TextView tvSendTel;

    @BindView(R.id.et_send_name)
    EditText etSendName;

    @BindView(R.id.et_send_tel)
    EditText etSendTel;

    /**
     * Defaults to true, so a missing extras bundle or a missing "send_key" opens the sender form.
     */
    private boolean isSend = true;

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        if(isSend){
            initTitle(true, true, false, false, true, R.mipmap.back, "发货人",-1, null, "完成");
            tvSendTitle.setText("发货人");
        }else{
            initTitle(true, true, false, false, true, R.mipmap.back, "收货人",-1, null, "完成");
            tvSendTitle.setText("收货人");
            etSendName.setHint("请输入收货人姓名");
            etSendTel.setHint("请输入收货人电话");
        }
        registBack();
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
        if(extras!=null){
            // Any non-null value other than "send" switches to receiver mode, so "receiver" and
            // "xyz" both give isSend false. A null value keeps the default. The cast throws
            // ClassCastException if the extra is stored as another type.
            String type = (String) extras.get("send_key");
            if(type!=null){
                if(type.equals("send")){
                    isSend = true;
                }else{
                    isSend = false;
                }
            }
        }
    }

    @OnClick({R.id.right_tv})
    public void OnClick(View v) {
        switch (v.getId()){
            case R.id.right_tv:
                // The keyboard is hidden whether or not the input then passes validation.
                App.getInstance().hideKeyboard(v);
                backResult();
                break;
        }
    }

    /**
     * 返回结果
     */
    private void backResult(){
        String name = etSendName.getText().toString().trim();
        String tel = etSendTel.getText().toString().trim();
        // The name is checked first, after trimming, so a blank or whitespace-only name stops here
        // with a toast and the phone number is never checked.
        if(TextUtils.isEmpty(name)){
            ToastUtils.toast(mContext,"请输入姓名");
        }else if(CheckUtils.checkMobile(mContext,tel)) {
            Intent i = new Intent();
            // Both branches put the same "name" and "tel". Only "type" differs, as "send" or
            // "receiver", and it tells the caller which party the data belongs to.
            if (isSend) {
                i.putExtra("name", name);
                i.putExtra("tel", tel);
                i.putExtra("type", "send");
            } else {
                i.putExtra("name", name);
                i.putExtra("tel", tel);
                i.putExtra("type", "receiver");
            }
            // The caller must match result code 115, not RESULT_OK, to pick up this data.
            setResult(115, i);
            finish();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_contract;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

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
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

}
