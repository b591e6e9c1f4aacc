/*
 * Builds the home tab. A list header holds the banner carousel and the entry buttons, and the list
 * body shows news items. Two presenters of the same type are used: mPresenter loads the banners
 * and newsPresenter loads the news, and both answers come back through actionGetBannerList with
 * the TYPE that was requested. The carousel turns only while the fragment is resumed and not
 * hidden. Banner clicks and news clicks both lead to jumpToInformation, which opens the detail
 * page with the item's links.
 */
package com.brilanix.mobile.drummond_doctor.core.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.brilanix.mobile.baselibrary.support.convenientbanner.ConvenientBanner;
import com.brilanix.mobile.baselibrary.support.convenientbanner.holder.CBViewHolderCreator;
import com.brilanix.mobile.drummond_doctor.R;
import com.brilanix.mobile.drummond_doctor.base.basePresenter.BasePresenter;
import com.brilanix.mobile.drummond_doctor.base.baseView.BaseFragment;
import com.brilanix.mobile.drummond_doctor.core.bean.InformationBean;
import com.brilanix.mobile.drummond_doctor.core.bean.PatientListBean;
import com.brilanix.mobile.drummond_doctor.core.home.adapter.HomeInformationAdapter;
import com.brilanix.mobile.drummond_doctor.core.home.adapter.NetworkImageHolderView;
import com.brilanix.mobile.drummond_doctor.core.home.presenter.HomePagePresenter;
import com.brilanix.mobile.drummond_doctor.core.home.view.HomePageView;
import com.brilanix.mobile.drummond_doctor.core.hxchat.SessionActivity;
import com.brilanix.mobile.drummond_doctor.core.information.InformationActivity;
import com.brilanix.mobile.drummond_doctor.core.information.InformationListActivity;
import com.brilanix.mobile.drummond_doctor.core.patientmanager.mypatient.MyPatientActivity;

import java.util.ArrayList;

/**
 * 主页: banner carousel (TYPE "1"), entries to the messages and to the patients who reach or miss
 * their standard, and the latest news (TYPE "2") with a link to the whole news list.
 */
public class HomePageFragment extends BaseFragment<HomePagePresenter> implements HomePageView,
        HomePageView.OnBannerItemClickListener, AdapterView.OnItemClickListener {
    /**
     * TYPE values sent with getBannerList and compared again in actionGetBannerList to route each
     * answer.
     */
    private static final String TYPE_BANNER = "1";
    private static final String TYPE_NEWS = "2";

    private ConvenientBanner<InformationBean.BannerListBean> banner;
    private HomeInformationAdapter informationAdapter;
    /**
     * The news has its own presenter: a HomePagePresenter reports every banner response with the
     * TYPE it was asked for last.
     */
    private HomePagePresenter newsPresenter;

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_home_page;
    }

    @Override
    protected HomePagePresenter getChildPresenter() {
        return new HomePagePresenter(this, this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.titleBtn).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.titleTxt)).setText("首页");
        ListView list_home = (ListView) view.findViewById(R.id.list_home);
        // Inflated against list_home so its layout params fit the list, but not attached, because
        // addHeaderView adds it.
        View head = LayoutInflater.from(mContext).inflate(R.layout.item_home_page_head, list_home, false);
        banner = (ConvenientBanner<InformationBean.BannerListBean>) head.findViewById(R.id.banner);
        head.findViewById(R.id.tv_home_message).setOnClickListener(this);
        head.findViewById(R.id.tv_home_standard).setOnClickListener(this);
        head.findViewById(R.id.tv_home_not_standard).setOnClickListener(this);
        head.findViewById(R.id.tv_information_more).setOnClickListener(this);
        // The header is added before setAdapter, which ListView required before API 19; as a
        // result, list position 0 is this header.
        list_home.addHeaderView(head);
        informationAdapter = new HomeInformationAdapter(mContext, new ArrayList<InformationBean.BannerListBean>());
        list_home.setAdapter(informationAdapter);
        list_home.setOnItemClickListener(this);

        // A second instance built the same way as mPresenter, with this fragment as its view, so
        // the news request cannot override the banner request's TYPE.
        newsPresenter = getChildPresenter();
        // Both requests send the same further arguments and differ only in TYPE.
        mPresenter.getBannerList(TYPE_BANNER, "5", "1", BasePresenter.RequestMode.FRIST);
        newsPresenter.getBannerList(TYPE_NEWS, "5", "1", BasePresenter.RequestMode.FRIST);
        // Fills the chat name and avatar cache for the conversations kept on this device.
        mPresenter.getDoctorInfoByHxId();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Turns the banner every 3000 ms; onPause and a hide stop it, so it never runs while the
        // fragment is out of sight.
        banner.startTurning(3000);
    }

    @Override
    public void onPause() {
        super.onPause();
        banner.stopTurning();
    }

    /**
     * Needed because showing or hiding a fragment does not call onResume or onPause.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            banner.stopTurning();
        } else {
            banner.startTurning(3000);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_home_message:
                // Refreshes the cached chat names and avatars before the session list opens, so
                // peers who are new since startup can be named there.
                mPresenter.getDoctorInfoByHxId();
                jump(SessionActivity.class, false);
                break;
            case R.id.tv_home_standard:
                jumpToPatients(true);
                break;
            case R.id.tv_home_not_standard:
                jumpToPatients(false);
                break;
            case R.id.tv_information_more:
                jump(InformationListActivity.class, false);
                break;
        }
    }

    /**
     * isStandard true opens the patients who reach their standard, and false opens those who miss
     * it; MyPatientActivity reads the flag under the key "isStandard".
     */
    private void jumpToPatients(boolean isStandard) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isStandard", isStandard);
        jump(MyPatientActivity.class, bundle, false);
    }

    /* 轮播图点击 */
    @Override
    public void onItemClick(InformationBean.BannerListBean bean) {
        jumpToInformation(bean);
    }

    /* 资讯点击; the list header has no tag */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is read from the row's tag rather than from the position, so the header's
        // offset of one never has to be subtracted.
        InformationBean.BannerListBean data = (InformationBean.BannerListBean) view.getTag();
        if (data != null) {
            jumpToInformation(data);
        }
    }

    /**
     * Both links are passed on; InformationActivity prefers OUTER_LINK when it is set and
     * otherwise loads LINK_URL.
     */
    private void jumpToInformation(InformationBean.BannerListBean data) {
        Bundle bundle = new Bundle();
        bundle.putString("OUTER_LINK", data.getOUTER_LINK());
        bundle.putString("LINK_URL", data.getLINK_URL());
        jump(InformationActivity.class, bundle, false);
    }

    @Override
    public void actionGetBannerList(InformationBean inforBean, String type) {
        // Any TYPE other than the banner type is treated as news.
        if (TYPE_BANNER.equals(type)) {
            banner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
                @Override
                public NetworkImageHolderView createHolder() {
                    // Each holder gets this fragment as its listener, so banner taps reach
                    // onItemClick(BannerListBean).
                    return new NetworkImageHolderView().setListener(HomePageFragment.this);
                }
            }, inforBean.getBannerList());
        } else {
            informationAdapter.setData(inforBean.getBannerList());
            informationAdapter.clearCache();
        }
    }

    /**
     * Required by HomePageView; the home page shows no patient list and ignores this answer.
     */
    @Override
    public void actionGetPatientList(PatientListBean patientListBean) {
    }
}
