/*
 * Shows case articles as cards with an avatar, user name, hospital name, title, optional content
 * image and collection and comment counts. setViewHolder makes one CricleMineHolder per row from
 * item_case_list. bindData first attaches the click handler that sends the bean to
 * CaseDetailsActivity under the key ARTCILE, then loads both images from a fixed host prefix and
 * fills the texts.
 */
package com.brilanix.mobile.drummond_doctor.core.docotor_case.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.brilanix.mobile.baselibrary.support.utils.GlideUtil;
import com.brilanix.mobile.drummond_doctor.R;
import com.brilanix.mobile.drummond_doctor.base.baseView.recycleAdapter.BaseRecyclerAdapter;
import com.brilanix.mobile.drummond_doctor.base.baseView.recycleAdapter.CommonHolder;
import com.brilanix.mobile.drummond_doctor.core.bean.CaseArticlesBean;
import com.brilanix.mobile.drummond_doctor.core.docotor_case.CaseDetailsActivity;

public class AdapterCaseMineStorge extends BaseRecyclerAdapter<CaseArticlesBean.ArticlesBean> {


    @Override
    public CommonHolder setViewHolder(ViewGroup parent) {
        return new CricleMineHolder(parent.getContext(),parent);
    }
    class CricleMineHolder extends CommonHolder<CaseArticlesBean.ArticlesBean>{
        @Bind(R.id.rl_item)
        RelativeLayout rl_item;
        @Bind(R.id.img_user)
        ImageView img_user;
        @Bind(R.id.tv_user_name)
        TextView tv_user_name;
        @Bind(R.id.tv_user_desc)
        TextView tv_user_desc;
        @Bind(R.id.img_case)
        ImageView img_case;
        @Bind(R.id.tv_case_title)
        TextView tv_case_title;
        @Bind(R.id.tv_case_point_value)
        TextView tv_case_point_value;
        @Bind(R.id.tv_case_comment_value)
        TextView tv_case_comment_value;
        Context context;
        public CricleMineHolder(Context context, ViewGroup root) {
            // Uses item_case_list, a different row layout from AdapterCaseMine, so every id bound
            // above must exist in that layout.
            super(context, root, R.layout.item_case_list);
            this.context = context;
        }

        @Override
        public void bindData(final CaseArticlesBean.ArticlesBean artclesBean) {
            rl_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.setClass(context, CaseDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    if (artclesBean != null){
                        bundle.putSerializable("ARTCILE",artclesBean);
                    }
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });

            // The avatar from getTX is loaded on every bind, cropped to a circle, while the
            // content image below is loaded only when its path is non-empty.
            GlideUtil.loadCircleImage(context,"http://img.example:8001/"+artclesBean.getTX(),img_user);
            if (!TextUtils.isEmpty(artclesBean.getCONTENT_IMAGE())){
                GlideUtil.loadImage(context,"http://img.example:8001/"+artclesBean.getCONTENT_IMAGE(),img_case);
                img_case.setVisibility(View.VISIBLE);
            }else{
                // INVISIBLE keeps the image's space in the card, and resetting it here matters
                // when a row is reused for an article without an image.
                img_case.setVisibility(View.INVISIBLE);
            }

            tv_user_name.setText(artclesBean.getUSER_NAME());

            // tv_user_desc shows the hospital name, not a user description.
            tv_user_desc.setText(artclesBean.getHOSPITAL_NAME());
            tv_case_title.setText(artclesBean.getTITLE());
            // Empty-string concatenation gives the count's text, e.g. 7 becomes "7".
            tv_case_point_value.setText(""+artclesBean.getCOLLECTION_COUNT());
            tv_case_comment_value.setText(""+artclesBean.getCOMMENT_COUNT());
        }
    }
}
