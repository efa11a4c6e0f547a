/*
 * Lets the user pick services from a three-column grid and returns the picks to the caller. The
 * "base" extra chooses which dictionary is queried, the title text and whether the bottom bar
 * shows. The presenter's reply fills mList, which the adapter displays. Taps toggle an item and
 * keep serviceValues and serviceNames in step, index for index. Tapping an item whose label starts
 * with "需带回款" opens a dialog for an amount. The "完成" action joins the picks into comma-ended
 * strings and finishes with result code 0x75.
 */
package com.melrovo.passenger.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.ViewHolder;
import com.melrovo.passenger.R;
import com.melrovo.passenger.base.BaseMvpActivity;
import com.melrovo.passenger.base.BasePresenter;
import com.melrovo.passenger.model.bean.SystemDictInfoBean;
import com.melrovo.passenger.presenter.Contract.SystemDictInfoContract;
import com.melrovo.passenger.presenter.SystemDictInfoPresenter;
import com.melrovo.passenger.ui.adapter.BaseServiceAdapter;
import com.events.OnItemClickListeners;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.ToastUtils;
import com.github.cytetec.library.widgets.CustomDialogReturnedMoneyForBZW;

import java.util.ArrayList;
import java.util.List;

/**
 * 基础服务 / 额外服务选择页面
 */

