/*
 * Shows a bottom-anchored popup with a grid of car types, each cell showing a name and an image
 * from a CarTypeBean. The main constructor stores the list and calls init, which inflates the
 * layout, attaches the close button and grid listeners, and installs ChooseIconAdapter. The
 * shorter constructors pass in a new empty list. The adapter reads the window's carTypeBeanList on
 * every call, not its own data. Picking a cell posts an EventCenter with code 1025 and the cell
 * index to the default EventBus, then dismisses; the close button only dismisses.
 */
package com.melrovo.passenger.ui.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.base.BaseViewHolder;
import com.base.MYBaseAdapter;
import com.melrovo.passenger.R;
import com.melrovo.passenger.model.bean.CarTypeBean;
import com.melrovo.passenger.util.ImageLoaderUtils;
import com.github.cytetec.library.eventbus.EventCenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;

public class ChooseAllCarPopupWindow extends PopupWindow implements AdapterView.OnItemClickListener, View.OnClickListener {

    private Context mContext;
    private View mRootView;
    private ImageView ivClose;
    private GridView mGridView;
    private Subscription mSub;
    private ChooseIconAdapter mAdapter;

    private int[] demoList = {R.mipmap.car_sanlun, R.mipmap.car_huoxiang, R.mipmap.car_jinbei, R.mipmap.car_xiaoxingmianbao};

    private String[] names = {"小三轮车", "货箱", "金杯", "面包车"};
    /**
     * Read directly by the adapter in getCount and getView, so it must stay non-null for as long
     * as the grid is attached.
     */
    private List<CarTypeBean> carTypeBeanList;

    public ChooseAllCarPopupWindow(Context ctx,AttributeSet attrs, int defStyleAttr, List<CarTypeBean> carTypeBeanList) {
        super(ctx, attrs, defStyleAttr);
        mContext = ctx;
        this.carTypeBeanList = carTypeBeanList;
        init();
    }


    /**
     * Passes an empty list through to the main constructor, so the grid starts empty.
     */
    public ChooseAllCarPopupWindow(Context ctx) {
        this(ctx, null, 0, new ArrayList<CarTypeBean>());
        mContext = ctx;
    }

    public ChooseAllCarPopupWindow(Context ctx, AttributeSet attrs) {
        this(ctx, attrs, 0, new ArrayList<CarTypeBean>());
        mContext = ctx;
    }

    private void init() {
        mRootView = View.inflate(mContext, R.layout.pop_choose_car, null);
        setContentView(mRootView);
        ButterKnife.bind(mRootView);
        mGridView= (GridView) mRootView.findViewById(R.id.gridView);
        ivClose= (ImageView) mRootView.findViewById(R.id.iv_car_detials_close);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // WRAP_CONTENT keeps the panel only as tall as the grid, and showAtBottom pins it to the
        // bottom edge.
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(null);
        setTouchable(true);
        setFocusable(false);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setAdapter();
    }


    private void setAdapter() {
        ivClose.setOnClickListener(this);
        mGridView.setOnItemClickListener(this);
        // The adapter gets null data, but its row count and cell contents come from
        // carTypeBeanList, so that null is never read by the methods shown.
        mAdapter = new ChooseIconAdapter<String>(mContext,null);
        mGridView.setAdapter(mAdapter);
    }

    private class ChooseIconAdapter<T> extends MYBaseAdapter {

        /**
         * Shadows the window's context and is set only by the two-argument constructor; getView
         * inflates cells with it.
         */
        private Context mContext;

        private ArrayList<T> mDatas;

        public ChooseIconAdapter(Context context) {
            super(context);
        }

        public ChooseIconAdapter(Context context, ArrayList<T> datas) {
            super(context);
            mContext = context;
            mDatas = datas;
        }


        @Override
        public int getCount() {
            return carTypeBeanList.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A recycled cell is reused as is, and only a missing one is inflated; the text and
            // image below are set on every call either way.
            if (convertView == null) {
                convertView = View.inflate(mContext, R.layout.item_pop_choose_car_iv, null);
            }
            ImageView imageView = BaseViewHolder.get(convertView, R.id.iv_icon);
            TextView textView = BaseViewHolder.get(convertView, R.id.tv_car_name);

            // The cell at position n shows the nth bean's name and image; for example, position 0
            // shows the first entry in the list.
            textView.setText(carTypeBeanList.get(position).getAotoTypeName());
            ImageLoaderUtils.displayImage(carTypeBeanList.get(position).getAutoImg(), imageView);
            return convertView;
        }
    }


    public void showAtBottom(Activity activity) {

        // Anchors the window at the bottom of the activity's content view with no offset.
        showAtLocation((View) activity.getWindow().getDecorView().findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The posted position is the grid index, which equals the index in carTypeBeanList; for
        // example, tapping the third cell posts 2.
        EventBus.getDefault().post(new EventCenter<>(1025,position));
        dismiss();
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
