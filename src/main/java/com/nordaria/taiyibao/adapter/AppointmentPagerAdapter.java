/*
 * Supplies the three appointment-status pages to a pager as fragments, each titled from the titles
 * array at the same index.
 */
package com.nordaria.taiyibao.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.nordaria.taiyibao.view.fragment.MyAppointmentFragment;

import java.util.List;

public class AppointmentPagerAdapter extends FragmentPagerAdapter {

    private String titles[] = new String[]{"处理中", "预约成功", "逾期预约"};
    private List<MyAppointmentFragment> fragments;

    public AppointmentPagerAdapter(FragmentManager fm, List<MyAppointmentFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        // The page count comes from the three titles, not from the list, so fragments must hold at
        // least three entries in the same order as the titles.
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

}
