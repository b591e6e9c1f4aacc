/*
 * Feeds the article detail list. Row 0 is a header drawn from artclesBean, and each later row
 * shows one top-level comment with its nested child replies. Adapter items are offset by one, so
 * row n shows getItem(n-1), and getCount adds one so the header appears even with no comments.
 * Taps on a comment or on a child reply go to IRecommendListener together with the parent comment
 * id and that row's child adapter; taps on header images open MultiImagePreviewActivity. Every row
 * is inflated fresh on each call instead of reusing convertView.
 */
package com.brilanix.mobile.drummond_doctor.core.circle.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilanix.mobile.baselibrary.support.utils.GlideUtil;
import com.brilanix.mobile.baselibrary.support.utils.ViewHolder;
import com.brilanix.mobile.baselibrary.support.utils.adapter.CommonAdapter;
import com.brilanix.mobile.baselibrary.support.utils.img.MultiImagePreviewActivity;
import com.brilanix.mobile.baselibrary.support.wiget.NoScrollGridView;
import com.brilanix.mobile.baselibrary.support.wiget.NoScrollListView;
import com.brilanix.mobile.drummond_doctor.R;
import com.brilanix.mobile.drummond_doctor.core.bean.CircleArticlesBean;
import com.brilanix.mobile.drummond_doctor.core.bean.CircleCommendBean;

import java.util.ArrayList;

public class AdapterArticilesDetails extends CommonAdapter<CircleCommendBean.CommentsBean> {
    /**
     * May be null until setArtclesBean is called; the header then renders its layout with an empty
     * image grid. The setter redraws the list so the header picks up the new article.
     */
    private CircleArticlesBean.ArticlesBean artclesBean;
    private IRecommendListener listener;

    public AdapterArticilesDetails(Context context) {
        super(context);
    }

    public CircleArticlesBean.ArticlesBean getArtclesBean() {
        return artclesBean;
    }

    public void setArtclesBean(CircleArticlesBean.ArticlesBean artclesBean) {
        this.artclesBean = artclesBean;
        notifyDataSetChanged();
    }

    public IRecommendListener getListener() {
        return listener;
    }

    public void setListener(IRecommendListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Both branches inflate a new view and ignore convertView, so a recycled comment row is
        // never reused as the header or the other way round.
        if (position == 0) {
            convertView = mInflater.inflate(R.layout.adapter_details_header, parent, false);
            ImageView img_personal = ViewHolder.get(convertView, R.id.img_personal);
            TextView tv_name = ViewHolder.get(convertView, R.id.tv_name);
            TextView tv_date = ViewHolder.get(convertView, R.id.tv_date);
            TextView tv_title = ViewHolder.get(convertView, R.id.tv_title);
            TextView tv_content = ViewHolder.get(convertView, R.id.tv_content);
            TextView tv_parise_num = ViewHolder.get(convertView, R.id.tv_parise);
            TextView tv_message_num = ViewHolder.get(convertView, R.id.tv_message_num);
            NoScrollGridView gridView = ViewHolder.get(convertView, R.id.gridView);
            AdapterCircleArtcileDetailsHead adapter = new AdapterCircleArtcileDetailsHead(context);
            if (artclesBean != null) {
                // Avatar URL is the fixed image host prefix followed by the TX path.
                GlideUtil.loadCircleImage(context, "http://img.example:8001/" + artclesBean.getTX(), img_personal);
                tv_name.setText(artclesBean.getUSER_NAME());
                tv_date.setText(artclesBean.getLAST_UPDATE_TIME());
                tv_title.setText(artclesBean.getTITLE());
                tv_content.setText(artclesBean.getCONTENT());
                // Concatenating with "" hands setText a String built from the count.
                tv_parise_num.setText("" + artclesBean.getPOINT_COUNT());
                tv_message_num.setText("" + artclesBean.getCOMMENT_COUNT());
                adapter.addList(artclesBean.getCONTENT_IMAGE(),false);
                // The full URL list is rebuilt from the current artclesBean at tap time. Because
                // the grid shows the same CONTENT_IMAGE list, the tapped grid position is also the
                // image index passed as selected_index.
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        ArrayList<String> filePaths = new ArrayList<String>();
                        for (String path : artclesBean.getCONTENT_IMAGE()) {
                            filePaths.add("http://img.example:8001/" + path);
                        }
                        jumpToPreview(filePaths, position);
                    }
                });
            }
            gridView.setAdapter(adapter);
        } else {
            convertView = mInflater.inflate(R.layout.item_circle_recommend, parent, false);
            ImageView img_personal = ViewHolder.get(convertView, R.id.img_personal);
            TextView tv_username = ViewHolder.get(convertView, R.id.tv_username);
            TextView tv_date = ViewHolder.get(convertView, R.id.tv_date);
            TextView tv_content = ViewHolder.get(convertView, R.id.tv_content);
            View line_view = ViewHolder.get(convertView, R.id.line_view);
            // Hides the divider only under the last row; with 3 comments getCount is 4, so row 3
            // has no line.
            if (position == getCount() - 1) {
                line_view.setVisibility(View.GONE);
            } else {
                line_view.setVisibility(View.VISIBLE);
            }
            // Row position minus one selects the comment; row 1 shows comment 0.
            GlideUtil.loadCircleImage(context, "http://img.example:8001/" + (getItem(position-1).getTX()), img_personal);
            tv_username.setText(getItem(position-1).getUSER_NAME());
            tv_date.setText(getItem(position-1).getCREATE_TIME());
            tv_content.setText(getItem(position - 1).getCONTENT());
            NoScrollListView listView = ViewHolder.get(convertView, R.id.list_children_recommend);
            // Each comment row gets its own child adapter, filled with that comment's child
            // replies; it is final so the click listeners below can hand it to the listener.
            final AdapterCircleChildrenRecommend adapter = new AdapterCircleChildrenRecommend(context);
            adapter.setReplyUserName(getItem(position-1).getUSER_NAME());
            listView.setAdapter(adapter);
            adapter.addList(getItem(position - 1).getChirldComment(), false);

            // Tapping the comment itself replies to its author, passing the author's name and BBS
            // user id with the comment id.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onRecommend(getItem(position-1).getUSER_NAME(),getItem(position-1).getCOMMENT_ID(),
                                getItem(position-1).getBBS_USER_ID(),adapter);
                    }
                }
            });

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int childPosition, long id) {
                    if (listener != null) {
                        String bbsUserId = adapter.getItem(childPosition).getBBS_USER_ID();
                        String userName = adapter.getItem(childPosition).getUSER_NAME();
                        listener.onRecommend(userName,getItem(position-1).getCOMMENT_ID(),bbsUserId,adapter);
                    }

                }
            });
        }
        return convertView;
    }


    public interface IRecommendListener {
        public void onRecommend(String replyUserName, String replyCommentID, String replyUserID , AdapterCircleChildrenRecommend adapter);
    }

    /**
     * An empty path list opens nothing.
     */
    private void jumpToPreview(ArrayList<String> filePaths, int selected_index) {
        if (filePaths.size() != 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("selected_index", selected_index);
            bundle.putStringArrayList("default_list", filePaths);
            jump(MultiImagePreviewActivity.class, bundle, false);
        }
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getCount() {
        // A null list still counts 1, for the header row alone.
        return list != null ? list.size() + 1 : 1;
    }
}
