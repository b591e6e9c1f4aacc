/*
 * Builds the case-detail screen as one list: a fixed author header row, a case-content row, a
 * comment-title row, and then one row per top-level comment. The article bean set through
 * setArticlesBean drives the first two rows, and the inherited list holds only the comments.
 * getCount adds the three fixed rows to the comment count, and getView subtracts 3 to find a
 * comment. Follow, reply and reward taps are routed to an IRecommendListener and a
 * DialogFragmentArewards.IPayListener supplied by the host screen. Each case section is shown
 * through AdapterCaseDetailsContent, and nested replies through AdapterCircleChildrenRecommend.
 */
package com.brilanix.mobile.drummond_doctor.core.docotor_case.adapter;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilanix.mobile.baselibrary.support.utils.GlideUtil;
import com.brilanix.mobile.baselibrary.support.utils.ViewHolder;
import com.brilanix.mobile.baselibrary.support.utils.adapter.CommonAdapter;
import com.brilanix.mobile.baselibrary.support.wiget.NoScrollListView;
import com.brilanix.mobile.drummond_doctor.DrummondApplication;
import com.brilanix.mobile.drummond_doctor.R;
import com.brilanix.mobile.drummond_doctor.core.bean.CaseArticlesDetailsBean;
import com.brilanix.mobile.drummond_doctor.core.bean.CaseItemBean;
import com.brilanix.mobile.drummond_doctor.core.bean.CircleCommendBean;
import com.brilanix.mobile.drummond_doctor.core.circle.adapter.AdapterCircleChildrenRecommend;
import com.brilanix.mobile.drummond_doctor.core.docotor_case.dialog.DialogFragmentArewards;

import java.util.ArrayList;

/**
 * Describe：病例详情Adapter
 */
public class AdapterCaseDetails extends CommonAdapter<CircleCommendBean.CommentsBean> {
    /**
     * Fills rows 0 and 1. While it is null, the header row stays blank and the content row shows
     * no title, date or sections, but its reward button still works.
     */
    private CaseArticlesDetailsBean.ArticlesBean articlesBean;//病例类
    /**
     * Passed to every new reward dialog at the moment the reward button is tapped, so a later
     * change applies only to dialogs opened afterwards.
     */
    private DialogFragmentArewards.IPayListener iPayListener;//支付接口
    /**
     * The follow button checks this while the header row is being built, and the comment rows
     * check it at tap time. While it is null, follow taps and reply taps are ignored.
     */
    private IRecommendListener listener;//推荐接口

    public AdapterCaseDetails(Context context) {
        super(context);
    }

    public CaseArticlesDetailsBean.ArticlesBean getArticlesBean() {
        return articlesBean;
    }

    /**
     * Refreshes the list so the header and content rows are rebuilt from the new bean.
     */
    public void setArticlesBean(CaseArticlesDetailsBean.ArticlesBean articlesBean) {
        this.articlesBean = articlesBean;
        notifyDataSetChanged();
    }

    public DialogFragmentArewards.IPayListener getiPayListener() {
        return iPayListener;
    }

    public void setiPayListener(DialogFragmentArewards.IPayListener iPayListener) {
        this.iPayListener = iPayListener;
    }

    public IRecommendListener getListener() {
        return listener;
    }

