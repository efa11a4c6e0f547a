/*
 * Pages through car types, building one ChargingStandardFragment for the CarTypeBean at each
 * index. FragmentPagerAdapter keeps fragments it has created in the FragmentManager, so getItem
 * runs only for a page not yet made.
 */
package com.melrovo.passenger.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.melrovo.passenger.model.bean.CarTypeBean;
import com.melrovo.passenger.ui.fragment.ChargingStandardFragment;

import java.util.List;

public class ChargingStandardAdapter extends FragmentPagerAdapter{
    private List<CarTypeBean> mList;
    public ChargingStandardAdapter(FragmentManager fm, List<CarTypeBean> list) {
        super(fm);
        this.mList=list;
    }

    @Override
    public Fragment getItem(int position) {
        return ChargingStandardFragment.newInstance(mList.get(position));
    }

    @Override
    public int getCount() {
        return mList.size();
    }
}
