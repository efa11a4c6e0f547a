/*
 * Shows a list of areas for the user to pick from, and then the sub-regions of the picked area in
 * a popup. On start, the presenter's queryCity result arrives in getCityListSuccess, which
 * flattens the per-letter groups A to Z of AreaListBean into mList, the list shown by the
 * RecyclerView. The QuickIndexBar scrolls to the first area whose name's pinyin initial matches
 * the touched letter. Tapping a row asks the presenter for that area's sub-regions and opens
 * CityPopuWindow at the row; the answer reaches the popup through getCityIdSuccess.
 * getBundleExtras must run before initViewsAndEvents, because type and city are read there, and
 * registePresenter must run first because mPresenter is used at once.
 */
package com.melrovo.passenger.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.base.ViewHolder;
import com.melrovo.passenger.App;
import com.melrovo.passenger.R;
import com.melrovo.passenger.base.BaseMvpActivity;
import com.melrovo.passenger.base.BasePresenter;
import com.melrovo.passenger.model.bean.AreaDetialsBean;
import com.melrovo.passenger.model.bean.AreaListBean;
import com.melrovo.passenger.model.bean.PickAreaBean;
import com.melrovo.passenger.presenter.Contract.QueryCityContract;
import com.melrovo.passenger.presenter.QueryCityPresenter;
import com.melrovo.passenger.ui.adapter.ChooseAreaAdapter;
import com.melrovo.passenger.ui.adapter.CityAdapter;
import com.melrovo.passenger.ui.widgets.CityPopuWindow;
import com.melrovo.passenger.ui.widgets.QuickIndexBar;
import com.events.OnItemClickListeners;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.ToastUtils;
import com.github.promeg.pinyinhelper.Pinyin;

import java.util.ArrayList;
import java.util.List;

public class ChooseAreaActivity extends BaseMvpActivity implements OnItemClickListeners, QueryCityContract.View {

    /**
     * Extras key for a city name that, when present and non-empty, replaces App.distract in the
     * header label.
     */
    public static final String LOCAL_CITY = "LOCAL_CITY";
    @BindView(R.id.quick_index)
    QuickIndexBar mQuickIndexBar;
    private LinearLayoutManager linearLayoutManager;
    @BindView(R.id.choose_area_rc)
    RecyclerView mRecyclerView;
    private QueryCityPresenter mPresenter;
    private ChooseAreaAdapter mAdapter;
    /**
     * The same instance is handed to the adapter in initRecyclerView and is only refilled in
     * place, never reassigned, so positions from the adapter index straight into it.
     */
    private List<AreaDetialsBean> mList = new ArrayList<>();
    private List<PickAreaBean> pickAreaList = new ArrayList<>();
    private AreaDetialsBean mBean;
    private CityAdapter cityAdapter;
    private CityPopuWindow cityPopuWindow;
    /**
     * Set from whichever bundle key is found: "1" to "4". It stays null when none of the keys is
     * present, and it is passed to the popup when the popup is built.
     */
    private String type;
    @BindView(R.id.tv_local_city)
    TextView tvLocalCity;
    /**
     * Null when the LOCAL_CITY extra is absent.
     */
    private String city;

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initTitle(true, true, false, false, false, R.mipmap.back, "选择区域", -1, null, null);
        registBack();
        initRecyclerView();

        // App.distract is applied first, then a non-empty city overwrites it. A passed-in city
        // therefore wins, and with neither present the label keeps its layout text.
        if (App.distract != null) {
            tvLocalCity.setText(App.distract);
        }
        if (city != null && !city.equals("")) {
            tvLocalCity.setText(city);
        }

