/*
 * Lists courier services near the app's current position and offers a search mode that filters
 * them by keyword. initViewsAndEvents sets up the list, the pull-to-refresh gate and the text
 * watcher, then sends the first request through ExpressServicePresenter. Each success callback
 * refills the shared list and notifies the adapter; a failure only shows a toast. The search icon
 * and the cancel link switch between the title layout and the search layout through
 * showWitchLayout. Typing in the search box clears the list and queries again with the typed text,
 * and tapping a row opens a dialog that can dial that courier's number.
 */
package com.melrovo.passenger.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.ViewHolder;
import com.melrovo.passenger.App;
import com.melrovo.passenger.R;
import com.melrovo.passenger.base.BaseMvpFragment;
import com.melrovo.passenger.base.BasePresenter;
import com.melrovo.passenger.model.bean.ExpressServiceBean;
import com.melrovo.passenger.presenter.Contract.ExpressServiceContract;
import com.melrovo.passenger.presenter.ExpressServicePresenter;
import com.melrovo.passenger.ui.adapter.NearExpressRCAdapter;
import com.melrovo.passenger.util.UserController;
import com.events.OnItemClickListeners;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.utils.ActivityUtils;
import com.github.cytetec.library.utils.ToastUtils;
import com.github.cytetec.library.widgets.dialog.CustomDialog;

import java.util.ArrayList;
import java.util.List;

