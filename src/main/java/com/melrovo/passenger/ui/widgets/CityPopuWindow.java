/*
 * Shows a side panel listing PickAreaBean areas for the user to pick from. init sizes the window
 * from the screen metrics and binds a CityAdapter to mList, and addDates refills that list in
 * place. A tap highlights the row and builds an EventCenter whose code and payload depend on
 * postType and on the values passed to setAreaBean and setProvience. It posts that event to the
 * default EventBus and then finishes the hosting Activity. So the context must be an Activity, and
 * both setters should be called before the user taps.
 */
package com.melrovo.passenger.ui.widgets;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.melrovo.passenger.R;
import com.melrovo.passenger.model.bean.AreaDetialsBean;
import com.melrovo.passenger.model.bean.PickAreaBean;
import com.melrovo.passenger.ui.adapter.CityAdapter;
import com.melrovo.passenger.util.PinyinComparator;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;

/**
 * 弹出选择城市View
 */
public class CityPopuWindow extends PopupWindow implements AdapterView.OnItemClickListener {

    //面板填充后的视图
    private View mainView;

    //实际城市的列表
    private ListView listView;
    private Context mContext;

    //适配器
    private CityAdapter cityAdapter;

    /**
     * The adapter keeps this same instance, so addDates changes its contents instead of replacing
     * it; assigning a new list here would leave the adapter showing the old one.
     */
    private List<PickAreaBean> mList = new ArrayList<>();
    private List<PickAreaBean> plateNumShorts = new ArrayList<>();
    private Subscription mSubscription;
    private String[] cities = {"北京","安徽","江苏","广东","湖南","江西","福建","贵州","厦门","重庆","上海","天津","山东","山西","云南","西藏","浙江","湖北","广西","哈尔滨","黑龙江","吉林","河南","河北","宁夏"};
    private PinyinComparator pinyinComparator;
    private String provience;
    private String postType;
    private AreaDetialsBean bean;


    public CityPopuWindow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);

    }

    public CityPopuWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CityPopuWindow(Context context, String postType) {
        super(context);
        this.postType = postType;
        init(context);
    }

    private void init(Context context) {

        mContext = context;
        mainView = View.inflate(context, R.layout.pop_city, null);
        //设置主view
        setContentView(mainView);
        // Width is a third of the display plus 50dp; for example, a 1080px-wide display with
        // dip2px(50) returning 150 gives 360 + 150 = 510px.
        setWidth(DensityUtils.getDisplayWidth(context) / 3 + DensityUtils.dip2px(context, 50));
        // Height is the display height minus the status bar and 60dp; for example, 1920 − 72 − 180
        // = 1668px.
        setHeight(DensityUtils.getDisplayHeight(context) - DensityUtils.getStatusBarHeight(context) - DensityUtils.dip2px(context, 60));
        setFocusable(true);
        // 设置弹出窗口动画
        setAnimationStyle(R.style.city_popu_anim);
        // 设置窗口的背景
        setBackgroundDrawable(null);
        setTouchable(true);
        // The later calls win: the window is not focusable and does not take outside touches, and
        // its background stays null.
        setFocusable(false);
        setOutsideTouchable(false);

        listView = (ListView) mainView.findViewById(R.id.listView);

        cityAdapter = new CityAdapter(context);
        cityAdapter.setIsZimo(false);
        cityAdapter.setData(mList);

        listView.setAdapter(cityAdapter);
        listView.setOnItemClickListener(this);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Returns false for every event, so all touches go on to the popup's normal handling.
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                }
                return false;
            }
        });
    }

    public void getListCityInfo(String parent_region) {
    }

    /**
     * Unsubscribes only when a subscription exists and is still active, so calling this more than
     * once does no harm.
     */
    public void onDestory() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    private void clear(AdapterView<?> parent) {
        // getChildAt counts from the first visible row, so once the list scrolls, child i is not
        // adapter row i; because i runs up to the adapter count, every visible child is still
        // cleared.
        for (int i = 0; i < parent.getAdapter().getCount(); i++) {
            // only visible rows have a child view
            View child = listView.getChildAt(i);
            if (child != null) {
                child.findViewById(R.id.tv_city).setSelected(false);
            }
        }
    }


    public void show(View v) {
        showAtLocation(v, Gravity.BOTTOM|Gravity.RIGHT, 0, 0);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // mList is the list the adapter shows, so the clicked position indexes it directly.
        PickAreaBean areaBean = mList.get(position);
        clear(parent);
        view.findViewById(R.id.tv_city).setSelected(true);
        //点击条目之后继续将数据回显到胚体界面
        Activity parentActivity = (Activity) mContext;
        EventCenter event = null;
        Bundle bundle = new Bundle();
        Log.e("TAG", "=========CityPopupWindow===============" + position);
        Log.e("TAG", "=========CityPopupWindow===============" + postType);
        // Only the String constructor sets postType; unset, no case matches and nothing is posted.
        switch (String.valueOf(postType)) {

            // Case "1" ignores the tapped row and posts code 1009 with the AreaDetialsBean set
            // through setAreaBean, which may be null if that setter was not called.
            case "1":
                event = new EventCenter(1009, bean);
                break;
            // Cases "2" and "3" both pair the province from setProvience with the tapped area, and
            // differ only in the bundle key and the code (1008 or 1021).
            case "2":
                bundle.putString("search", provience);
                bundle.putSerializable("bean", areaBean);
                event = new EventCenter(1008, bundle);

                break;
            case "3":
                bundle.putString("EXPRESS_BUNDLE_KEY", provience);
                bundle.putSerializable("bean", areaBean);
                event = new EventCenter(1021, bundle);
                break;
            // Case "4" bundles the bean from setAreaBean with the tapped area under code 2025.
            case "4":
                bundle.putSerializable("PersonalInfoFragment_BUNDLE_KEY", bean);
                bundle.putSerializable("bean", areaBean);
                event = new EventCenter(2025, bundle);
                // Any other postType leaves event null, which is not posted.
                break;
        }
        // Posting happens before the Activity is finished below, and the Activity is finished even
        // when no event was posted.
        if (event != null) {
            EventBus.getDefault().post(event);
        }

        //点击列表之后关闭所在的Activity
        parentActivity.finish();
    }

    public void addDates(List<PickAreaBean> list) {
        // The incoming list must be non-null, or addAll throws; for example, passing three entries
        // leaves exactly three rows, duplicates included.
        if (mList != null) {
            mList.clear();
        }
        mList.addAll(list);
        cityAdapter.notifyDataSetChanged();
    }


    public void setAreaBean(AreaDetialsBean areaBean) {
        // Read only when postType is "1" or "4".
        this.bean = areaBean;

    }

    public void setProvience(String provience) {
        // Read only when postType is "2" or "3".
        this.provience = provience;
    }
}
