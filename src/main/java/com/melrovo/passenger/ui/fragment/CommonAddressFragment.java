/*
 * Lets a passenger build a saved route from a start, an end and up to three waypoints, either as a
 * new route or as an edit of the bean in the host activity's intent under "MODIFY_BEAN". Tapping a
 * point opens SearchChooseAddressActivity with a CONFIRM_KEY value naming that point. The pick
 * comes back through onEventComming, which writes it into addBean or modifyBean, chosen by
 * isModify. Waypoint row i in mContainerLayout stands for slot i+1, and sortDates keeps filled
 * slots packed at the front. Save passes the active bean to AddCommonAddressPresenter, whose
 * success callbacks post event 1007 and close the activity.
 */
package com.melrovo.passenger.ui.fragment;

import android.animation.LayoutTransition;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrovo.passenger.R;
import com.melrovo.passenger.api.MyOnClickListener;
import com.melrovo.passenger.base.BaseMvpFragment;
import com.melrovo.passenger.base.BasePresenter;
import com.melrovo.passenger.model.bean.AddCommonAddressBean;
import com.melrovo.passenger.model.bean.AddressListBean;
import com.melrovo.passenger.presenter.AddCommonAddressPresenter;
import com.melrovo.passenger.presenter.Contract.AddCommonAddressContract;
import com.melrovo.passenger.ui.activity.SearchChooseAddressActivity;
import com.melrovo.passenger.util.UserController;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加常用路线
 */