public class BaseServiceActivity extends BaseMvpActivity implements OnItemClickListeners, SystemDictInfoContract.View {
    @BindView(R.id.recyclerview_base_service)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    private List<SystemDictInfoBean> mList = new ArrayList<>();
    private BaseServiceAdapter mAdapter;
    private GridLayoutManager gridLayoutManager;
    private CustomDialogReturnedMoneyForBZW customDialogWithEditText;
    private boolean isBaseService = true;   //为true查询基础服务，为false查询额外服务
    private SystemDictInfoBean mBean;
    private SystemDictInfoPresenter mPresenter;
    /**
     * Values and labels of the selected items, kept at matching indexes; the result loop reads
     * both with the same index.
     */
    private List<String> serviceValues = new ArrayList<>();
    private List<String> serviceNames = new ArrayList<>();
    /**
     * Amount typed in the dialog. Cancel sets it to null, and it reaches the result only when a
     * selected label starts with "需带回款".
     */
    private String returnedMoney;

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // With no extras, isBaseService keeps its default of true. With extras, any "base" value
        // other than the string "base", including a missing one, selects extra-service mode.
        if (extras != null) {
            if (extras.get("base") != null && extras.get("base").equals("base")) {
                isBaseService = true;
            } else {
                isBaseService = false;
            }
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_base_service;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected BasePresenter registePresenter() {
        // Creates the presenter that initViewsAndEvents queries. It is kept only in mPresenter,
        // because null is what goes back to the base class.
        mPresenter = new SystemDictInfoPresenter(mContext, this);
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        // Base mode queries "baseServer" and shows the bottom bar; extra mode queries "skillType"
        // and hides it. Both titles carry a "完成" right action, which OnClick handles.
        if (isBaseService) {
            initTitle(true, true, false, false, true, R.mipmap.back, "基础服务", -1, null, "完成");
            llBottom.setVisibility(View.VISIBLE);
            tvTip.setText("选择您需要的基本服务");
            mPresenter.querySysDict("baseServer");
        } else {
            initTitle(true, true, false, false, true, R.mipmap.back, "额外服务", -1, null, "完成");
            llBottom.setVisibility(View.GONE);
            tvTip.setText("选择您需要的额外服务");
            mPresenter.querySysDict("skillType");
        }
        registBack();
        // The adapter wraps mList itself, so the grid changes only when mList changes and
        // notifyDataSetChanged is called; it also receives the mode flag.
        initRecyclerView();
    }

    private void initRecyclerView() {
        // Three items per row.
        gridLayoutManager = new GridLayoutManager(mContext, 3);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new BaseServiceAdapter(mContext, this, mList, isBaseService);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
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

    @Override
    public void onItemClick(ViewHolder viewHolder, Object data, int position) {
        // The dialog opens on every tap of such an item, including the tap that deselects it,
        // because this check runs before the toggle.
        if (mList.get(position).getLabel() != null) {
            if (mList.get(position).getLabel().startsWith("需带回款")) {
                showDialog();
            }
        }
        // Selection lives on the row view's selected state, not in mList; that state decides
        // whether this tap adds or removes.
        LinearLayout ll = viewHolder.getView(R.id.ll_item);
        if (ll.isSelected()) {
            ll.setSelected(false);
            // Removes the entry whose value matches, along with the label at the same index, so
            // the two lists stay aligned.
            for (int i = 0; i < serviceValues.size(); i++) {
                if (mList.get(position).getValue().equals(serviceValues.get(i))) {
                    serviceValues.remove(i);
                    serviceNames.remove(i);
                }
            }
        } else {
            ll.setSelected(true);
            // Appends in tap order, so the result strings list services in the order they were
            // picked.
            serviceValues.add(mList.get(position).getValue());
            serviceNames.add(mList.get(position).getLabel());
        }
    }

    private void showDialog() {
        customDialogWithEditText = new CustomDialogReturnedMoneyForBZW(mContext, null
                , "1", "确定"
                , new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm stores the trimmed text, which may be empty.
                customDialogWithEditText.dismiss();
                String money = customDialogWithEditText.getTextViewContent().getText().toString().trim();
                returnedMoney = money;
            }
        }, "取消"
                , new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnedMoney = null;
                customDialogWithEditText.dismiss();
            }
        });
        customDialogWithEditText.show();
    }

    @OnClick({R.id.ll_back, R.id.right_tv})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.right_tv:
                String service = "";
                String serviceValue = "";
                String returnMoney = "";
                // Both strings end with a comma, e.g. values "a" and "b" give "a,b,"; with nothing
                // selected both are empty. The amount goes with a selected "需带回款" only.
                for (int i = 0; i < serviceValues.size(); i++) {
                    Log.e("TAG", "----------BaseService-----------" + serviceValues.get(i));
                    serviceValue = serviceValue + serviceValues.get(i) + ",";
                    service = service + serviceNames.get(i) + ",";
                    // If the dialog was cancelled, returnedMoney is null, so the result carries
                    // null rather than an empty string.
                    if (serviceNames.get(i).startsWith("需带回款")) {
                        returnMoney = returnedMoney;
                    }
                }
                Intent intent = new Intent();
                Bundle b = new Bundle();
                b.putString("service", service);
                b.putString("serviceValue", serviceValue);
                b.putBoolean("type", isBaseService);
                b.putString("returnMoney", returnMoney);
                intent.putExtras(b);
                // Returns with code 0x75; "type" carries isBaseService, so results from the two
                // modes can be told apart.
                setResult(0x75, intent);
                finish();
                break;
        }
    }

    @Override
    public void querySysDictSuccess(List<SystemDictInfoBean> systemDictInfoBeanList) {
        // Old items are dropped first, so a repeated query replaces the grid instead of adding to
        // it. If the new list is empty, the adapter is not notified.
        if (mList != null && mList.size() > 0) {
            mList.clear();
        }
        if (systemDictInfoBeanList.size() > 0) {
            mList.addAll(systemDictInfoBeanList);
            mAdapter.notifyDataSetChanged();
        }
        for (int i = 0; i < systemDictInfoBeanList.size(); i++) {
            Log.e("TAG", "----------服务--------------" + systemDictInfoBeanList.get(i).toString());
        }
    }

    @Override
    public void querySysDictFail(String message) {
        // A failed query shows only a toast; the grid keeps whatever it held.
        ToastUtils.toast(mContext, message);
    }

    @Override
    public void querySysDictUrlSuccess(List<SystemDictInfoBean> systemDictInfoBeanList) {
    }

    @Override
    public void querySysDictUrlFail(String message) {    }

    @Override
    public void expressAuthorizeSuccess() {

    }

    @Override
    public void expressAuthorizeFail(String message) {

    }
}
