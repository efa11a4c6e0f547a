/*
 * Shows a paged list in an XRecyclerView, holding either user messages or activity events, chosen
 * by the myType of the first item in the list passed to newInstance. The presenter's success
 * callbacks fill mList, which the adapter reads; page 1 replaces its contents and later pages
 * append to them. Pull-to-refresh resets pageNum to 1, and load-more raises it while canLoadMore
 * is true; canLoadMore turns false once a page returns fewer than pageSize items. Only items in
 * event lists react to clicks, opening a web page.
 */
package com.melrovo.passenger.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.base.ViewHolder;
import com.melrovo.passenger.R;
import com.melrovo.passenger.base.BaseMvpFragment;
import com.melrovo.passenger.base.BasePresenter;
import com.melrovo.passenger.model.bean.MessageBean;
import com.melrovo.passenger.presenter.Contract.MessageContract;
import com.melrovo.passenger.presenter.MessagePresenter;
import com.melrovo.passenger.ui.adapter.MessageRcAdapter;
import com.melrovo.passenger.util.UserController;
import com.events.OnItemClickListeners;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.utils.ActivityUtils;
import com.github.cytetec.library.utils.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.io.Serializable;
import java.util.List;

public class MessageFragment extends BaseMvpFragment implements OnItemClickListeners, XRecyclerView.LoadingListener, MessageContract.View {
    private static final String KEY = "MessageBean";
    private MessagePresenter mPresenter = null;
    private List<MessageBean> mList;
    /**
     * A value of 1 loads user messages and any other value loads events, including the default 0
     * when the passed list is empty; only 2 makes items clickable.
     */
    private int type;

    private MessageRcAdapter mAdapter;
    private MessageBean mBean;

    /**
     * The list is stored as Serializable, so the caller must pass a List implementation that is
     * serializable or the cast throws.
     */
    public static MessageFragment newInstance(List<MessageBean> messageBeanList) {
        Bundle args = new Bundle();
        args.putSerializable(KEY, (Serializable) messageBeanList);
        MessageFragment fragment = new MessageFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        // Only the first item's myType is read here. The first page is requested, and the list is
        // cleared, before initRecyclerView reads the argument again and builds the adapter.
        mList = (List<MessageBean>) getArguments().get(KEY);
        if(mList.size()>0){
            type=mList.get(0).getMyType();
        }
        if (type == 1) {
            //用户消息接口
            getMessageInfo();
        } else {
            //获取活动信息接口
            getActivityInfo();
        }
        mList.clear();

        initRecyclerView();

    }

    /**
     * Requests the current page of events with the user's id and token, pageSize 10 and the
     * current pageNum; the answer arrives in eventInfoSuccess or eventInfoFail.
     */
    private void getActivityInfo() {

        mPresenter.eventInfo(UserController.getCurrentUserInfo().getUserId()
                , UserController.getCurrentUserInfo().getToken(), pageSize, pageNum);
    }

    /**
     * Same request for user messages, answered in messageInfoSuccess or messageInfoFail.
     */
    private void getMessageInfo() {

        mPresenter.messageInfo(UserController.getCurrentUserInfo().getUserId()
                , UserController.getCurrentUserInfo().getToken(), pageSize, pageNum);
    }

    @BindView(R.id.order_recyclerview)
    XRecyclerView mRecyclerView;
    private LinearLayoutManager mLinearLayoutManager;

    /**
     * Sets up a vertical list with this fragment as load listener and as the adapter's item click
     * listener, and passes type along with the list to the adapter.
     */
    private  void initRecyclerView(){
        mList = (List<MessageBean>) getArguments().get(KEY);
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setLoadingListener(MessageFragment.this);
        mAdapter = new MessageRcAdapter(type,mContext, MessageFragment.this, mList);
        mRecyclerView.setAdapter(mAdapter);
    }



    @Override
    protected BasePresenter registrPresenter() {
        mPresenter = new MessagePresenter(mContext, this);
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
        return R.layout.fragment_message;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    private int eventCode;
    private int pageSize = 10;
    /**
     * A pageNum of 1 means a refresh and anything higher means load-more; the callbacks use this
     * to pick which loader to finish and whether to replace or append.
     */
    private int pageNum = 1;
    private boolean canLoadMore = true;

    /**
     * Only event lists (type 2) react: the clicked item's event URL opens in the in-app web screen
     * when it is neither null nor empty.
     */
    @Override
    public void onItemClick(ViewHolder viewHolder, Object o, int position) {

        if(type==2){
            mBean=mList.get(position);
            if (mBean.getEventUrl() != null&&!mBean.getEventUrl().equals("")) {
                ActivityUtils.startBaseWebActivity(mContext, "活动", mBean.getEventUrl(), false);
            }
        }


    }

    /**
     * Finishes the loader that pageNum implies, then replaces mList on page 1 and appends
     * otherwise; an empty page leaves mList unchanged. A short page stops further load-more: with
     * pageSize 10, a page of 7 sets canLoadMore false, while a page of 10 keeps it true.
     */
    @Override
    public void messageInfoSuccess(List<MessageBean> messageBeanList) {
        if(pageNum==1)mRecyclerView.refreshComplete();else mRecyclerView.loadMoreComplete();

        if(messageBeanList.size()>0){
            if(pageNum==1)
            mList.clear();
            mList.addAll(messageBeanList);
            mAdapter.notifyDataSetChanged();
        }
        if(messageBeanList.size()<pageSize){
            canLoadMore=false;
        }else
            canLoadMore=true;
    }

    @Override
    public void messageInfoFail(String mesage) {
        // A failed load-more gives its page number back, so the next load-more asks for it again.
        if(pageNum==1)mRecyclerView.refreshComplete();else{mRecyclerView.loadMoreComplete();pageNum--;}
        ToastUtils.toast(mContext,mesage);
    }

    /**
     * Same flow as messageInfoSuccess, applied to the event list.
     */
    @Override
    public void eventInfoSuccess(List<MessageBean> messageBeenList) {
        if(pageNum==1)mRecyclerView.refreshComplete();else mRecyclerView.loadMoreComplete();
        if(messageBeenList.size()<pageSize){
            canLoadMore=false;
        }else
            canLoadMore=true;
        if(messageBeenList.size()>0){
            if(pageNum==1)
            mList.clear();
            mList.addAll(messageBeenList);
            mAdapter.notifyDataSetChanged();
        }

    }

    /**
     * As in messageInfoFail, a failed load-more gives its page number back.
     */
    @Override
    public void eventInfoFail(String message) {
        if(pageNum==1)mRecyclerView.refreshComplete();else{mRecyclerView.loadMoreComplete();pageNum--;}
        ToastUtils.toast(mContext,message);
    }

    /**
     * Resetting to page 1 makes the success callback replace mList instead of appending to it;
     * canLoadMore is recomputed from that page's size.
     */
    @Override
    public void onRefresh() {
        pageNum=1;
        if (type == 1) {
            //用户消息接口
            getMessageInfo();

        } else {
            //获取活动信息接口
            getActivityInfo();

        }
    }

    @Override
    public void onLoadMore() {
        // When the last page was short, the loader is finished at once with a no-more-data toast,
        // and pageNum stays unchanged.
        if(canLoadMore){
            // pageNum is raised before the request; a failed request lowers it again.
            pageNum++;
            if (type == 1) {
                //用户消息接口
                getMessageInfo();
            } else {
                //获取活动信息接口
                getActivityInfo();
            }

        }else{
            ToastUtils.toast(mContext,"没有更多数据了");
            mRecyclerView.loadMoreComplete();
        }

    }
}
