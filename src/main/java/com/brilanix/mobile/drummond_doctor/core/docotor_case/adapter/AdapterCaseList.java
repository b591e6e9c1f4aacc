/*
 * Supplies a RecyclerView adapter over case articles, built on BaseRecyclerAdapter. For each row
 * it creates a CricleMineHolder that inflates item_case_mine. The holder's six annotated view
 * fields are filled by AdapterCaseList$CricleMineHolder$$ViewBinder.
 */
package com.brilanix.mobile.drummond_doctor.core.docotor_case.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.brilanix.mobile.drummond_doctor.R;
import com.brilanix.mobile.drummond_doctor.base.baseView.recycleAdapter.BaseRecyclerAdapter;
import com.brilanix.mobile.drummond_doctor.base.baseView.recycleAdapter.CommonHolder;
import com.brilanix.mobile.drummond_doctor.core.bean.CaseArticlesBean;

public class AdapterCaseList extends BaseRecyclerAdapter<CaseArticlesBean.ArticlesBean> {

    @Override
    public CommonHolder setViewHolder(ViewGroup parent) {
        return new CricleMineHolder(parent.getContext(), parent);
    }

    /**
     * Holds the user avatar, user name, case image, title, like count and comment count views of
     * one case-list row. The package-private fields are written directly by the companion
     * ViewBinder.
     */
    class CricleMineHolder extends CommonHolder<CaseArticlesBean.ArticlesBean> {

        @Bind(R.id.img_user)
        ImageView img_user;
        @Bind(R.id.tv_user_name)
        TextView tv_user_name;
        @Bind(R.id.img_case)
        ImageView img_case;
        @Bind(R.id.tv_case_title)
        TextView tv_case_title;
        @Bind(R.id.tv_case_heart)
        TextView tv_case_heart;
        @Bind(R.id.tv_case_comment)
        TextView tv_case_comment;
        Context context;

        /**
         * Inflates item_case_mine into the given root through CommonHolder, and keeps the context
         * for later use by the row.
         */
        public CricleMineHolder(Context context, ViewGroup root) {
            super(context, root, R.layout.item_case_mine);
            this.context = context;
        }

        @Override
        public void bindData(CaseArticlesBean.ArticlesBean articlesBean) {
        }
    }

}