public class CommonAddressFragment extends BaseMvpFragment implements MyOnClickListener, AddCommonAddressContract.View {
    /**
     * The add button; clicking it appends a waypoint row.
     */
    @BindView(R.id.iv_common_address_add)
    ImageView ivCommonAddressAdd;
    @BindView(R.id.tv_start_point)
    TextView tvStartPoint;
    @BindView(R.id.tv_end_point)
    TextView tvEndPoint;
    /**
     * Holds the waypoint rows; child i is the row for waypoint slot i+1, and
     * addMiddleAddressLayout keeps it at three children or fewer.
     */
    @BindView(R.id.ll_middle_address_container)
    LinearLayout mContainerLayout;
    /**
     * The row most recently inflated by addMiddleAddressLayout; rows are found again through
     * mContainerLayout by index, not through this field.
     */
    private LinearLayout middleAddressRow;
    /**
     * Extra key put into the bundle for SearchChooseAddressActivity; its value is one of the five
     * constants below and names the point being picked: start, end or waypoint 1 to 3.
     */
    public static final String CONFIRM_KEY = "confirm_key";
    public static final String START = "start";
    public static final String END = "end";
    public static final String MIDDLE_ONE = "middle_one";
    public static final String MIDDLE_TWO = "middle_two";
    public static final String MIDDLE_THREE = "middle_three";
    /**
     * Collects picks in add mode; each point is kept as title, address, longitude and latitude,
     * and waypoint slots never picked stay null.
     */
    private AddCommonAddressBean addBean = new AddCommonAddressBean();
    /**
     * Collects picks in modify mode; getBundle replaces it with the intent's bean, which is null
     * when the extras lack "MODIFY_BEAN", and add mode then stays on.
     */
    private AddCommonAddressBean modifyBean = new AddCommonAddressBean();
    /**
     * Data of the last address event received by onEventComming.
     */
    private AddressListBean mBean;
    /**
     * Receiver of waypoint row taps, set to this fragment in initViewsAndEvents; row handlers read
     * this field only when tapped, so rows built before setListener runs still reach it.
     */
    private MyOnClickListener listener;
    private AddCommonAddressPresenter mPresenter = null;
    /**
     * Route id sent with an update; in modify mode submit sends nothing while it is null or empty.
     */
    private String routeId = null;
    /**
     * Chooses which bean every pick, clear, compaction and submit works on; only getBundle sets
     * it.
     */
    private boolean isModify = false;
    /**
     * Non-empty waypoint titles of the edited route in slot order; initModifyLayout builds one row
     * per entry.
     */
    private List<String> middleTitleList = new ArrayList<>();

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        // Must run first, because the title choice and initModifyLayout both depend on isModify
        // and modifyBean.
        getBundle();
        if (!isModify) {
            initTitle(true, true, false, false, false, R.mipmap.back, getString(R.string.common_address_setting), -1, null, null);
        } else {
            initTitle(true, true, false, false, false, R.mipmap.back, getString(R.string.common_address_modify), -1, null, null);
            initModifyLayout();
        }
        registerBack();
        // Animates rows as they are added to or removed from the waypoint container.
        mContainerLayout.setLayoutTransition(new LayoutTransition());
        setListener(this);
    }

    private void getBundle() {
        // With no extras, modifyBean keeps its fresh empty bean and add mode stays on.
        if (getActivity().getIntent().getExtras() != null) {
            modifyBean = (AddCommonAddressBean) getActivity().getIntent().getExtras().getSerializable("MODIFY_BEAN");
            if (modifyBean != null) {
                isModify = true;
                routeId = modifyBean.getRouteId();
            }
        }

    }

    private void initModifyLayout() {
        // Clearing first stops a repeated call from listing each title twice.
        if (middleTitleList != null && middleTitleList.size() > 0) {
            middleTitleList.clear();
        }
        if (modifyBean != null) {
            tvStartPoint.setText(modifyBean.getStartTitle());
            tvEndPoint.setText(modifyBean.getEndTitle());
            // Compacting before the titles are read makes rows follow slots 1 to 3 in order; for
            // example, slots (empty, B, C) become (B, C, empty), and a "" title counts as empty.
            sortDates();
            if (modifyBean.getThroughTitle1() != null && !modifyBean.getThroughTitle1().equals("")) {
                middleTitleList.add(modifyBean.getThroughTitle1());
            }
            if (modifyBean.getThroughTitle2() != null && !modifyBean.getThroughTitle2().equals("")) {
                middleTitleList.add(modifyBean.getThroughTitle2());
            }
            if (modifyBean.getThroughTitle3() != null && !modifyBean.getThroughTitle3().equals("")) {
                middleTitleList.add(modifyBean.getThroughTitle3());
            }
            // addMiddleAddressLayout appends one row per pass, so child i exists when it is read;
            // at most three titles exist, under the row cap.
            for (int i = 0; i < middleTitleList.size(); i++) {
                addMiddleAddressLayout();
                TextView middleAddress = mContainerLayout.getChildAt(i).findViewById(R.id.tv_middle_address1);
                middleAddress.setText(middleTitleList.get(i));
            }
        }
    }

    @Override
    protected BasePresenter registrPresenter() {
        // Kept in mPresenter so submit can call it; the field stays null until this runs.
        mPresenter = new AddCommonAddressPresenter(mContext, this);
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
        return R.layout.fragment_common_address;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // Events without data are ignored; other data is cast to AddressListBean. Codes 1002 and
        // 1003 set the start and end; codes 1004 to 1006 set waypoint slots 1 to 3 and the text of
        // rows 0 to 2, so that row must exist when the event arrives.
        if (eventCenter.getData() != null) {
            mBean = (AddressListBean) eventCenter.getData();
            switch (eventCenter.getEventCode()) {
                case 1002:
                    tvStartPoint.setText(mBean.getTitle());
                    if (isModify) {
                        modifyBean.setStartTitle(mBean.getTitle());
                        modifyBean.setStartAddr(mBean.getAddress());
                        modifyBean.setStartLat(mBean.getLat());
                        modifyBean.setStartLon(mBean.getLon());
                    } else {
                        addBean.setStartTitle(mBean.getTitle());
                        addBean.setStartAddr(mBean.getAddress());
                        addBean.setStartLat(mBean.getLat());
                        addBean.setStartLon(mBean.getLon());
                    }
                    break;
                case 1003:
                    tvEndPoint.setText(mBean.getTitle());
                    if (isModify) {
                        modifyBean.setEndTitle(mBean.getTitle());
                        modifyBean.setEndAddr(mBean.getAddress());
                        modifyBean.setEndLat(mBean.getLat());
                        modifyBean.setEndLon(mBean.getLon());
                    } else {
                        addBean.setEndTitle(mBean.getTitle());
                        addBean.setEndAddr(mBean.getAddress());
                        addBean.setEndLat(mBean.getLat());
                        addBean.setEndLon(mBean.getLon());
                    }

                    break;
                case 1004:
                    TextView middleAddressOne = mContainerLayout.getChildAt(0).findViewById(R.id.tv_middle_address1);
                    middleAddressOne.setText(mBean.getTitle());
                    if (isModify) {
                        modifyBean.setThroughTitle1(mBean.getTitle());
                        modifyBean.setThroughAddr1(mBean.getAddress());
                        modifyBean.setThroughLat1(mBean.getLat());
                        modifyBean.setThroughLon1(mBean.getLon());
                    } else {
                        addBean.setThroughTitle1(mBean.getTitle());
                        addBean.setThroughAddr1(mBean.getAddress());
                        addBean.setThroughLat1(mBean.getLat());
                        addBean.setThroughLon1(mBean.getLon());
                    }
                    break;
                case 1005:
                    TextView middleAddressTwo = mContainerLayout.getChildAt(1).findViewById(R.id.tv_middle_address1);
                    middleAddressTwo.setText(mBean.getTitle());
                    if (isModify) {
                        modifyBean.setThroughTitle2(mBean.getTitle());
                        modifyBean.setThroughAddr2(mBean.getAddress());
                        modifyBean.setThroughLat2(mBean.getLat());
                        modifyBean.setThroughLon2(mBean.getLon());
                    } else {
                        addBean.setThroughTitle2(mBean.getTitle());
                        addBean.setThroughAddr2(mBean.getAddress());
                        addBean.setThroughLat2(mBean.getLat());
                        addBean.setThroughLon2(mBean.getLon());
                    }
                    break;
                case 1006:
                    TextView middleAddressThree = mContainerLayout.getChildAt(2).findViewById(R.id.tv_middle_address1);
                    middleAddressThree.setText(mBean.getTitle());
                    if (isModify) {
                        modifyBean.setThroughTitle3(mBean.getTitle());
                        modifyBean.setThroughAddr3(mBean.getAddress());
                        modifyBean.setThroughLat3(mBean.getLat());
                        modifyBean.setThroughLon3(mBean.getLon());
                    } else {
                        addBean.setThroughTitle3(mBean.getTitle());
                        addBean.setThroughAddr3(mBean.getAddress());
                        addBean.setThroughLat3(mBean.getLat());
                        addBean.setThroughLon3(mBean.getLon());
                    }
                    break;

            }
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The start and end texts, the save button and the add icon share this handler; waypoint rows
     * use the listeners bound in initContainerLayout.
     */
    @OnClick({R.id.btn_save, R.id.tv_end_point, R.id.tv_start_point, R.id.iv_common_address_add})
    public void OnClick(View view) {
        // A bundle is built for every click, but only start and end taps use it; save and the add
        // icon are excluded from the launch below.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.btn_save:
                submit();
                break;
            case R.id.tv_start_point:
                bundle.putString(CONFIRM_KEY, START);
                break;
            case R.id.tv_end_point:
                bundle.putString(CONFIRM_KEY, END);
                break;
            case R.id.iv_common_address_add:
                addMiddleAddressLayout();
                break;
        }
        if (view.getId() != R.id.iv_common_address_add && view.getId() != R.id.btn_save) {
            readyGo(SearchChooseAddressActivity.class, bundle);
        }
    }

    private void submit() {
        // The current user's id and token go with both the add request and the update request.
        String userId = UserController.getCurrentUserInfo().getUserId();
        String token = UserController.getCurrentUserInfo().getToken();
        if (!isModify) {
            // Each point is passed as title, address, longitude, latitude; waypoint slots never
            // picked are sent as null.
            mPresenter.addCommonAddress(userId, token, addBean.getStartTitle(), addBean.getStartAddr(),
                    addBean.getStartLon(), addBean.getStartLat(), addBean.getEndTitle(), addBean.getEndAddr(),
                    addBean.getEndLon(), addBean.getEndLat(), addBean.getThroughTitle1(), addBean.getThroughAddr1(), addBean.getThroughLon1(), addBean.getThroughLat1(),
                    addBean.getThroughTitle2(), addBean.getThroughAddr2(), addBean.getThroughLon2(), addBean.getThroughLat2(),
                    addBean.getThroughTitle3(), addBean.getThroughAddr3(), addBean.getThroughLon3(), addBean.getThroughLat3());
        } else {
            // An edit with no route id sends no request and shows no message.
            if (routeId != null && !routeId.equals("")) {
                mPresenter.uptCommonRoute(routeId, userId, token, modifyBean.getStartTitle(), modifyBean.getStartAddr(),
                        modifyBean.getStartLon(), modifyBean.getStartLat(), modifyBean.getEndTitle(), modifyBean.getEndAddr(),
                        modifyBean.getEndLon(), modifyBean.getEndLat(), modifyBean.getThroughTitle1(), modifyBean.getThroughAddr1(),
                        modifyBean.getThroughLon1(), modifyBean.getThroughLat1(), modifyBean.getThroughTitle2(), modifyBean.getThroughAddr2(),
                        modifyBean.getThroughLon2(), modifyBean.getThroughLat2(), modifyBean.getThroughTitle3(), modifyBean.getThroughAddr3(),
                        modifyBean.getThroughLon3(), modifyBean.getThroughLat3());
            }
        }

    }

    /**
     * 添加途经点布局，最多三个
     */
    private void addMiddleAddressLayout() {
        // Three rows is the cap; tapping add again only shows a toast.
        if (mContainerLayout.getChildCount() == 3) {
            ToastUtils.toast(getActivity(), "最多添加三个停靠地");
        } else {
            middleAddressRow = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.include_middle_address_choose, null);
            mContainerLayout.addView(middleAddressRow);
            // Listeners are bound again on every row, not just the new one, so each row reports
            // its current index.
            initContainerLayout();
        }
    }

    private void initContainerLayout() {
        if (mContainerLayout.getChildCount() > 0) {
            // Each row's text and remove icon both report index i, and MyOnClick tells them apart
            // by view id; after row 0 is removed, this rebinding makes the old row 1 report 0.
            for (int i = 0; i < mContainerLayout.getChildCount(); i++) {
                final ImageView ivMiddleAddress = mContainerLayout.getChildAt(i).findViewById(R.id.iv_middle_address1);
                final TextView tvMiddleAddress = mContainerLayout.getChildAt(i).findViewById(R.id.tv_middle_address1);
                // Final copy of i, which the anonymous listeners capture when bound.
                final int finalI = i;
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

    /**
     * Clears the waypoint slot at position (0 to 2) in whichever bean is active, then shifts later
     * slots down to close the gap and shows each row its slot's title.
     */
    private void clearDates(int position) {
        // A position outside 0 to 2 clears nothing, but the slots are still compacted and the rows
        // relabelled.
        switch (position) {
            case 0:
                if (isModify) {
                    modifyBean.setThroughTitle1(null);
                    modifyBean.setThroughAddr1(null);
                    modifyBean.setThroughLon1(null);
                    modifyBean.setThroughLat1(null);
                } else {
                    addBean.setThroughTitle1(null);
                    addBean.setThroughAddr1(null);
                    addBean.setThroughLon1(null);
                    addBean.setThroughLat1(null);
                }
                break;
            case 1:
                if (isModify) {
                    modifyBean.setThroughTitle2(null);
                    modifyBean.setThroughAddr2(null);
                    modifyBean.setThroughLon2(null);
                    modifyBean.setThroughLat2(null);
                } else {
                    addBean.setThroughTitle2(null);
                    addBean.setThroughAddr2(null);
                    addBean.setThroughLon2(null);
                    addBean.setThroughLat2(null);
                }
                break;
            case 2:
                if (isModify) {
                    modifyBean.setThroughTitle3(null);
                    modifyBean.setThroughAddr3(null);
                    modifyBean.setThroughLon3(null);
                    modifyBean.setThroughLat3(null);
                } else {
                    addBean.setThroughTitle3(null);
                    addBean.setThroughAddr3(null);
                    addBean.setThroughLon3(null);
                    addBean.setThroughLat3(null);
                }
                break;
        }
        // After clearing, compacting moves set slots first, e.g. removing row 0 of three moves
        // slots 2 and 3 to 1 and 2; empty rows stay, so each row is then relabelled from its slot.
        sortDates();
        // titles has three entries and the container never holds more than three rows, so
        // titles[i] stays in range.
        AddCommonAddressBean bean = isModify ? modifyBean : addBean;
        String[] titles = {bean.getThroughTitle1(), bean.getThroughTitle2(), bean.getThroughTitle3()};
        for (int i = 0; i < mContainerLayout.getChildCount(); i++) {
            TextView middleAddress = mContainerLayout.getChildAt(i).findViewById(R.id.tv_middle_address1);
            middleAddress.setText(titles[i]);
        }
    }

    /**
     * Packs the active bean's filled waypoint slots to the front and keeps their order, moving
     * title, address, longitude and latitude together. Only the title decides whether a slot is
     * filled, and an empty-string title is turned into null first.
     */
    private void sortDates() {
        if (!isModify) {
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

                // The three moves run in this order so that any pattern ends packed: (null, null,
                // C) becomes (C, null, null) here; (null, B, C) becomes (B, null, C) in the next
                // step and (B, C, null) in the last; (A, null, C) is handled by the last step
                // alone.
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
        } else {
            // The same steps, applied to the edited route; a null modifyBean is left untouched.
            if (modifyBean != null) {
                if (modifyBean.getThroughTitle1() != null && modifyBean.getThroughTitle1().equals("")) {
                    modifyBean.setThroughTitle1(null);
                }
                if (modifyBean.getThroughTitle2() != null && modifyBean.getThroughTitle2().equals("")) {
                    modifyBean.setThroughTitle2(null);
                }
                if (modifyBean.getThroughTitle3() != null && modifyBean.getThroughTitle3().equals("")) {
                    modifyBean.setThroughTitle3(null);
                }

                if (modifyBean.getThroughTitle1() == null && modifyBean.getThroughTitle2() == null && modifyBean.getThroughTitle3() != null) {
                    modifyBean.setThroughTitle1(modifyBean.getThroughTitle3());
                    modifyBean.setThroughAddr1(modifyBean.getThroughAddr3());
                    modifyBean.setThroughLon1(modifyBean.getThroughLon3());
                    modifyBean.setThroughLat1(modifyBean.getThroughLat3());
                    modifyBean.setThroughTitle3(null);
                    modifyBean.setThroughAddr3(null);
                    modifyBean.setThroughLon3(null);
                    modifyBean.setThroughLat3(null);
                }
                if (modifyBean.getThroughTitle1() == null && modifyBean.getThroughTitle2() != null) {
                    modifyBean.setThroughTitle1(modifyBean.getThroughTitle2());
                    modifyBean.setThroughAddr1(modifyBean.getThroughAddr2());
                    modifyBean.setThroughLon1(modifyBean.getThroughLon2());
                    modifyBean.setThroughLat1(modifyBean.getThroughLat2());
                    modifyBean.setThroughTitle2(null);
                    modifyBean.setThroughAddr2(null);
                    modifyBean.setThroughLon2(null);
                    modifyBean.setThroughLat2(null);
                }
                if (modifyBean.getThroughTitle2() == null && modifyBean.getThroughTitle3() != null) {
                    modifyBean.setThroughTitle2(modifyBean.getThroughTitle3());
                    modifyBean.setThroughAddr2(modifyBean.getThroughAddr3());
                    modifyBean.setThroughLon2(modifyBean.getThroughLon3());
                    modifyBean.setThroughLat2(modifyBean.getThroughLat3());
                    modifyBean.setThroughTitle3(null);
                    modifyBean.setThroughAddr3(null);
                    modifyBean.setThroughLon3(null);
                    modifyBean.setThroughLat3(null);
                }
            }
        }
    }

    private void setListener(MyOnClickListener onListener) {
        this.listener = onListener;
    }


    /**
     * Called by the waypoint row listeners with the row's current index. A text tap opens
     * SearchChooseAddressActivity with MIDDLE_ONE to MIDDLE_THREE for rows 0 to 2; a remove-icon
     * tap takes the row out, then clears and compacts its slot.
     */
    @Override
    public void MyOnClick(int position, View view, String tel) {
        switch (view.getId()) {
            case R.id.tv_middle_address1:
                Bundle bundle = new Bundle();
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
                }
                readyGo(SearchChooseAddressActivity.class, bundle);
                break;
            case R.id.iv_middle_address1:
                // The row is removed before rebinding and clearDates, because both loop over the
                // rows that remain; clearDates then relabels them from the compacted slots.
                mContainerLayout.removeView(mContainerLayout.getChildAt(position));
                ToastUtils.toast(mContext, position + "");
                initContainerLayout();
                clearDates(position);
                break;
        }
    }

    @Override
    public void addSuccess() {
        ToastUtils.toast(mContext, "添加常用地址成功");
        // Posts event code 1007 on the default EventBus, then closes the host activity;
        // modifySuccess does the same after an update.
        EventBus.getDefault().post(new EventCenter<>(1007));
        getActivity().finish();
    }

    @Override
    public void addFail(String message) {
        // A failure only shows the presenter's message; the screen and the picks already made stay
        // as they are.
        ToastUtils.toast(mContext, message);
    }

    @Override
    public void modifySuccess() {
        ToastUtils.toast(mContext, "修改常用地址成功");
        EventBus.getDefault().post(new EventCenter<>(1007));
        getActivity().finish();
    }

    @Override
    public void modifyFail(String message) {
        ToastUtils.toast(mContext, message);
    }
}
