/*
 * Loads the list of common questions when the screen opens and shows their titles in a
 * RecyclerView. The presenter's answer arrives in queryQuestionListSuccess, which refills mList
 * and refreshes the adapter. Tapping a row opens CommonQuestionDetialsActivity with that
 * question's id under QUESTION_ID. mPresenter must already be set by registePresenter when
 * initViewsAndEvents runs, because the query is started there.
 */
package com.melrovo.passenger.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.base.ViewHolder;
import com.melrovo.passenger.R;
import com.melrovo.passenger.base.BaseMvpActivity;
import com.melrovo.passenger.base.BasePresenter;
import com.melrovo.passenger.model.bean.CommonQuestionListBean;
import com.melrovo.passenger.presenter.CommonQuestionListPresenter;
import com.melrovo.passenger.presenter.Contract.CommonQuestionContract;
import com.melrovo.passenger.ui.adapter.CommonQuestionListAdapter;
import com.events.OnItemClickListeners;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CommonQuestionActivity extends BaseMvpActivity implements OnItemClickListeners, CommonQuestionContract.View {

    @BindView(R.id.common_question_rc)
    RecyclerView mRecyclerView;
    private LinearLayoutManager mLinearLayoutManager;
    private CommonQuestionListAdapter mAdapter;
    private List<CommonQuestionListBean> mList = new ArrayList<>();
    private CommonQuestionListPresenter mPresenter;
    /**
     * Bundle key for the question id sent to CommonQuestionDetialsActivity.
     */
    public static final String QUESTION_ID = "QUESTION_ID";

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initTitle(true, true, false, false, false, R.mipmap.back, "常见问题", -1, null, null);
        registBack();
        initRecyclerView();
        // The result arrives in queryQuestionListSuccess or queryQuestionListFail.
        mPresenter.queryQuestionList();
    }

    private void initRecyclerView() {
        mLinearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Passes this activity as the row listener and hands over mList, which is refilled in
        // place.
        mAdapter = new CommonQuestionListAdapter(mContext, this, mList);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected BasePresenter registePresenter() {
        mPresenter = new CommonQuestionListPresenter(this,mContext);
        return mPresenter;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_common_question;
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
        Bundle bundle = new Bundle();
        // The position indexes mList, so the id belongs to the row that was tapped.
        bundle.putInt(QUESTION_ID,mList.get(position).getId());
        readyGo(CommonQuestionDetialsActivity.class,bundle);
    }

    @Override
    public void queryQuestionListSuccess(List<CommonQuestionListBean> commonQuestionListBeanList) {
        // Clearing before the size check means an empty result empties the screen rather than
        // keeping the old entries.
        if (mList != null) {
            mList.clear();
        }
        if (commonQuestionListBeanList.size() > 0) {
            mList.addAll(commonQuestionListBeanList);
        }
        // Refreshes even when nothing was added, so the cleared state is shown.
        mAdapter.notifyDataSetChanged();
        for (int i = 0; i < mList.size(); i++) {
            Log.e("TAG", "" + mList.get(i).getTitle());
        }
    }

    @Override
    public void queryQuestionListFail(String message) {
        // On failure the current list stays and only the message is shown.
        ToastUtils.toast(mContext, message);
    }
}
