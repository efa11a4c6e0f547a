/*
 * Shows the detail screen for one question. getBundleExtras reads the question id, then
 * initViewsAndEvents builds a vertical list bound to optionsList and asks the presenter to load
 * that id. The presenter answers through queryQuestionDetailSuccess or queryQuestionDetailFail. On
 * success, the title and profile text are set, and up to four non-empty option strings are copied
 * into the same list object the adapter was built with, so a single notifyDataSetChanged redraws
 * it. mPresenter must already be set by registePresenter when initViewsAndEvents runs, or the
 * query call fails with a NullPointerException.
 */
package com.melrovo.passenger.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.base.ViewHolder;
import com.melrovo.passenger.R;
import com.melrovo.passenger.base.BaseMvpActivity;
import com.melrovo.passenger.base.BasePresenter;
import com.melrovo.passenger.model.bean.QuestionDetialsBean;
import com.melrovo.passenger.presenter.CommonQuestionDetialsPresenter;
import com.melrovo.passenger.presenter.Contract.CommonQuestionDetialsContract;
import com.melrovo.passenger.ui.adapter.CommonQuestionDetialsAdapter;
import com.events.OnItemClickListeners;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CommonQuestionDetialsActivity extends BaseMvpActivity implements CommonQuestionDetialsContract.View, OnItemClickListeners {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_profile)
    TextView tvProfile;

    @BindView(R.id.question_rc)
    RecyclerView mRecyclerView;

    private LinearLayoutManager mLinearLayoutManager;

    private CommonQuestionDetialsAdapter mAdapter;

    private CommonQuestionDetialsPresenter mPresenter;

    /**
     * The adapter is given this exact list object in initRecyclerView. The success callback
     * therefore refills it in place and never assigns a new list.
     */
    private List<String> optionsList = new ArrayList<>();

    /**
     * -1 means no id was supplied. It stays -1 when extras are null or lack "QUESTION_ID", and
     * that value is still passed to queryQuestionDetials.
     */
    private int questionId = -1;

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initTitle(true, true, false, false, false, R.mipmap.back, "问题详情",-1, null, null);
        registBack();
        // The RecyclerView and adapter are built before the query is sent, so mAdapter exists by
        // the time a success callback calls notifyDataSetChanged on it.
        initRecyclerView();
        mPresenter.queryQuestionDetials(questionId);
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView(){
        //构建默认垂直布局管理器
        mLinearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,false);
        //设置布局管理器
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        //设置item动画
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        //设置adapter
        mAdapter = new CommonQuestionDetialsAdapter(mContext,this,optionsList);

        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected BasePresenter registePresenter() {
        // The presenter is kept in mPresenter as well as returned, because initViewsAndEvents
        // calls queryQuestionDetials on it directly.
        mPresenter = new CommonQuestionDetialsPresenter(mContext, this);
        return mPresenter;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            // getInt falls back to -1 when the key is absent, which matches the field's initial
            // value.
            questionId = extras.getInt("QUESTION_ID", -1);
            if (questionId != -1) {
            }
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_common_question_detials;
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
    public void queryQuestionDetailSuccess(QuestionDetialsBean questionDetialsBean) {
        // Clearing first makes a repeated success replace the earlier options instead of appending
        // to them. A null bean leaves the list empty.
        if(optionsList!=null){
            optionsList.clear();
        }
        //问题详情
        if(questionDetialsBean!=null) {

            // Title and profile are only overwritten when non-null, so a null field keeps whatever
            // text the view already shows.
            if (questionDetialsBean.getTitle() != null) {
                tvTitle.setText(questionDetialsBean.getTitle());
            }

            if (questionDetialsBean.getProfile() != null) {
                tvProfile.setText(questionDetialsBean.getProfile());
            }

            // Options are added in the order 1 to 4, and null or "" values are skipped, so the
            // list holds zero to four entries. For example, options "A", "", null and "D" give
            // ["A", "D"], and "D" lands at position 1.
            if(questionDetialsBean.getOptions1()!=null && !questionDetialsBean.getOptions1().equals("")){
                optionsList.add(questionDetialsBean.getOptions1());
            }
            if(questionDetialsBean.getOptions2()!=null && !questionDetialsBean.getOptions2().equals("")){
                optionsList.add(questionDetialsBean.getOptions2());
            }
            if(questionDetialsBean.getOptions3()!=null && !questionDetialsBean.getOptions3().equals("")){
                optionsList.add(questionDetialsBean.getOptions3());
            }
            if(questionDetialsBean.getOptions4()!=null && !questionDetialsBean.getOptions4().equals("")){
                optionsList.add(questionDetialsBean.getOptions4());
            }
        }
        // This runs even for a null bean, so the list is then redrawn empty while title and
        // profile keep their old text.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void queryQuestionDetailFail(String msg) {
        // On failure only the message is shown. The current title, profile and options are left as
        // they were.
        ToastUtils.toast(mContext,msg);
    }

    @Override
    public void onItemClick(ViewHolder holder, Object data, int position) {

    }

}
