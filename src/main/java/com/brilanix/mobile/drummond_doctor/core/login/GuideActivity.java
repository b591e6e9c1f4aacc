/*
 * Shows the first-run intro as pages in a ViewPager, building each page from the matching entries
 * of TITLES and TEXTS. The page count follows TITLES. Only the last page wires up the button that
 * ends the guide: clicking it clears the first-login flag through the presenter's preferences
 * manager and then opens LoginActivity.
 */
package com.brilanix.mobile.drummond_doctor.core.login;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brilanix.mobile.drummond_doctor.R;
import com.brilanix.mobile.drummond_doctor.base.baseView.BaseActivity;
import com.brilanix.mobile.drummond_doctor.core.login.presenter.GuidePresenter;

/**
 * 引导界面: intro pages shown on the first run. The last page's button ends the first-run state
 * and opens the login screen.
 */
public class GuideActivity extends BaseActivity<GuidePresenter> {
    /**
     * Its length sets the number of pages, and TEXTS needs at least as many entries, or
     * instantiateItem fails on the extra pages.
     */
    private static final String[] TITLES = {"患者管理", "病例交流", "在线咨询"};
    private static final String[] TEXTS = {"随时查看患者的健康档案与测量数据",
            "与同行分享病例，交流诊疗经验", "与患者在线沟通，及时给出健康指导"};

    private ViewPager vp_guide;

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public int getLayoutStyle() {
        return STYLE_CONTETN_NORAML;
    }

    @Override
    protected GuidePresenter getChildPresenter() {
        return new GuidePresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        vp_guide = (ViewPager) findViewById(R.id.vp_guide);
        // A plain PagerAdapter whose page objects are the views themselves, built on demand and
        // removed when the pager drops them.
        vp_guide.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Identity comparison works because instantiateItem returns the page view itself
                // as the key.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Inflated without attaching so that the explicit addView below is the one that
                // puts the page into the pager.
                View page = LayoutInflater.from(GuideActivity.this).inflate(R.layout.item_guide_page, container, false);
                ((TextView) page.findViewById(R.id.tv_guide_title)).setText(TITLES[position]);
                ((TextView) page.findViewById(R.id.tv_guide_text)).setText(TEXTS[position]);
                View btn_experience = page.findViewById(R.id.btn_experience);
                // Only the last page offers the way out of the guide.
                if (position == TITLES.length - 1) {
                    btn_experience.setVisibility(View.VISIBLE);
                    btn_experience.setOnClickListener(GuideActivity.this);
                }
                // The pager shows only views that instantiateItem has added to the container
                // itself.
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Runs when a page falls outside the pager's kept range; the page is rebuilt by
                // instantiateItem if the user swipes back to it.
                container.removeView((View) object);
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Only the last page's button is wired to this listener, so this case can only fire
            // from that page.
            case R.id.btn_experience:
                // The guide is shown once: SplashActivity checks this flag on the next start.
                mPresenter.getSpfManager().setFirstLogin(false);
                jump(LoginActivity.class, true);
                break;
        }
    }
}
