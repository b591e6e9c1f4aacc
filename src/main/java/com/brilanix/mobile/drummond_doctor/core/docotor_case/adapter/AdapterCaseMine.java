/*
 * Shows case articles as list rows and opens an article's details on tap. setViewHolder builds one
 * CricleMineHolder per row from item_case_mine. bindData receives one ArticlesBean per row, fills
 * the image, title and counters, and attaches a click handler that passes the bean to
 * CaseDetailsActivity under the key ARTCILE.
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

public class AdapterCaseMine extends BaseRecyclerAdapter<CaseArticlesBean.ArticlesBean> {


    /**
     * The holder keeps the parent's context, and later uses it both to load images and to start
     * the details screen.
     */
    @Override
    public CommonHolder setViewHolder(ViewGroup parent) {
        return new CricleMineHolder(parent.getContext(),parent);
    }
    class CricleMineHolder extends CommonHolder<CaseArticlesBean.ArticlesBean>{
        @Bind(R.id.rl_item)
        RelativeLayout rl_item;
        @Bind(R.id.tv_date)
        TextView tv_date;
        @Bind(R.id.img_case)
        ImageView img_case;
        @Bind(R.id.tv_content)
        TextView tv_content;
        @Bind(R.id.tv_case_heart)
        TextView tv_case_heart;
        @Bind(R.id.tv_case_comment)
        TextView tv_case_comment;
        Context context;
        public CricleMineHolder(Context context, ViewGroup root) {
            super(context, root, R.layout.item_case_mine);
            this.context = context;
        }

        @Override
        public void bindData(final  CaseArticlesBean.ArticlesBean artclesBean) {
            // A row without a content image hides img_case with INVISIBLE, so the slot keeps its
            // space; setting visibility in both branches keeps a reused holder from showing the
            // previous row's image.
            if (!TextUtils.isEmpty(artclesBean.getCONTENT_IMAGE())){
                // The bean's value is appended to a fixed host prefix to form the load address.
                GlideUtil.loadImage(context,"http://img.example:8001/"+artclesBean.getCONTENT_IMAGE(),img_case);
                img_case.setVisibility(View.VISIBLE);
            }else{
                img_case.setVisibility(View.INVISIBLE);
            }
            tv_content.setText(artclesBean.getTITLE());
            // Concatenating with an empty string turns the count into text, e.g. 12 becomes "12".
            tv_case_heart.setText(""+artclesBean.getCOLLECTION_COUNT());
            tv_case_comment.setText(""+artclesBean.getCOMMENT_COUNT());
            // A new listener is set on every bind, so a reused row always opens the bean it
            // currently shows.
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
        }
    }
}
