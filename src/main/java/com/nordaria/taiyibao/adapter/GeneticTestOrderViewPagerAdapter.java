/*
 * Supplies a tabbed pager with five order-list pages. Each page is titled from the titles array
 * and is a fresh AllOrderFragment, built with an argument chosen by tab position.
 */
package com.nordaria.taiyibao.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.nordaria.taiyibao.view.fragment.AllOrderFragment;

public class GeneticTestOrderViewPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * The array's length sets the page count, so adding a title also needs a matching case in
     * getItem, or the new tab gets null.
     */
    private String[] titles = {"全部订单", "待支付", "已支付", "已完成","已取消"};

    public GeneticTestOrderViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                // Position 0 passes null, and positions 1 to 4 pass 0 to 3, so tab i maps to
                // argument i - 1.
                return  new AllOrderFragment(null);
            case 1:
                return  new AllOrderFragment(0);
            case 2:
                return  new AllOrderFragment(1);
            case 3:
                return  new AllOrderFragment(2);
            case 4:
                return  new AllOrderFragment(3);
            default:
                // Not reached while getCount stays at five.
                return null;
        }
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
