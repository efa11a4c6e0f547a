/*
 * Shows the charges for one vehicle type at a time: the types fill a ViewPager, and the page in
 * view decides which type's size, load and prices appear below it. initViewsAndEvents reads the
 * area codes from App, builds the three fee rows, sizes the pager and asks the presenter for the
 * types. queryAutoTypeSuccess refills the list the adapter shares and requests charges for the
 * first type. Paging, the arrow buttons and an area event each call queryChargeStandard with
 * adCode and a type's autoType, and queryChargeStandardSuccess writes the prices, fee rows and
 * notes.
 */
package com.melrovo.passenger.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrovo.passenger.App;
import com.melrovo.passenger.R;
import com.melrovo.passenger.base.BaseMvpActivity;
import com.melrovo.passenger.base.BasePresenter;
import com.melrovo.passenger.model.bean.AreaDetialsBean;
import com.melrovo.passenger.model.bean.CarPriceDetialsBean;
import com.melrovo.passenger.model.bean.CarTypeBean;
import com.melrovo.passenger.model.bean.HomeTipsBean;
import com.melrovo.passenger.presenter.CarDetialsPresenter;
import com.melrovo.passenger.presenter.Contract.CarDetialsContract;
import com.melrovo.passenger.ui.adapter.ChargingStandardAdapter;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ChargingStandardActivity extends BaseMvpActivity implements ViewPager.OnPageChangeListener, CarDetialsContract.View {


    @BindView(R.id.tv_header_address)
    TextView tvHeaderAddress;
    @BindView(R.id.left_iv)
    ImageView leftIv;
    @BindView(R.id.ll_viewpager)
    LinearLayout llViewPager;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;
    @BindView(R.id.tv_original_km)
    TextView tvOriginalKm;
    @BindView(R.id.tv_original)
    TextView tvOriginal;
    @BindView(R.id.tv_overstep_price)
    TextView tvOverStepPrice;
    @BindView(R.id.tv_overstep_km)
    TextView tvOverStepKm;
    @BindView(R.id.tv_overstep)
    TextView tvOverStep;
    @BindView(R.id.tv_additional_title1)
    TextView tvAdditionalTitle1;
    @BindView(R.id.tv_additional_content1)
    TextView tvAdditionalContent1;
    @BindView(R.id.tv_additional_title2)
    TextView tvAdditionalTitle2;
    @BindView(R.id.tv_additional_content2)
    TextView tvAdditionalContent2;
    @BindView(R.id.tv_additional_title3)
    TextView tvAdditionalTitle3;
    @BindView(R.id.tv_additional_content3)
    TextView tvAdditionalContent3;
    @BindView(R.id.tv_load)
    TextView tvLoad;
    @BindView(R.id.tv_auto_size)
    TextView tvAutoSize;
    @BindView(R.id.tv_price_explain)
    TextView tvPriceExplain;

    /**
     * Built once over list and keeps that reference, so list must be changed in place, never
     * reassigned.
     */
    private ChargingStandardAdapter mViewPagerAdapter;
    /**
     * Screen size in pixels, read in initViewPager only to size the pager container.
     */
    private int height;
    private int width;
    /**
     * Put in the bundle as both key and value when ChooseAreaActivity is opened.
     */
    public  static final String BUNDLE_KEY = "CHARGING_STANDARD_KEY";
    /**
     * Page index in the ViewPager equals index in this list, which every page-based lookup below
     * relies on.
     */
    private List<CarTypeBean> list = new ArrayList<>();//存放数据的集合
    private CarTypeBean mBean;
    /**
     * Assigned only in registePresenter; every type and charge query goes through it.
     */
    private CarDetialsPresenter mPresenter;
    private String cityCode;
    /**
     * Starts as App.adCode and is replaced by a chosen area's city code; every charge query sends
     * it.
     */
    private String adCode;
    private String city;
    /**
     * Three rows, each holding the title view at index 0 and the content view at index 1, as
     * addTVToList adds them.
     */
    private List<List<TextView>> tvList = new ArrayList<>();
    private List<TextView> textViewList1 = new ArrayList<>();
    private List<TextView> textViewList2 = new ArrayList<>();
    private List<TextView> textViewList3 = new ArrayList<>();

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();

        initTitle();
        cityCode = App.cityCode;
        adCode = App.adCode;
        city = App.city;
        tvHeaderAddress.setText(city);
        // Must run before any charge response arrives, or queryChargeStandardSuccess would find no
        // rows to fill.
        addTVToList();
        initViewPager();
        // Issued last, after the adapter is attached, because the success callback notifies that
        // adapter.
        mPresenter.queryAutoType();
    }

    /**
     * 将TextView存入集合
     */
    private void addTVToList() {
        // Add order fixes the indexes: 0 is the title, 1 the content.
        textViewList1.add(tvAdditionalTitle1);
        textViewList1.add(tvAdditionalContent1);
        tvList.add(textViewList1);
        textViewList2.add(tvAdditionalTitle2);
        textViewList2.add(tvAdditionalContent2);
        tvList.add(textViewList2);
        textViewList3.add(tvAdditionalTitle3);
        textViewList3.add(tvAdditionalContent3);
        tvList.add(textViewList3);
    }

    /**
     * 测试数据
     */
    private void testDates() {

        int[] icon = {R.mipmap.car_sanlun, R.mipmap.car_xiaoxingmianbao, R.mipmap.car_jinbei, R.mipmap.car_huoxiang, R.mipmap.car_xiaoban, R.mipmap.car_daban,
                R.mipmap.car_sanlun, R.mipmap.car_xiaoxingmianbao, R.mipmap.car_jinbei, R.mipmap.car_huoxiang, R.mipmap.car_xiaoban, R.mipmap.car_daban};
        String[] name = {"小三轮车", "小型面包车", "金杯", "货箱", "小型板车", "大型板车", "小三轮车", "小型面包车", "金杯", "货箱", "小型板车", "大型板车"};

        // Adds twelve beans, one per name, with only the name set.
        for (int i = 0; i < name.length; i++) {

            mBean = new CarTypeBean();
            mBean.setAotoTypeName(name[i]);

            list.add(mBean);
        }
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {

        DisplayMetrics dm = getResources().getDisplayMetrics();
        height = dm.heightPixels;
        width = dm.widthPixels;

        // The cast needs llViewPager to sit inside a LinearLayout, since its layout params are its
        // parent's type.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) llViewPager.getLayoutParams();
        // A quarter of the screen height, full width; a 1920-pixel-tall screen gives a 480-pixel
        // pager.
        params.height = height / 4;
        params.width = width;
        llViewPager.setLayoutParams(params);

        // Gets the same list object that queryAutoTypeSuccess later refills.
        mViewPagerAdapter = new ChargingStandardAdapter(getSupportFragmentManager(), list);
        mViewPager.setAdapter(mViewPagerAdapter);
        // Routes page changes to onPageSelected, which loads that type's details and charges.
        mViewPager.addOnPageChangeListener(this);
    }


    /**
     * 初始化头部
     */
    private void initTitle() {

        leftIv.setImageResource(R.mipmap.back);
    }

    @Override
    protected BasePresenter registePresenter() {

        mPresenter = new CarDetialsPresenter(this, mContext);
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
        return R.layout.activity_charging_standard;
    }

    /**
     * Event code 1009 carries the chosen area. Its city code replaces adCode and the charges are
     * queried again for the vehicle type showing; before the types have loaded, queryAutoTypeSuccess
     * queries them with the new adCode.
     */
    @Override
    protected void onEventComming(EventCenter eventCenter) {

        // 选择城市后重新查询收费标准
        if (eventCenter.getEventCode() == 1009 && eventCenter.getData() != null) {

            AreaDetialsBean bean = (AreaDetialsBean) eventCenter.getData();
            tvHeaderAddress.setText(bean.getName());
            adCode = bean.getCitycode();
            // Also keeps list.get from throwing on an empty list.
            if (!list.isEmpty()) {
                mPresenter.queryChargeStandard(adCode, list.get(mViewPager.getCurrentItem()).getAutoType());
            }
        }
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
        return true;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @OnClick({R.id.tv_title, R.id.left_iv, R.id.iv_choose_left, R.id.iv_choose_right})
    public void OnClick(View view) {

        switch (view.getId()) {

            case R.id.tv_title:

                // ChooseAreaActivity can recognise this caller by the key being present.
                Bundle bundle = new Bundle();
                bundle.putString(BUNDLE_KEY, BUNDLE_KEY);

                readyGo(ChooseAreaActivity.class, bundle);
                break;

            case R.id.left_iv:

                finish();
                break;

            case R.id.iv_choose_left:

                if (mViewPager.getCurrentItem() == 0) {

                    // 如果ViewPager已经在第一个页面了,那就让它直接跳转到最后一页
                    mViewPager.setCurrentItem(list.size() - 1, false);
                } else {
                    // 滑到前一页，带平滑效果
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
                }
                break;

            case R.id.iv_choose_right:

                // Mirror of the left arrow: with twelve types, page 11 wraps to page 0 without
                // animation, so the pager does not scroll through every page.
                if (mViewPager.getCurrentItem() == list.size() - 1) {

                    mViewPager.setCurrentItem(0, false);
                } else {

                    // Smooth move to the next page; onPageSelected then queries its charges.
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
                }
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * A type without size or load empties that view, so it keeps no previous type's text.
     */
    @Override
    public void onPageSelected(int position) {

        if (list.get(position).getAutoSize() != null) {

            tvAutoSize.setText(list.get(position).getAutoSize());
        } else {

            tvAutoSize.setText("");
        }

        if (list.get(position).getLoad() != null) {

            tvLoad.setText(list.get(position).getLoad());
        } else {

            tvLoad.setText("");
        }

        // The answer arrives in queryChargeStandardSuccess, which overwrites the previous type's
        // prices and fee rows.
        mPresenter.queryChargeStandard(adCode, list.get(position).getAutoType());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Replaces the list's contents in place rather than the reference, which the adapter depends
     * on. An empty result shows no type.
     */
    @Override
    public void queryAutoTypeSuccess(List<CarTypeBean> carTypeBeanList) {

        if (list != null) {

            list.clear();
        }
        list.addAll(carTypeBeanList);

        // Must follow the refill so the adapter's page count matches the new list.
        mViewPagerAdapter.notifyDataSetChanged();

        // Guard needed because initViewPagerDates reads list.get(0), which throws on an empty
        // list.
        if (list.size() > 0) {
            initViewPagerDates();
        }

        for (int i = 0; i < carTypeBeanList.size(); i++) {

        }
    }

    /**
     * Loads page 0, which is shown without any page change. Unlike onPageSelected, a null size or
     * load leaves the view's current text.
     */
    private void initViewPagerDates() {

        if (list.get(0).getAutoSize() != null) {

            tvAutoSize.setText(list.get(0).getAutoSize());
        }

        if (list.get(0).getLoad() != null) {

            tvLoad.setText(list.get(0).getLoad());
        }

        // Uses adCode as it stands, which an area event may already have replaced.
        mPresenter.queryChargeStandard(adCode, list.get(0).getAutoType());
    }

    @Override
    public void queryAutoTypeFail(String message) {

        ToastUtils.toast(mContext, message);
    }

    @Override
    public void queryChargeStandardSuccess(CarPriceDetialsBean priceBean) {

        String feeNote = priceBean.getFeeNote();
        String additionalFee = priceBean.getAdditionalFee();
        String originalPrice = priceBean.getStartPrice();
        String perPirce = priceBean.getPerPrice();

        // Both prices arrive as strings in hundredths and are divided by 100: "1500" gives 15.0,
        // shown as "¥15.0元", and "850" gives 8.5.
        Float perPriceF = Float.parseFloat(perPirce) / 100;
        Float originalPriceF = Float.parseFloat(originalPrice) / 100;

        tvOriginalPrice.setText("¥" + originalPriceF + "元");
        tvOverStepPrice.setText("¥" + perPriceF + "元");
        // Distances are shown as received, with only the unit appended.
        tvOriginalKm.setText(priceBean.getStartDis() + "公里");
        tvOverStepKm.setText(priceBean.getPerDis() + "公里");

        // additionalFee holds entries split by "|" (at most 6 kept), each as title and content
        // split by a full-width comma. Only three rows exist, so entries after the third are not
        // shown. The rows are emptied first, so rows beyond the entries given keep no older text.
        // A missing content part shows "--/--".
        for (List<TextView> row : tvList) {
            row.get(0).setText("");
            row.get(1).setText("");
        }
        if (additionalFee != null && !additionalFee.equals("")) {

            String[] feeEntries = additionalFee.split("\\|", 6);

            // Bounded by the three rows as well as the entries. With "夜间，10元|搬运", row one shows 夜间
            // and 10元, row two 搬运 and "--/--", and row three stays empty.
            for (int i = 0; i < feeEntries.length && i < tvList.size(); i++) {

                // Only parts 0 and 1 are shown, so in "A，B，C" the part C is dropped.
                String[] titleAndContent = feeEntries[i].split("，", 6);
                tvList.get(i).get(0).setText(titleAndContent[0]);

                if (titleAndContent.length > 1) {
                    tvList.get(i).get(1).setText(titleAndContent[1]);
                } else {

                    tvList.get(i).get(1).setText("--/--");
                }
            }
        }

        if (feeNote != null && !feeNote.equals("")) {

            tvPriceExplain.setText(feeNote);
        } else {

            tvPriceExplain.setText("--/--");
        }
    }

    @Override
    public void queryChargeStandardFail(String message) {

        // Nothing is cleared, so the last charges shown stay on screen.
        ToastUtils.toast(mContext, message);
    }

    @Override
    public void checkOpenCitySuccess(String s) {

    }

    @Override
    public void checkOpenCityFail(String message) {

    }

    @Override
    public void homeTipsSuccess(List<HomeTipsBean> homeTipsBeanList) {

    }

    @Override
    public void homeTipsFail(String message) {

    }

    @Override
    public void eventClickSuccess() {

    }

    @Override
    public void eventClickFail(String message) {

    }
}