    /**
     * Triggers no refresh. An already-drawn header gets a follow click handler only on its next
     * getView, but comment taps pick up the new listener at once.
     */
    public void setListener(IRecommendListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View v;
        if (position == 0) { //界面初始化Head
            v = mInflater.inflate(R.layout.item_case_details_head, parent, false);
            ImageView img_personal = ViewHolder.get(v, R.id.img_personal);
            TextView tv_name = ViewHolder.get(v, R.id.tv_name);
            TextView tv_hospital = ViewHolder.get(v, R.id.tv_hospital);
            TextView tv_action_point = ViewHolder.get(v, R.id.tv_action_point);
            if (articlesBean != null) {
                //加载用户头像
                GlideUtil.loadCircleImage(context, "http://img.example:8001/" + articlesBean.getTX(), img_personal);
                //加载用户名
                tv_name.setText(articlesBean.getUSER_NAME());
                //加载用户所在医院
                tv_hospital.setText(articlesBean.getHOSPITAL_NAME());

                //根据判断是否显示关注按钮
                if (articlesBean.getBBS_USER_ID().equals(DrummondApplication.getDrummondApplication().getBbs_userId())) {
                    tv_action_point.setVisibility(View.GONE);
                } else {
                    tv_action_point.setVisibility(View.VISIBLE);
                }
                // An attention status of "0" shows the follow label and "1" shows the followed
                // label. Any other value leaves the layout's default text.
                if (articlesBean.getATTENTION_STATUS().equals("0")) {
                    tv_action_point.setText("关注");
                } else if (articlesBean.getATTENTION_STATUS().equals("1")) {
                    tv_action_point.setText("已关注");
                }
                //关注回调
                if (listener != null) {
                    // Hands the whole article bean to the listener, which gives it the author and
                    // the current attention status.
                    tv_action_point.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onPoint(articlesBean);
                        }
                    });
                }
            }
        } else if (position == 1) { //病例内容
            v = mInflater.inflate(R.layout.item_case_details_content, parent, false);
            NoScrollListView listView = ViewHolder.get(v, R.id.listview);
            TextView tv_message = ViewHolder.get(v, R.id.tv_message);
            TextView tv_areward = ViewHolder.get(v, R.id.tv_areward);
            TextView tv_date = ViewHolder.get(v, R.id.tv_date);
            if (articlesBean != null) {
                tv_message.setText(articlesBean.getTITLE());
            }
            if (articlesBean != null) {
                tv_date.setText("发布于  " + articlesBean.getCREATE_TIME());
            }
            // Casts the adapter's context to AppCompatActivity to reach the support fragment
            // manager, so this adapter must be built with an AppCompatActivity context.
            tv_areward.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogFragmentArewards rewardsDialog = new DialogFragmentArewards();
                    rewardsDialog.setiPayListener(iPayListener);
                    AppCompatActivity activity = (AppCompatActivity) context;
                    rewardsDialog.show(activity.getSupportFragmentManager(), "DialogFragmentArewards");
                }
            });
            AdapterCaseDetailsContent adapterCaseDetailsContent = new AdapterCaseDetailsContent(context);
            ArrayList<CaseItemBean> caseBeans = new ArrayList<>();
            // Builds up to four sections in a fixed order. The chief-complaint/history section is
            // added only when its text is non-empty, while the other three are always added. The
            // nested list therefore has 3 or 4 rows.
            if (articlesBean != null) {
                if (!TextUtils.isEmpty(articlesBean.getZS_CONTENT())) {
                    //主诉 病史
                    CaseItemBean caseItemZS = new CaseItemBean();
                    caseItemZS.setCaseTitle("主诉 病史");
                    caseItemZS.setCaseContent(articlesBean.getZS_CONTENT());
                    caseItemZS.setCaseImages(articlesBean.getZS_CONTENT_IMAGE());
                    caseBeans.add(caseItemZS);
                }
                //查体 辅查
                CaseItemBean caseItemCT = new CaseItemBean();
                caseItemCT.setCaseTitle("查体 辅查");
                caseItemCT.setCaseContent(articlesBean.getCT_CONTENT());
                caseItemCT.setCaseImages(articlesBean.getCT_CONTENT_IMAGE());
                caseBeans.add(caseItemCT);
                //诊断 治疗
                CaseItemBean caseItemZD = new CaseItemBean();
                caseItemZD.setCaseTitle("诊断 治疗");
                caseItemZD.setCaseContent(articlesBean.getZD_CONTENT());
                caseItemZD.setCaseImages(articlesBean.getZD_CONTENT_IMAGE());
                caseBeans.add(caseItemZD);
                //随访 讨论
                CaseItemBean caseItemSF = new CaseItemBean();
                caseItemSF.setCaseTitle("随访 讨论");
                caseItemSF.setCaseContent(articlesBean.getSF_CONTENT());
                caseItemSF.setCaseImages(articlesBean.getSF_CONTENT_IMAGE());
                caseBeans.add(caseItemSF);
                // The content adapter gets a list only when an article is present, and stays empty
                // otherwise.
                adapterCaseDetailsContent.setList(caseBeans);
            }
            listView.setAdapter(adapterCaseDetailsContent);
        } else if (position == 2) { //评论Title
            v = mInflater.inflate(R.layout.item_case_details_comment_title, parent, false);
        } else { //评论
            v = mInflater.inflate(R.layout.item_circle_recommend, parent, false);
            ImageView img_personal = ViewHolder.get(v, R.id.img_personal);
            TextView tv_username = ViewHolder.get(v, R.id.tv_username);
            TextView tv_date = ViewHolder.get(v, R.id.tv_date);
            TextView tv_content = ViewHolder.get(v, R.id.tv_content);
            View line_view = ViewHolder.get(v, R.id.line_view);
            // Hides the divider under the last row. For example, 5 comments give getCount 8, so
            // the row at position 7 has no divider.
            if (position == getCount() - 1) {
                line_view.setVisibility(View.GONE);
            } else {
                line_view.setVisibility(View.VISIBLE);
            }
            // Shifts past the three fixed rows, so position 3 reads comment 0 and position 7 reads
            // comment 4.
            GlideUtil.loadCircleImage(context, "http://img.example:8001/" + getItem(position - 3).getTX(), img_personal);
            tv_username.setText(getItem(position - 3).getUSER_NAME());
            tv_date.setText(getItem(position - 3).getCREATE_TIME());
            tv_content.setText(getItem(position - 3).getCONTENT());

            NoScrollListView listView = ViewHolder.get(v, R.id.list_children_recommend);
            // Each comment row gets its own nested-reply adapter, which is told the top-level
            // commenter's name and filled with that comment's child comments.
            final AdapterCircleChildrenRecommend adapter = new AdapterCircleChildrenRecommend(context);
            adapter.setReplyUserName(getItem(position - 3).getUSER_NAME());
            listView.setAdapter(adapter);
            adapter.addList(getItem(position - 3).getChirldComment(), false);

            // Tapping the comment row replies to its top-level author. It passes that author's
            // name, the comment ID, their user ID and this row's nested adapter.
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onRecommend(getItem(position - 3).getUSER_NAME(), getItem(position - 3).getCOMMENT_ID(), getItem(position - 3).getBBS_USER_ID(), adapter);
                    }
                }
            });
            // Tapping a nested reply targets that reply's author but keeps the top-level comment's
            // ID, so every reply in the thread is attached to the same parent comment.
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int childPosition, long l) {
                    if (listener != null) {
                        String bbs_userId = adapter.getItem(childPosition).getBBS_USER_ID();
                        String user_name = adapter.getItem(childPosition).getUSER_NAME();
                        listener.onRecommend(user_name, getItem(position - 3).getCOMMENT_ID(), bbs_userId, adapter);
                    }
                }
            });
        }

        return v;
    }

    @Override
    public int getCount() {
        if (list == null || list.size() <= 0) {
            return 3;
        } else {
            return list.size() + 3;
        }
    }

    @Override
    public int getViewTypeCount() {
        if (list == null || list.size() <= 0) {
            return 3;
        } else {
            return 4;
        }
    }

    //  主副item Id接口
    public interface IRecommendListener {
        // 推荐和回复
        void onRecommend(String who, String commentdId, String bbs_userId, AdapterCircleChildrenRecommend recommend);

        //关注
        void onPoint(CaseArticlesDetailsBean.ArticlesBean articlesBean);
    }
}