public class NearExpressServiceFragment extends BaseMvpFragment implements SwipeRefreshLayout.OnRefreshListener,
        TextWatcher, ExpressServiceContract.View, OnItemClickListeners {

    @BindView(R.id.rv_main_express_service)
    RecyclerView mRecyclerView;
    @BindView(R.id.express_swiperefreshlayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.et_express_search)
    EditText mEditText;
    @BindView(R.id.ll_express_load_more)
    LinearLayout llExpressLoadMore;
    @BindView(R.id.ll_express_title_layout)
    LinearLayout llExpressTitleLayout;
    @BindView(R.id.ll_express_search_layout)
    LinearLayout llEXpressSearch;
    @BindView(R.id.ll_express_search_init)
    LinearLayout llExpressSearchInit;
    @BindView(R.id.ll_express_show_rc)
    LinearLayout llExpressSHowRc;

    private LinearLayoutManager linearLayoutManager;
    private NearExpressRCAdapter mAdapter;
    private CustomDialog callDialog;//打电话提示框
    private ExpressServicePresenter mPresenter;
    private ExpressServiceBean mBean;
    /**
     * Never reassigned, so it stays empty; it is the search term for the first load and for the
     * reload after cancel.
     */
    private String keyWords="";
    /**
     * 0 selects the title layout and 1 the search layout; showWitchLayout applies the choice.
     */
    private int layoutType=0;

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_near_express;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    /**
     * Backing list shared with NearExpressRCAdapter. It is cleared and refilled in place and never
     * reassigned, so the adapter always holds the same object.
     */
    private List<ExpressServiceBean> list = new ArrayList<>();

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        //设置标题
        initTitle(true, true, true, false,false, R.mipmap.back, "附近快递", R.mipmap.express, null, null);
        registerBack();
        initRecyclerView();
        // 下拉时触发SwipeRefreshLayout的下拉动画，动画完毕之后就会回调这个方法
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mEditText.addTextChangedListener(this);
        refreshOnlyAtTop();
        // First load uses the empty keyword.
        requestDates(keyWords);
    }

    /**
     * Sends the current user's id and token together with App's current longitude and latitude;
     * the 10 passed here is the same figure queryExpressServiceSuccess checks before it shows the
     * load-more row.
     */
    private void requestDates(String keyWords) {
        //获取附近快递
        mPresenter.expressService(UserController.getCurrentUserInfo().getUserId(), UserController.getCurrentUserInfo().getToken(),
                App.getInstance().currentLon, App.getInstance().currentLat, keyWords, 10, 1);
    }

    private void refreshOnlyAtTop() {
        //列表滚动到顶部时才允许下拉刷新
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The first visible child's top is 0 or more only when its top edge has not moved
                // above the list's top. Scrolling 40px into the first row gives -40 and disables
                // refresh. An empty list counts as being at the top.
                int topRowVerticalPosition =
                        (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                mSwipeRefreshLayout.setEnabled(topRowVerticalPosition >= 0);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    private void testDatas() {
        mBean = new ExpressServiceBean();
        mBean.setExpressName("顺丰快递");
        mBean.setDistance("0.3km");
        mBean.setCourierName("张三");
        mBean.setTelephone("13888888888");
        list.add(mBean);
        list.add(mBean);
        list.add(mBean);
        list.add(mBean);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected BasePresenter registrPresenter() {
        mPresenter = new ExpressServicePresenter(mContext, this);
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

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter gets the same list object that the callbacks refill, and this fragment as
        // its item click listener, which is how taps reach onItemClick.
        mAdapter = new NearExpressRCAdapter(list, mContext, this);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * tv_title is bound here but has no case below, so clicks on it do nothing.
     */
    @OnClick({R.id.tv_title, R.id.right_iv, R.id.tv_express_cancel})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.right_iv://搜索
                layoutType=1;
                showWitchLayout(layoutType);
                // Replaces the GONE that showWitchLayout just set with INVISIBLE, so the list area
                // keeps its space while hidden.
                llExpressSHowRc.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_express_cancel://取消
                layoutType=0;
                showWitchLayout(layoutType);
                // Reloads with the empty keyword after leaving search mode.
                requestDates(keyWords);
                break;
        }
    }

    /**
     * 拨打电话对话框
     */
    private void showCallDialog(final String tel) {
        // Kept in a field so the anonymous listeners can dismiss it; each call builds a new dialog
        // and replaces the earlier reference.
        callDialog =
                new CustomDialog(mContext, tel, null, getString(R.string.call_tel),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                callDialog.dismiss();
                                ActivityUtils.callPhone(mContext, tel);
                            }
                        }, getString(R.string.cancel),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                callDialog.dismiss();
                            }
                        });
        callDialog.show();
    }

    @Override
    public void onRefresh() {
        // Only stops the refresh indicator; no request is sent from here.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * 点击搜索/取消后切换layout
     *
     * @param layoutType
     */
    private void showWitchLayout(int layoutType) {
        if (layoutType == 0) {//取消
            // Clearing the text runs afterTextChanged with empty text, which shows the search
            // panel and hides the list. The visibility calls that follow must come after it so
            // they override that result.
            mEditText.setText("");
            llExpressSearchInit.setVisibility(View.GONE);
            llEXpressSearch.setVisibility(View.GONE);
            llExpressTitleLayout.setVisibility(View.VISIBLE);
            llExpressSHowRc.setVisibility(View.VISIBLE);
        } else {//显示搜索
            llExpressSearchInit.setVisibility(View.VISIBLE);
            llEXpressSearch.setVisibility(View.VISIBLE);
            llExpressTitleLayout.setVisibility(View.GONE);
            llExpressSHowRc.setVisibility(View.GONE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every non-empty edit clears the shown rows at once and requests again with the full
        // text, so typing "abc" sends three requests: "a", "ab" and "abc".
        if (s.length() > 0) {
            if (list != null) {
                list.clear();
                mAdapter.notifyDataSetChanged();
            }
            //搜索快递公司
            llExpressSHowRc.setVisibility(View.VISIBLE);
            llExpressSearchInit.setVisibility(View.GONE);
            requestDates(s.toString());
        } else {
            // Empty text shows the initial search panel, hides the list and sends no request.
            llExpressSearchInit.setVisibility(View.VISIBLE);
            llExpressSHowRc.setVisibility(View.GONE);
        }
    }

    @Override
    public void queryExpressServiceSuccess(List<ExpressServiceBean> expressServiceBeanList) {
        //刷新列表 清空list
        if (list != null) {
            list.clear();
        }
        // A full page (10) means there may be more couriers.
        llExpressLoadMore.setVisibility(expressServiceBeanList.size() >= 10 ? View.VISIBLE : View.GONE);
        // Results replace the list rather than add to it. With 10 results the load-more row is
        // shown and with 7 it is hidden; either way only this response's rows remain.
        list.addAll(expressServiceBeanList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void queryExpressServiceFail(String message) {
        ToastUtils.toast(mContext, message);
    }

    @Override
    public void onItemClick(ViewHolder viewHolder, Object data, int position) {
        // position indexes the same list the adapter displays; rows without a telephone open no
        // dialog.
        String tel = list.get(position).getTelephone();
        if (tel != null) {
            showCallDialog(tel);
        }
    }
}
