/*
 * Supplies a two-page tab pager of message lists: page i gets a MessageFragment built from the
 * i-th inner list of the constructor's list, and its title comes from the fixed titles array.
 */
package com.melrovo.passenger.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.melrovo.passenger.model.bean.MessageBean;
import com.melrovo.passenger.ui.fragment.MessageFragment;

import java.util.List;

public class MessageAdapter extends FragmentPagerAdapter {

    /**
     * The array length sets the page count, so the outer list must hold at least two entries.
     */
    private String[] titles = {"系统消息", "活动消息"};
    private List<List<MessageBean>> mList;

    public MessageAdapter(FragmentManager fm, List<List<MessageBean>> list) {
        super(fm);
        this.mList = list;
    }

    @Override
    public Fragment getItem(int position) {
        return MessageFragment.newInstance(mList.get(position));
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
