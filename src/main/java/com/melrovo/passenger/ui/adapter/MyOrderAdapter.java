/*
 * Supplies a three-tab pager of order lists: tab i gets a MyOrderFragment built from the i-th
 * order-status string and is titled from the fixed titles array.
 */
package com.melrovo.passenger.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.melrovo.passenger.ui.fragment.MyOrderFragment;

import java.util.List;

public class MyOrderAdapter extends FragmentPagerAdapter {

    /**
     * Its length fixes the tab count at three, so the status list needs at least three entries in
     * the same order as these titles.
     */
    private String[] titles = {"服务中", "已完成", "已取消"};
    private List<String> mList;

    public MyOrderAdapter(FragmentManager fm, List<String> orderStatusList) {
        super(fm);
        mList = orderStatusList;
    }

    @Override
    public Fragment getItem(int position) {
        return MyOrderFragment.newInstance(mList.get(position));
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
