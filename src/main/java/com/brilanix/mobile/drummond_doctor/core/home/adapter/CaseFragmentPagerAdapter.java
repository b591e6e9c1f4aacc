/*
 * Pages a list of fragments supplied by the caller and takes each tab title from the parallel list
 * at the same index. The page count comes from the fragment list alone.
 */
package com.brilanix.mobile.drummond_doctor.core.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages a fixed list of fragments; page i is titled titles.get(i), which TabLayout.setupWithViewPager
 * shows as the tab text.
 */
public class CaseFragmentPagerAdapter extends FragmentPagerAdapter {
    /**
     * Both lists are kept by reference; titles needs at least as many entries as fragments, or
     * getPageTitle throws for the last pages.
     */
    private List<Fragment> fragments;
    private List<String> titles;

    public CaseFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The titles list plays no part in the count.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
