/*
 * Shows a three-page onboarding pager with dot indicators and a "next" button that appears on the
 * last page and leads to AdverActivity. Setup builds the pages and dots from bundled drawables in
 * initFakeData, and onPageSelected keeps exactly one dot focused. A GuidePresenter is registered.
 * Its success callback stores the fetched list and runs initFakeData again, but the pages are
 * built only from the bundled images.
 */
package com.melrovo.passenger.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrovo.passenger.R;
import com.melrovo.passenger.base.BaseMvpFragment;
import com.melrovo.passenger.base.BasePresenter;
import com.melrovo.passenger.model.bean.GuideBean;
import com.melrovo.passenger.presenter.Contract.GuideContract;
import com.melrovo.passenger.presenter.GuidePresenter;
import com.melrovo.passenger.ui.activity.AdverActivity;
import com.melrovo.passenger.ui.adapter.GuideAdapter;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.utils.DensityUtils;
import com.github.cytetec.library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class GuideFragment extends BaseMvpFragment implements ViewPager.OnPageChangeListener, GuideContract.View {


    @BindView(R.id.guidePages)
    ViewPager mViewPager;//引导页
    @BindView(R.id.viewGroup)
    ViewGroup viewPoints;//引导小圆点背景
    @BindView(R.id.next)
    TextView tvNext;
    /**
     * Pages and dots share indexes: mImageViews[i] is the dot for mPageViews.get(i).
     */
    private ArrayList<View> mPageViews = new ArrayList<>();
    private ImageView[] mImageViews;
    private GuideAdapter mAdapter;
    private ImageView imageView;
    private GuideContract.GuidePresenter mGuidePresenter;

    private List<GuideBean.ResBean> guideImages;

    /**
     * Finishes the host activity as well, so pressing back from AdverActivity does not return to
     * the guide.
     */
    @OnClick(R.id.next)
    public void goNext2Adver(View view){
        readyGo(AdverActivity.class);
        getActivity().finish();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_guide;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onFirstUserVisible() {
        // Hidden at first; onPageSelected shows it on the last page.
        tvNext.setVisibility(View.GONE);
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
    protected BasePresenter registrPresenter() {
        mGuidePresenter = new GuidePresenter(mContext, this);
        return mGuidePresenter;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        // Any exception while building is printed rather than thrown, so the guide may show partly
        // built or empty.
        try {
            initFakeData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initFakeData(){
        // One shared LayoutParams instance makes every page fill the pager.
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Each branch builds the same kind of full-size image page with a different drawable.
        for (int i = 0; i < 3; i++) {
            if (i == 0){
                ImageView iv_1 = new ImageView(mContext);
                iv_1.setScaleType(ImageView.ScaleType.FIT_XY);
                iv_1.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.guide_1));
                iv_1.setLayoutParams(mParams);
                mPageViews.add(iv_1);
            } else if (i == 1){
                ImageView iv_2 = new ImageView(mContext);
                iv_2.setScaleType(ImageView.ScaleType.FIT_XY);
                iv_2.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.guide_2));
                iv_2.setLayoutParams(mParams);
                mPageViews.add(iv_2);
            } else if (i == 2){
                ImageView iv_3 = new ImageView(mContext);
                iv_3.setScaleType(ImageView.ScaleType.FIT_XY);
                iv_3.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.guide_3));
                iv_3.setLayoutParams(mParams);
                mPageViews.add(iv_3);
            }
        }
        // One indicator dot per page in viewPoints, with the first one focused; onPageSelected
        // moves the focus.
        mImageViews = new ImageView[mPageViews.size()];
        for (int i = 0; i < mPageViews.size(); i++) {
            imageView = new ImageView(mContext);
            // Dots are 8dp squares converted to pixels; the 10 px side margins are raw pixels and
            // are not scaled.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dip2px(mContext, 8), DensityUtils.dip2px(mContext, 8));
            params.setMargins(10, 0, 10, 0);
            imageView.setLayoutParams(params);
            mImageViews[i] = imageView;
            viewPoints.addView(imageView);
            if (i == 0) {
                mImageViews[i].setBackgroundResource(R.drawable.shape_guide_bg_focus);
            } else {
                mImageViews[i].setBackgroundResource(R.drawable.shape_guide_bg_defaut);
            }
        }
        mAdapter = new GuideAdapter(mPageViews);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Repaints every dot, so only the dot at position has the focus background.
        for (int i = 0; i < mImageViews.length; i++) {
            mImageViews[i].setBackgroundResource(i == position ? R.drawable.shape_guide_bg_focus : R.drawable.shape_guide_bg_defaut);
        }
        // 最后一页显示"下一步"
        if (position == 2){
            tvNext.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onGetGuideListImgSucess(Object guideList) {
        // Unchecked cast of the presenter's result to the guide image list.
        guideImages = (List<GuideBean.ResBean>) guideList;
        // Runs initFakeData again; mPageViews and viewPoints are not cleared, so the pages and
        // the dots would be appended a second time.
        initFakeData();
    }

    @Override
    public void onGetGuideListImgFailed(String message) {
        ToastUtils.toast(mContext, message);
    }
}