        // The list arrives later in getCityListSuccess, or the message in getCityListFail.
        mPresenter.queryCity();
        // Built after getBundleExtras has set type, because the popup receives type only in its
        // constructor.
        initCityPopupWindow();
        initQuickIndexBar();
        Log.e("TAG", "--------------------type------" + type);
    }

    private void initQuickIndexBar() {

        mQuickIndexBar.setTextColor(R.color.black);
        mQuickIndexBar.setOnLetterUpdateListener(new QuickIndexBar.OnLetterUpdateListener() {
            @Override
            public void onLetterUpdate(String letter) {
                // scroll to the first area whose pinyin initial matches the chosen letter
                for (int i = 0; i < mList.size(); i++) {
                    // Only the first character of each name is used, reduced to the first letter
                    // of its pinyin. The touched letter goes through the same conversion, so both
                    // sides are single letters.
                    char c = mList.get(i).getName().charAt(0);
                    String pinyin = Pinyin.toPinyin(c).charAt(0) + "";
                    String stringPinyin = Pinyin.toPinyin(letter.charAt(0)).charAt(0) + "";
                    if (pinyin.equalsIgnoreCase(stringPinyin)) {
                        // Index 0 has no predecessor to compare against, so a match there scrolls
                        // at once.
                        if (i==0) {
                            Log.e("TAG", "--ifififi---" + stringPinyin + "-----" + pinyin + "----------");
                            mRecyclerView.smoothScrollToPosition(i);
                        }else{
                            // This value is upper-cased and the current one is not, which is why
                            // equalsIgnoreCase is used below.
                            String elsePinyin = Pinyin.toPinyin(mList.get(i - 1).getName().charAt(0)).toUpperCase().charAt(0) + "";
                            Log.e("TAG", "--elseelseelse---" + stringPinyin + "-----" + pinyin + "---" + elsePinyin + "-------");
                            // Scrolls only at the first entry of a run that shares an initial.
                            // With initials A, B, B, C and letter "B", i=1 scrolls because the
                            // entry before it is A, while i=2 is skipped because the entry before
                            // it is also B.
                            if (!(pinyin.equalsIgnoreCase(elsePinyin))) {
                                mRecyclerView.smoothScrollToPosition(i);
                            }

                        }
                    }

                }
            }
        });
    }

    private void initCityPopupWindow() {
        cityPopuWindow = new CityPopuWindow(mContext, type);
        cityAdapter = new CityAdapter(mContext);
    }


    private void initRecyclerView() {
        linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Passes this activity as the item listener, so row taps reach onItemClick with the row
        // position.
        mAdapter = new ChooseAreaAdapter(mContext, this, mList);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected BasePresenter registePresenter() {
        // Stores the presenter so that initViewsAndEvents and onItemClick can call it.
        mPresenter = new QueryCityPresenter(this, mContext);
        return mPresenter;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The keys are checked in this order and each match overwrites type. If both
        // SEARCH_BUNDLE_KEY and EXPRESS_BUNDLE_KEY are present, type ends as "3".
        if (extras != null) {
            if (extras.get("CHARGING_STANDARD_KEY") != null) {
                type = "1";
            }
            if (extras.get("SEARCH_BUNDLE_KEY") != null) {
                type = "2";
            }
            if (extras.get("EXPRESS_BUNDLE_KEY") != null) {
                type = "3";
            }
            if (extras.get("PersonalInfoFragment_BUNDLE_KEY") != null) {
                type = "4";
            }
            city = extras.getString(LOCAL_CITY);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_choose_area;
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

    @Override
    public void onItemClick(ViewHolder viewHolder, Object data, int position) {
        // The sub-region query is sent first, then the popup gets the tapped area and its name.
        // The popup is shown anchored at the row's item_rc view only when it is not already open.
        mPresenter.queryRegion(mList.get(position).getId());
        cityPopuWindow.setAreaBean(mList.get(position));
        cityPopuWindow.setProvience(mList.get(position).getName());
        if (cityPopuWindow != null) {
            if (!cityPopuWindow.isShowing()) {
                cityPopuWindow.show(viewHolder.getView(R.id.item_rc));
            }
        }
    }

    @Override
    public void getCityListSuccess(AreaListBean bean) {
        // Clearing first keeps a repeated successful query from duplicating entries. Group A is
        // added here and the remaining groups in addArea.
        mList.clear();
        if (bean.getA() != null) {
            mList.addAll(bean.getA());
        }
        addArea(bean);
    }

    /**
     * Appends groups B to Z in letter order and skips null groups. This keeps mList ordered by
     * group letter, which the first-of-run test in the index bar relies on. The adapter is then
     * refreshed once for the whole load.
     */
    private void addArea(AreaListBean bean) {
        if (bean.getB() != null) {
            mList.addAll(bean.getB());
        }
        if (bean.getC() != null) {
            mList.addAll(bean.getC());
        }
        if (bean.getD() != null) {
            mList.addAll(bean.getD());
        }
        if (bean.getE() != null) {
            mList.addAll(bean.getE());
        }
        if (bean.getF() != null) {
            mList.addAll(bean.getF());
        }
        if (bean.getG() != null) {
            mList.addAll(bean.getG());
        }
        if (bean.getH() != null) {
            mList.addAll(bean.getH());
        }
        if (bean.getI() != null) {
            mList.addAll(bean.getI());
        }
        if (bean.getJ() != null) {
            mList.addAll(bean.getJ());
        }
        if (bean.getK() != null) {
            mList.addAll(bean.getK());
        }
        if (bean.getL() != null) {
            mList.addAll(bean.getL());
        }
        if (bean.getM() != null) {
            mList.addAll(bean.getM());
        }
        if (bean.getN() != null) {
            mList.addAll(bean.getN());
        }
        if (bean.getO() != null) {
            mList.addAll(bean.getO());
        }
        if (bean.getP() != null) {
            mList.addAll(bean.getP());
        }
        if (bean.getQ() != null) {
            mList.addAll(bean.getQ());
        }
        if (bean.getR() != null) {
            mList.addAll(bean.getR());
        }
        if (bean.getS() != null) {
            mList.addAll(bean.getS());
        }
        if (bean.getT() != null) {
            mList.addAll(bean.getT());
        }
        if (bean.getU() != null) {
            mList.addAll(bean.getU());
        }
        if (bean.getV() != null) {
            mList.addAll(bean.getV());
        }
        if (bean.getW() != null) {
            mList.addAll(bean.getW());
        }
        if (bean.getX() != null) {
            mList.addAll(bean.getX());
        }
        if (bean.getY() != null) {
            mList.addAll(bean.getY());
        }
        if (bean.getZ() != null) {
            mList.addAll(bean.getZ());
        }
        Log.e("TAG", "===========地区=========>" + mList.size());
        for (int i = 0; i < mList.size(); i++) {
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getCityListFail(String message) {
        // On failure the current list stays as it is and only the message is shown.
        ToastUtils.toast(mContext, message);
    }

    @Override
    public void getCityIdSuccess(List<PickAreaBean> pickAreaBean) {
        // The sub-region list goes to the popup unchanged, even when it is null or empty. Only a
        // non-empty list is logged.
        if (cityPopuWindow != null) {
            cityPopuWindow.addDates(pickAreaBean);
        }
        if (pickAreaBean != null && !pickAreaBean.isEmpty()) {
            Log.e("TAG", "------------->" + pickAreaBean.get(0).toString());
        }
    }

    @Override
    public void getCityIdFail(String message) {
        // A failed sub-region query only shows the message; the popup keeps its earlier data.
        ToastUtils.toast(mContext, message);
    }
}
