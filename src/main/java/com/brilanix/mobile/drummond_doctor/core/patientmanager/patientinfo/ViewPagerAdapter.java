package com.brilanix.mobile.drummond_doctor.core.patientmanager.patientinfo;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.brilanix.mobile.drummond_doctor.base.baseView.BaseFragment;

import java.util.List;

/**
 * Pages of the patient file (health record, measurement data). FragmentPagerAdapter keeps the
 * pages attached to the manager, so PatientInfoActivity finds them in getFragments().
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {
    private List<BaseFragment> list;

    public ViewPagerAdapter(FragmentManager fm, Context context, List<BaseFragment> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
