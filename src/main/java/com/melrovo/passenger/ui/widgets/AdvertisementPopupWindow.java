/*
 * Shows a full-screen, transparent popup with a swipeable pager of advertisement images, one page
 * per HomeTipsBean. Only the four-argument constructor stores the list and runs init; init
 * inflates the layout, finds the pager and close button, sets the window flags and attaches
 * MyPageAdapter. The one- and two-argument constructors set no content view. Tapping an image
 * passes its position and the event string "999" to the listener given through
 * setMyOnClickListener, and the close button dismisses the window.
 */
package com.melrovo.passenger.ui.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import com.base.ViewHolder;
import com.melrovo.passenger.R;
import com.melrovo.passenger.api.MyOnClickListener;
import com.melrovo.passenger.model.bean.HomeTipsBean;
import com.events.OnItemClickListeners;
import com.github.cytetec.library.utils.ImageLoader;
import com.github.cytetec.library.utils.ToastUtils;

import java.util.List;

public class AdvertisementPopupWindow extends PopupWindow implements View.OnClickListener, OnItemClickListeners, MyOnClickListener {

    private Context mContext;
    private View mRootView;
    private ImageView ivClose;
    private ViewPager mViewPager;
    private List<HomeTipsBean> mList;
    /**
     * Overwritten by instantiateItem each time the pager builds a page, so it holds the entry of
     * the last page created rather than the page on screen.
     */
    private HomeTipsBean homeTipsBean;

    /**
     * Must be called before any image is tapped, because the image click handler calls this
     * listener without a null check.
     */
    public void setMyOnClickListener(MyOnClickListener myOnClickListener) {
        this.myOnClickListener = myOnClickListener;
    }

    private MyOnClickListener myOnClickListener;

    public AdvertisementPopupWindow(Context ctx) {
        super(ctx, null, 0);
        mContext = ctx;
    }

    public AdvertisementPopupWindow(Context ctx, AttributeSet attrs) {
        super(ctx, attrs, 0);
        mContext = ctx;
    }

    /**
     * The list must be non-null and is kept by reference; getCount reads its size and
     * instantiateItem indexes into it.
     */
    public AdvertisementPopupWindow(Context ctx, AttributeSet attrs, int defStyleAttr, List<HomeTipsBean> list) {

        super(ctx, attrs, defStyleAttr);
        mContext = ctx;
        mList = list;
        init();
    }


    private void init() {
        mRootView = View.inflate(mContext, R.layout.pop_advertise_layout, null);
        setContentView(mRootView);
        ButterKnife.bind(mRootView);
        mViewPager= (ViewPager) mRootView.findViewById(R.id.vp);
        ivClose= (ImageView) mRootView.findViewById(R.id.iv_close);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // In each pair of focus and background calls the later one takes effect, so the window
        // ends up non-focusable with a transparent background.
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
        mViewPager.setAdapter(new MyPageAdapter());

    }



    public void showAtBottom(Activity activity) {

        // Centres the window over the activity's content view with no offset, and the MATCH_PARENT
        // size set in init fills that area.
        showAtLocation((View) activity.getWindow().getDecorView().findViewById(android.R.id.content), Gravity.CENTER, 0, 0);

    }

    @Override
    public void onClick(View view) {
            dismiss();
    }

    @Override
    public void onItemClick(ViewHolder viewHolder, Object data, int position) {

    }

    /**
     * Shows the reported position as a toast, e.g. "2" for the third page.
     */
    @Override
    public void MyOnClick(int position, View callView, String event) {
            ToastUtils.toast(mContext, position + "");
    }

    public class MyPageAdapter extends PagerAdapter implements View.OnClickListener {

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // The shared field is reassigned here, so only this local call should rely on it for
            // this page's cover image.
            homeTipsBean = mList.get(position);

            ImageView imageView = new ImageView(mContext);
            // The placeholder is shown until the image loads and is also passed as its fallback
            // image.
            imageView.setImageResource(R.mipmap.advertise_test);
            ImageLoader.loadWithPlaceholder(mContext, homeTipsBean.getCoverImg(), imageView, R.mipmap.advertise_test);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // The final position is captured per page, so each image reports its own index; for
            // example, the third page always reports 2.
            imageView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    myOnClickListener.MyOnClick(position, view, "999");
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same ImageView that instantiateItem returned, which keeps the identity
            // check in isViewFromObject consistent.
            container.removeView((View) object);

        }

        @Override
        public void onClick(View v) {

        }
    }

}
