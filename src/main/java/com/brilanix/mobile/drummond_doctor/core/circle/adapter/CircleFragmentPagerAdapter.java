package com.brilanix.mobile.drummond_doctor.core.circle.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.brilanix.mobile.drummond_doctor.core.home.adapter.CaseFragmentPagerAdapter;

import java.util.List;

/**
 * Titled fragment pages for the circle screens; same behaviour as CaseFragmentPagerAdapter.
 */
public class CircleFragmentPagerAdapter extends CaseFragmentPagerAdapter {

    public CircleFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm, fragments, titles);
    }
}
