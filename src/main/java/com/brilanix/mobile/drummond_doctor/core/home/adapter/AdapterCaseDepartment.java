/*
 * Feeds a list whose first row is always a header and whose remaining rows show case articles from
 * the adapter's list. The header holds a non-scrolling grid of doctors taken from the separately
 * set CircleUsersBean, and a "more" text whose click goes to the IGetmoreDocotorListener. Tapping
 * a doctor in the grid opens CaseDoctorInfoActivity with that user in the bundle. Article rows are
 * shifted by one, so list index i renders at position i + 1.
 */
package com.brilanix.mobile.drummond_doctor.core.home.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilanix.mobile.baselibrary.support.utils.GlideUtil;
import com.brilanix.mobile.baselibrary.support.utils.ViewHolder;
import com.brilanix.mobile.baselibrary.support.utils.adapter.CommonAdapter;
import com.brilanix.mobile.baselibrary.support.wiget.NoScrollGridView;
import com.brilanix.mobile.drummond_doctor.R;
import com.brilanix.mobile.drummond_doctor.core.bean.CaseArticlesBean;
import com.brilanix.mobile.drummond_doctor.core.bean.CircleUsersBean;
import com.brilanix.mobile.drummond_doctor.core.docotor_case.CaseDoctorInfoActivity;
import com.brilanix.mobile.drummond_doctor.core.docotor_case.adapter.AdapterCaseHomeDocotorStar;

public class AdapterCaseDepartment extends CommonAdapter<CaseArticlesBean.ArticlesBean> {

    public AdapterCaseDepartment(Context context) {
        super(context);
    }

    /**
     * Source of the header grid. A null bean or an empty user list leaves the grid with no
     * adapter.
     */
    private CircleUsersBean circleUsersBean;
    /**
     * Optional; while null, taps on the header's "more" text do nothing.
     */
    private IGetmoreDocotorListener listener;

    public void setListener(IGetmoreDocotorListener listener) {
        this.listener = listener;
    }

    public CircleUsersBean getCircleUsersBean() {
        return circleUsersBean;
    }

    /**
     * notifyDataSetChanged makes the list rebuild position 0 with the new doctors.
     */
    public void setCircleUsersBean(CircleUsersBean circleUsersBean) {
        this.circleUsersBean = circleUsersBean;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        if (position == 0) {
            view = mInflater.inflate(R.layout.item_case_home_head, parent, false);
            TextView tv_doctor_more = ViewHolder.get(view, R.id.tv_doctor_more);
            tv_doctor_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.getMoreDocotor();
                    }
                }
            });
            NoScrollGridView gridView = ViewHolder.get(view, R.id.gridView);
            // A new grid adapter is made each time the header is built, and it is attached only
            // when the user list is non-empty.
            AdapterCaseHomeDocotorStar adapter = new AdapterCaseHomeDocotorStar(context);
            if (circleUsersBean != null) {
                if (circleUsersBean.getUserList() != null && circleUsersBean.getUserList().size() != 0) {
                    adapter.setList(circleUsersBean.getUserList());
                    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Bundle bundle = new Bundle();
                            // The click position indexes the same user list given to the grid
                            // adapter, so grid cell n opens user n.
                            CircleUsersBean.UserListBean bean = circleUsersBean.getUserList().get(position);
                            // A null entry still opens the doctor page, just without the USER_BEAN
                            // extra.
                            if (bean != null) {
                                bundle.putSerializable("USER_BEAN", bean);
                            }
                            jump(CaseDoctorInfoActivity.class, bundle, false);
                        }
                    });
                    gridView.setAdapter(adapter);
                }
            }
        } else {
            view = mInflater.inflate(R.layout.item_case_list, parent, false);
            CaseArticlesBean.ArticlesBean artclesBean = getList().get(position - 1);
            ImageView img_user = ViewHolder.get(view, R.id.img_user);
            // Image paths are relative, so the media server prefix is prepended before loading.
            GlideUtil.loadCircleImage(context, "http://media.example:8001/" + artclesBean.getTX(), img_user);

            ImageView img_case = ViewHolder.get(view, R.id.img_case);
            if (!TextUtils.isEmpty(artclesBean.getCONTENT_IMAGE())) {
                GlideUtil.loadImage(context, "http://media.example:8001/" + artclesBean.getCONTENT_IMAGE(), img_case);
            } else {
                // INVISIBLE, not GONE, keeps the image's space so rows without a picture keep the
                // same layout.
                img_case.setVisibility(View.INVISIBLE);
            }
            TextView tv_user_name = ViewHolder.get(view, R.id.tv_user_name);
            tv_user_name.setText(artclesBean.getUSER_NAME());
            TextView tv_user_desc = ViewHolder.get(view, R.id.tv_user_desc);
            tv_user_desc.setText(artclesBean.getHOSPITAL_NAME());
            TextView tv_case_title = ViewHolder.get(view, R.id.tv_case_title);
            tv_case_title.setText(artclesBean.getTITLE());
            TextView tv_case_point_value = ViewHolder.get(view, R.id.tv_case_point_value);
            // String concatenation turns the count into text for setText.
            tv_case_point_value.setText("" + artclesBean.getCOLLECTION_COUNT());
            TextView tv_case_comment_value = ViewHolder.get(view, R.id.tv_case_comment_value);
            tv_case_comment_value.setText("" + artclesBean.getCOMMENT_COUNT());
        }
        return view;
    }

    @Override
    public int getViewTypeCount() {
        // Two row kinds: the header and the article row.
        return 2;
    }

    @Override
    public int getCount() {
        // Starts at 1 for the header. Five articles give 6, and a null or empty list gives 1, so
        // the header shows even with no articles.
        int count = 1;
        if (getList() != null && getList().size() > 0) {
            count = count + getList().size();
        }
        return count;
    }

    /**
     * Implemented by the host to react to the header's "more doctors" text.
     */
    public interface IGetmoreDocotorListener {
        void getMoreDocotor();
    }
}
