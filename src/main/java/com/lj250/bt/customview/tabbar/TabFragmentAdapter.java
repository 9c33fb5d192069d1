/*
 * Pager adapter that serves pages from a list of fragments given by the caller. The list is kept
 * by reference, not copied, and null becomes an empty list, so getCount returns 0.
 */
package com.lj250.bt.customview.tabbar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;


import java.util.ArrayList;
import java.util.List;

public class TabFragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments = new ArrayList<>();

    public TabFragmentAdapter(List<Fragment> fragments, FragmentManager fragmentManager) {
        super(fragmentManager);
        if (fragments != null) {
            this.fragments = fragments;
        }
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // position must lie in 0..size-1, or the list lookup throws.
        return fragments.get(position);
    }
}
