/*
 * Main screen that switches among four tab fragments through a radio group, keeping each fragment
 * alive once created and toggling visibility with hide and show instead of replacing it.
 * onCheckedChanged turns the checked button into an index, and beginTransaction lazily creates,
 * adds or shows the fragment for that index while hiding the previous one. The selected index is
 * saved across recreation, and initFragment recovers fragments that were already added by looking
 * them up by tag, then hides them. The back key needs two presses within two seconds to leave the
 * app.
 */
package com.brilanix.mobile.drummond_doctor.core.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.Bind;

import com.brilanix.mobile.drummond_doctor.DrummondApplication;
import com.brilanix.mobile.drummond_doctor.R;
import com.brilanix.mobile.drummond_doctor.base.baseView.BaseActivity;
import com.brilanix.mobile.drummond_doctor.core.home.fragment.CaseFragment;
import com.brilanix.mobile.drummond_doctor.core.home.fragment.HomePageFragment;
import com.brilanix.mobile.drummond_doctor.core.home.fragment.PatientsManagementFragment;
import com.brilanix.mobile.drummond_doctor.core.home.fragment.UserInfoFragment;

/**
 * 主界面
 */
public class HomeActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Filled by HomeActivity$$ViewBinder, which is why these fields are package-visible rather
     * than private.
     */
    @Bind(R.id.main_radiogroup)
    RadioGroup main_radiogroup;
    @Bind(R.id.btnHomeFragment)
    RadioButton btnHomeFragment;
    @Bind(R.id.btnManagementFragment)
    RadioButton btnManagementFragment;
    @Bind(R.id.btnCircleFragment)
    RadioButton btnCircleFragment;
    @Bind(R.id.btnUserFragment)
    RadioButton btnUserFragment;

    //主页
    private HomePageFragment homeFragment;
    //病人管理
    private PatientsManagementFragment manageFragment;
    //医生专栏
    private CaseFragment caseFragment;
    //个人信息
    private UserInfoFragment userFragment;
    //碎片管理
    private FragmentManager fragmentManageer;
    //当前显示的碎片索引
    private int currentFrament = 0;
    //碎片的TAG
    private static final String FRAGMENT_TAG[] = {"homeFragment", "circleFragment", "manageFragment", "userFragment"};
    //当前碎片
    private Fragment mCurrentFrgment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate because the support fragment manager restores saved fragments
        // there, so findFragmentByTag in initFragment can find them.
        initFragment(savedInstanceState);
    }

    @Override
    public int getLayoutStyle() {
        return STYLE_CONTETN_NORAML;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        super.initView();

    }

    @Override
    public void initListener() {
        super.initListener();
        // The listener is registered before the home button is checked, so checking it fires
        // onCheckedChanged and shows the first fragment.
        main_radiogroup.setOnCheckedChangeListener(this);
        //设置主选项开始选中
        btnHomeFragment.setChecked(true);
    }

    @Override
    public void initData() {
        super.initData();
    }

    /**
     * Example: going from tab 0 to tab 2 for the first time hides homeFragment, creates a
     * CaseFragment, adds it under tag FRAGMENT_TAG[2] and records it as current; choosing tab 2
     * later only shows the existing instance.
     */
    private void beginTransaction(int index) {
        if (fragmentManageer == null) {
            fragmentManageer = getSupportFragmentManager();
        }
        FragmentTransaction fragmentTransaction = fragmentManageer.beginTransaction();
        Fragment showfragment = null;
        switch (index) {
            case 0:
                if (homeFragment == null) {
                    homeFragment = new HomePageFragment();
                }
                showfragment = homeFragment;
                break;
            case 1:
                if (manageFragment == null) {
                    manageFragment = new PatientsManagementFragment();
                }
                showfragment = manageFragment;
                break;
            case 2:
                if (caseFragment == null) {
                    caseFragment = new CaseFragment();
                }
                showfragment = caseFragment;
                break;
            case 3:
                if (userFragment == null) {
                    userFragment = new UserInfoFragment();
                }
                showfragment = userFragment;
                break;
        }
        if (mCurrentFrgment != null) {
            fragmentTransaction.hide(mCurrentFrgment);
        }
        if (showfragment != null) {
            // A fragment not yet added is added with its tag so initFragment can find it after
            // recreation; an added one is only shown, so the same instance is never added twice.
            if (!showfragment.isAdded()) {
                fragmentTransaction.add(R.id.main_fragemnet_container, showfragment, FRAGMENT_TAG[index]);
            } else {
                fragmentTransaction.show(showfragment);
            }
            mCurrentFrgment = showfragment;
            // commitAllowingStateLoss lets a tab switch go through even after the state has been
            // saved, at the cost that such a change may not be restored.
            fragmentTransaction.commitAllowingStateLoss();
        }

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps each button id to the fragment index used by beginTransaction; an unmatched id
        // keeps the previous index and shows that fragment again.
        switch (checkedId) {
            case R.id.btnHomeFragment:
                currentFrament = 0;
                break;
            case R.id.btnManagementFragment:
                currentFrament = 1;
                break;
            case R.id.btnCircleFragment:
                currentFrament = 2;
                break;
            case R.id.btnUserFragment:
                currentFrament = 3;
                break;
        }
        beginTransaction(currentFrament);
    }

    /**
     * Checking a button fires onCheckedChanged, so this selects the tab and displays its fragment
     * in one step.
     */
    private void setShowIndexFM(int index){
        switch (index){
            case 0:
                btnHomeFragment.setChecked(true);
                break;
            case 1:
                btnManagementFragment.setChecked(true);
                break;
            case 2:
                btnCircleFragment.setChecked(true);
                break;
            case 3:
                btnUserFragment.setChecked(true);
                break;
        }
    }


    private static final String PRV_SELINDEX = "PREV_SELINDEX";

    /**
     * 初始化所有fragment,
     */
    private void initFragment(Bundle savedInstanceState) {
        fragmentManageer = getSupportFragmentManager();
        if (savedInstanceState != null) {
            currentFrament = savedInstanceState.getInt(PRV_SELINDEX, currentFrament);
            //取回之前添加的碎片，未添加过的为null
            homeFragment = (HomePageFragment) fragmentManageer.findFragmentByTag(FRAGMENT_TAG[0]);
            manageFragment = (PatientsManagementFragment) fragmentManageer.findFragmentByTag(FRAGMENT_TAG[1]);
            caseFragment = (CaseFragment) fragmentManageer.findFragmentByTag(FRAGMENT_TAG[2]);
            userFragment = (UserInfoFragment) fragmentManageer.findFragmentByTag(FRAGMENT_TAG[3]);
            //隐藏全部
            FragmentTransaction fragmentTransaction = fragmentManageer.beginTransaction();
            if (homeFragment != null) {
                fragmentTransaction.hide(homeFragment);
            }
            if (manageFragment != null) {
                fragmentTransaction.hide(manageFragment);
            }
            if (caseFragment != null) {
                fragmentTransaction.hide(caseFragment);
            }
            if (userFragment != null) {
                fragmentTransaction.hide(userFragment);
            }
            fragmentTransaction.commit();
        }
    }

    /**
     * 保存当前状态
     * @param outState
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (outState != null) {
            outState.putInt(PRV_SELINDEX, currentFrament);
        }
        super.onSaveInstanceState(outState);
    }


    //退出
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // exitTime starts at 0, so the first press always shows the toast. A press at time t
            // sets exitTime to t; a second press at t+1500 ms exits, while one at t+2500 ms shows
            // the toast again and resets the window.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.exit_app), Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                finish();
                DrummondApplication.getApplication().exit();
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
        // Returning false without calling super for the back key keeps the default back handling
        // from closing the activity on the first press.
        return false;
    }
}
