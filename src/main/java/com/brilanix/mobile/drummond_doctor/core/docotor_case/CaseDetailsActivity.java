/*
 * Shows one case article with its paged comments and lets the user comment, reply, bookmark,
 * follow the author, report the article and tip the author. Each server call goes through
 * mPresenter.requestDate with a string request ID. getRequestParams builds the matching parameter
 * map from fields set beforehand, and the presenter answers through the action* callbacks. The
 * comment box keeps shared state: recommend or onRecommend choose article comment or reply and
 * store the reply target, and commend later sends it. Comment paging works the same way: page_num
 * and requestMode are set before each getDoctorComment request and read back in
 * actionGetCircleRecommend. Tipping runs pay, then PayActivity, then onActivityResult, then the
 * order-info request, then an Alipay PayTask on a worker thread, whose result is posted to
 * mHandler.
 */
package com.brilanix.mobile.drummond_doctor.core.docotor_case;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.alipay.sdk.app.PayTask;
import com.brilanix.mobile.baselibrary.support.utils.ToastUtils;
import com.brilanix.mobile.baselibrary.support.utils.customViews.xlistview.IXListViewListener;
import com.brilanix.mobile.baselibrary.support.utils.customViews.xlistview.XListView;
import com.brilanix.mobile.drummond_doctor.DrummondApplication;
import com.brilanix.mobile.drummond_doctor.R;
import com.brilanix.mobile.drummond_doctor.base.BaseBean;
import com.brilanix.mobile.drummond_doctor.base.basePresenter.BasePresenter;
import com.brilanix.mobile.drummond_doctor.base.baseView.BaseActivity;
import com.brilanix.mobile.drummond_doctor.core.bean.CaseArticlesBean;
import com.brilanix.mobile.drummond_doctor.core.bean.CaseArticlesDetailsBean;
import com.brilanix.mobile.drummond_doctor.core.bean.CircleCommendBean;
import com.brilanix.mobile.drummond_doctor.core.bean.CircleCreateUserCommentBean;
import com.brilanix.mobile.drummond_doctor.core.bean.CircleReplyUserBean;
import com.brilanix.mobile.drummond_doctor.core.bean.CircleReportTypesBean;
import com.brilanix.mobile.drummond_doctor.core.bean.OrderInfoBean;
import com.brilanix.mobile.drummond_doctor.core.circle.adapter.AdapterCircleChildrenRecommend;
import com.brilanix.mobile.drummond_doctor.core.circle.presenter.CircleArtcileDetailsPersenter;
import com.brilanix.mobile.drummond_doctor.core.circle.view.CircleArtcileDetailsView;
import com.brilanix.mobile.drummond_doctor.core.docotor_case.adapter.AdapterCaseDetails;
import com.brilanix.mobile.drummond_doctor.core.docotor_case.dialog.DialogFragmentArewards;
import com.brilanix.mobile.drummond_doctor.core.userinfo.PayActivity;
import com.brilanix.mobile.drummond_doctor.utils.BottomPopWindow;
import com.brilanix.mobile.drummond_doctor.utils.CheckUtils;
import com.brilanix.mobile.drummond_doctor.utils.payUtils.AuthResult;
import com.brilanix.mobile.drummond_doctor.utils.payUtils.PayResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 病例详情
 */

public class CaseDetailsActivity extends BaseActivity implements CircleArtcileDetailsView, XListView.IMoveListener, IXListViewListener, AdapterCaseDetails.IRecommendListener, DialogFragmentArewards.IPayListener {

    /**
     * This field is bound to the layout view with ID img_add; initData gives it the menu icon and
     * onClick opens the menu when it is tapped.
     */
    @Bind(R.id.img_add)
    ImageView img_menu;
    @Bind(R.id.img_back)
    ImageView img_back;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.listview)
    XListView listView;
    @Bind(R.id.ll_bottom_menu)
    LinearLayout ll_bottom_menu;
    @Bind(R.id.rl_recommend)
    RelativeLayout rl_recommend;
    @Bind(R.id.rl_praise)
    RelativeLayout rl_praise;
    @Bind(R.id.ll_commend)
    LinearLayout ll_commend;
    @Bind(R.id.edit_input)
    EditText edit_input;
    @Bind(R.id.tv_send)
    TextView tv_send;
    @Bind(R.id.tv_praise)
    TextView tv_praise;
    @Bind(R.id.img_smile)
    ImageView img_smile;

    // 菜单弹窗
    private BottomPopWindow menuPopWindow;
    // 举报弹窗
    private BottomPopWindow reportPopWindow;
    // 评论内容
    private String commendContent;
    // 评论类型
    private int commendType = 0;
    // 回复人id
    private String replyUserID;
    // 要评论的评论的id
    private String commendId;
    // 举报类型id
    private String reportTypeId;
    // 新增回复item
    AdapterCircleChildrenRecommend childrenAdapter;
    // 动态id
    private String artcileID;
    // 上一个页面传过来的动态对象
    private CaseArticlesBean.ArticlesBean artclesBean;
    // 动态详情对象
    private CaseArticlesDetailsBean.ArticlesBean articlesDetailsBean;
    // listView适配器
    AdapterCaseDetails adapter;
    // 评论
    public static final int COMMEND_TYPE_USER = 1;
    /**
     * commendType holds one of these two values; commend uses it to choose between a top-level
     * comment on the article and a reply to another user's comment.
     */
    public static final int COMMEND_TYPE_ARTCILE = 0;

    // 删除
    public static final int TYPE_DELETE = 0;
    // 举报
    public static final int TYPE_REPORT = 1;
    /**
     * Holds TYPE_DELETE or TYPE_REPORT, starting as TYPE_REPORT; no method shown here reads or
     * changes it.
     */
    private int type = TYPE_REPORT;
    /**
     * The comment page sent as PAGE_NUM; it is reset to 1 for a first load or a refresh and raised
     * by one for each load-more.
     */
    private int page_num = 1;
    // 价格
    private String price;
    /**
     * Rejects typed or pasted text containing characters in the listed surrogate-pair ranges or in
     * U+2600 to U+27FF. The check scans the whole source, not just start..end, so a single match
     * drops the entire inserted chunk.
     */
    private static InputFilter emojiFilter = new InputFilter() {
        Pattern emoji = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            // Returning "" replaces the insertion with nothing; returning null keeps the source
            // unchanged, per the InputFilter contract.
            Matcher emojiMatcher = emoji.matcher(source);
            if (emojiMatcher.find()) {
                return "";
            }
            return null;
        }
    };
    /**
     * A ready-made array holding the filter, in the form EditText.setFilters expects.
     */
    public static InputFilter[] emojiFilters = {
            emojiFilter
    };
    /**
     * Records which kind of comment request is in flight, so actionGetCircleRecommend knows
     * whether to replace the list or append to it and which pull indicator to stop.
     */
    private BasePresenter.RequestMode requestMode = BasePresenter.RequestMode.FRIST;

    @Override
    public int getLayoutId() {
        return R.layout.activity_case_details;
    }

    @Override
    public int getLayoutStyle() {
        return STYLE_CONTETN_TOOLBAR;
    }

    @Override
    public int getToolbarLayoutId() {
        return R.layout.layout_top_remind;
    }


    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void initListener() {
        super.initListener();
        // The activity itself is the click listener for all these views; onClick dispatches on the
        // view ID.
        img_back.setOnClickListener(this);
        rl_recommend.setOnClickListener(this);
        rl_praise.setOnClickListener(this);
        img_menu.setOnClickListener(this);
        // Scrolling the list calls onMove, which collapses an open comment box.
        listView.setMoveListener(this);
        tv_send.setOnClickListener(this);
    }


    @Override
    public void initData() {
        super.initData();
        tv_title.setText("病例详情");
        // 获取intent传过来的动态对象
        artclesBean = (CaseArticlesBean.ArticlesBean) getIntent().getSerializableExtra("ARTCILE");
        // 获取动态id
        artcileID = artclesBean.getARTICLE_ID();
        // 初始化适配器
        adapter = new AdapterCaseDetails(this);
        adapter.setListener(this);
        adapter.setiPayListener(this);
        listView.setAdapter(adapter);
        // The activity also serves as the item-click, pull-to-refresh and load-more listener, so a
        // drag on the list leads to onRefresh or onLoadMore.
        listView.setOnItemClickListener(this);
        listView.setXListViewListener(this);
        img_menu.setImageResource(R.mipmap.icon_menu);
        // 数据加载
        mPresenter.requestDate(getRequestParams("getDoctorCaseArticleInfo"), BasePresenter.RequestMode.FRIST, "getDoctorCaseArticleInfo");
        // The details request and page 1 of the comments are sent one after the other; their
        // results arrive separately through actionGetCaseDetails and actionGetCircleRecommend.
        mPresenter.requestDate(getRequestParams("getDoctorComment"), BasePresenter.RequestMode.FRIST, "getDoctorComment");

        requestMode = BasePresenter.RequestMode.FRIST;
    }

    /**
     * Called while the list is moving: an open comment input is hidden and the bottom menu comes
     * back, so the user starts again with recommend or onRecommend.
     */
    @Override
    public void onMove() {
        if (ll_commend.isShown()) {
            ll_commend.setVisibility(View.GONE);
            ll_bottom_menu.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected BasePresenter getChildPresenter() {
        return new CircleArtcileDetailsPersenter(this, this);
    }

    /**
     * Builds a new map for each call and stores it in the inherited params field. An unknown
     * request ID gets an empty map. Most branches read fields that earlier steps must already have
     * set, such as commendContent, commendId, reportTypeId and price.
     */
    @Override
    protected Map<String, String> getRequestParams(String requestID) {
        params = new HashMap<>();
        // FKEY is derived by CheckUtils from the key name; the pay branch instead uses a value
        // derived from "USER_ID".
        String fkey = CheckUtils.getFKEY("BBS_USER_ID");
        if ("getDoctorCaseArticleInfo".equals(requestID)) {
            params.put("BBS_USER_ID", DrummondApplication.getDrummondApplication().getBbs_userId());
            params.put("ARTICLE_ID", artcileID);
            params.put("FKEY", fkey);
        } else if ("getDoctorComment".equals(requestID)) {
            params.put("BBS_USER_ID", DrummondApplication.getDrummondApplication().getBbs_userId());
            params.put("ARTICLE_ID", artcileID);
            // page_num has to be updated before this call, because its value is copied into the
            // request here.
            params.put("PAGE_NUM", String.valueOf(page_num));
            params.put("FKEY", fkey);
        } else if ("getReportTypes".equals(requestID)) {
            params.put("BBS_USER_ID", DrummondApplication.getDrummondApplication().getBbs_userId());
            params.put("FKEY", fkey);
        } else if ("createDoctorReport".equals(requestID)) {
            params.put("BBS_USER_ID", DrummondApplication.getDrummondApplication().getBbs_userId());
            params.put("BBSREPORTTYPE_ID", reportTypeId);
            params.put("ARTICLE_ID", artcileID);
            params.put("FKEY", fkey);
        } else if ("deleteDoctorArticle".equals(requestID)) {
            params.put("BBS_USER_ID", DrummondApplication.getDrummondApplication().getBbs_userId());
            params.put("ARTICLE_ID", artcileID);
            params.put("FKEY", fkey);
        } else if ("doctorPointArticleStatus".equals(requestID)) {
            params.put("BBS_USER_ID", DrummondApplication.getDrummondApplication().getBbs_userId());
            params.put("ARTICLE_ID", artcileID);
            params.put("STATUS", "1");
            params.put("FKEY", fkey);
        } else if ("createDoctorComment".equals(requestID)) {
            params.put("BBS_USER_ID", DrummondApplication.getDrummondApplication().getBbs_userId());
            params.put("CONTENT", commendContent);
            params.put("ARTICLE_ID", artcileID);
            params.put("FKEY", fkey);
        } else if ("createDoctorReply".equals(requestID)) {
            params.put("BBS_USER_ID", DrummondApplication.getDrummondApplication().getBbs_userId());
            params.put("ARTICLE_ID", artcileID);
            params.put("CONTENT", commendContent);
            params.put("COMMENT_ID", commendId);
            params.put("REPLY_USER_ID", replyUserID);
            params.put("FKEY", fkey);
        } else if ("doctorAttentionStatus".equals(requestID)) {
            params.put("BBS_USER_ID", DrummondApplication.getDrummondApplication().getBbs_userId());
            params.put("ATTENTION_USER_ID", artclesBean.getBBS_USER_ID());
            // Asks for the opposite of the current follow state: "1" sends "0", and any other
            // value sends "1". articlesDetailsBean must be loaded first, or this line throws.
            params.put("STATUS", articlesDetailsBean.getATTENTION_STATUS().equals("1") ? "0" : "1");
            params.put("FKEY", fkey);
        } else if ("doctorCollectionArticle".equals(requestID)) {
            params.put("BBS_USER_ID", DrummondApplication.getDrummondApplication().getBbs_userId());
            params.put("ARTICLE_ID", artclesBean.getARTICLE_ID());
            // Same flip for the bookmark state; actionDoctorCollectionArticle later flips the
            // local copy to match once the server confirms.
            params.put("STATUS", articlesDetailsBean.getCOLLECTION_STATUS().equals("1") ? "0" : "1");
            params.put("FKEY", fkey);
        } else if ("pay/getOrderInfo".equals(requestID)) {
            // The tip is paid to the article's author, identified by artclesBean, from the doctor
            // ID stored in the presenter's preferences; PRICE is the value pay() saved.
            params.put("USER_ID2", artclesBean.getBBS_USER_ID());
            params.put("USER_ID", getChildPresenter().getSpfManager().getDOCTOR_ID());
            params.put("USER_TYPE", "3");
            params.put("PRODUCT", "示例健康打赏");
            params.put("DESCRIPTION", "");
            params.put("PRICE", price);
            params.put("TYPE", "1");
            params.put("PLATTER_TYPE", "1");
            params.put("FKEY", CheckUtils.getFKEY("USER_ID"));
            params.put("PAY_TYPE", "2");
            params.put("useScore", "0");
            // FKEY is put twice with the same value, so the map holds a single entry for it.
            params.put("FKEY", CheckUtils.getFKEY("USER_ID"));
        }
        return params;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The switch compares resource IDs, and img_add is the ID bound to the img_menu field.
        switch (v.getId()) {
            case R.id.rl_recommend:
                recommend();
                break;
            case R.id.rl_praise:
                colleciton();
                break;
            case R.id.tv_send:
                commend();
                break;
            case R.id.img_add:
                showMenuPop();
                break;
            case R.id.img_back:
                finish();
                break;
        }
    }

    /**
     * 显示菜单弹窗
     */
    public void showMenuPop() {
        List<String> datas = new ArrayList<>();
        datas.add("举报");
        datas.add("取消");
        // Position 0 is the "举报" entry and position 1 is "取消", matching the order in which datas
        // was filled above.
        menuPopWindow = new BottomPopWindow(this, new BottomPopWindow.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                if (position == 0) {
                    report();
                    menuPopWindow.dismiss();
                } else if (position == 1) {
                    menuPopWindow.dismiss();
                }
            }
        }, datas);
        menuPopWindow.showAtLocation(findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 举报
     */
    public void report() {

        // Report types are cached on the application object. If the cache is empty they are
        // fetched first, and actionGetCircleReportTypes opens the popup once they arrive.
        List<CircleReportTypesBean.ReportTypesBean> datas = DrummondApplication.getDrummondApplication().getCircleReportTypes();
        if (datas == null || datas.size() == 0) {
            mPresenter.requestDate(getRequestParams("getReportTypes"), BasePresenter.RequestMode.FRIST, "getReportTypes");
        } else {
            showReportPopwindow();
        }
    }

    /**
     * 显示举报Pop
     */
    public void showReportPopwindow() {
        // Reads the cached type list again, so this must run only after the list has been filled.
        final List<CircleReportTypesBean.ReportTypesBean> dataBeans = DrummondApplication.getDrummondApplication().getCircleReportTypes();
        final List<String> datas = new ArrayList<>();
        for (CircleReportTypesBean.ReportTypesBean bean : dataBeans) {
            datas.add(bean.getNAME());
        }
        // "取消" is added after all the types, so its index equals dataBeans.size(). With 3 types,
        // positions 0 to 2 pick a type and position 3 cancels.
        datas.add("取消");
        reportPopWindow = new BottomPopWindow(this, new BottomPopWindow.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                if (position == dataBeans.size()) {
                    reportPopWindow.dismiss();
                } else {
                    // reportTypeId has to be set before reportArtcile, because getRequestParams
                    // reads it when building the createDoctorReport request.
                    reportTypeId = dataBeans.get(position).getBBSREPORTTYPE_ID();
                    reportArtcile();
                    reportPopWindow.dismiss();
                }
            }
        }, datas);
        reportPopWindow.showAtLocation(findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 举报动态
     */
    public void reportArtcile() {
        mPresenter.requestDate(getRequestParams("createDoctorReport"), BasePresenter.RequestMode.FRIST, "createDoctorReport");
    }

    /**
     * 收藏
     */
    public void colleciton() {
        mPresenter.requestDate(getRequestParams("doctorCollectionArticle"), BasePresenter.RequestMode.FRIST, "doctorCollectionArticle");
    }

    /**
     * 分享
     */
    public void share() {
    }

    /**
     * 显示评论输入框
     */
    public void recommend() {
        // Opens the input for a top-level comment. The hint is cleared so that no "回复" text left
        // from an earlier reply remains.
        ll_bottom_menu.setVisibility(View.GONE);
        ll_commend.setVisibility(View.VISIBLE);
        edit_input.setFocusable(true);
        edit_input.setHint("");
        commendType = COMMEND_TYPE_ARTCILE;
    }

    /**
     * 评论
     */
    public void commend() {
        // Only the exact empty string is refused; input made only of spaces is still sent.
        if (edit_input.getText().toString().equals("")) {
            ToastUtils.showLong("您还没有输入评论内容");
        } else {
            // The text is saved to a field because getRequestParams reads commendContent rather
            // than the EditText.
            commendContent = edit_input.getText().toString();
            // commendType was set by recommend (article comment) or onRecommend (reply, with
            // commendId and replyUserID).
            if (commendType == COMMEND_TYPE_ARTCILE) {
                mPresenter.requestDate(getRequestParams("createDoctorComment"), BasePresenter.RequestMode.FRIST, "createDoctorComment");
            } else if (commendType == COMMEND_TYPE_USER) {
                mPresenter.requestDate(getRequestParams("createDoctorReply"), BasePresenter.RequestMode.FRIST, "createDoctorReply");
            }

        }
    }

    /**
     * 添加点赞
     */
    public void praise() {
        mPresenter.requestDate(getRequestParams("doctorPointArticleStatus"), BasePresenter.RequestMode.FRIST, "doctorPointArticleStatus");
    }

    /**
     * 删除动态
     */
    public void deleteArtcile() {
        mPresenter.requestDate(getRequestParams("deleteDoctorArticle"), BasePresenter.RequestMode.FRIST, "deleteDoctorArticle");
    }

    @Override
    public void actionGetCaseDetails(CaseArticlesDetailsBean bean) {
        // Only the first article in the response is used; the list must have at least one element.
        articlesDetailsBean = bean.getArticles().get(0);
        setCollectionIcon();
        adapter.setArticlesBean(articlesDetailsBean);
    }

    /**
     * Shows the bookmark state as the left drawable of tv_praise, selected when COLLECTION_STATUS
     * is "1" and unselected for any other value.
     */
    public void setCollectionIcon() {
        Drawable drawable;
        if (articlesDetailsBean.getCOLLECTION_STATUS().equals("1")) {
            drawable = getResources().getDrawable(R.mipmap.icon_storge_selected);
        } else {
            drawable = getResources().getDrawable(R.mipmap.icon_storge_unselected);
        }
        // setCompoundDrawables draws nothing unless bounds are set, so the drawable is given its
        // minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_praise.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    public void actionGetCircleRecommend(CircleCommendBean bean) {
        // FRIST replaces the list and scrolls to the top; REFRESH replaces the list and stops the
        // refresh header; LOAD_MORE appends and stops the footer.
        if (requestMode == BasePresenter.RequestMode.FRIST) {
            listView.setSelection(0);
            adapter.addList(bean.getComments(), false);
        } else if (requestMode == BasePresenter.RequestMode.REFRESH) {
            listView.stopRefresh();
            adapter.addList(bean.getComments(), false);
        } else if (requestMode == BasePresenter.RequestMode.LOAD_MORE) {
            listView.stopLoadMore();
            adapter.addList(bean.getComments(), true);
        }
        // A full page is 20 comments. A page of exactly 20 keeps load-more on in case more follow;
        // a page of 7 means the last page, so it turns off.
        if (bean.getComments().size() == 20) {
            listView.setPullLoadEnable(true);
        } else {
            listView.setPullLoadEnable(false);
        }
    }

    @Override
    public void actionGetCircleReportTypes(CircleReportTypesBean bean) {
        // Called after the report types have been fetched, to open the popup the user asked for in
        // report().
        showReportPopwindow();
    }

    @Override
    public void actionCreateReport(BaseBean bean) {
        ToastUtils.showLong("举报成功");
    }

    @Override
    public void actionDeleteArtcile(BaseBean bean) {

    }

    @Override
    public void actionPariseArtcile(BaseBean bean) {
        ToastUtils.showLong("点赞成功");
    }

    @Override
    public void actionCreateUserCommend(CircleCreateUserCommentBean bean) {
        // The earned points are shown only when the server sends a non-empty NUM.
        if (bean.getNUM() != null && !bean.getNUM().equals("")) {
            ToastUtils.showLong("创建评论成功+积分" + bean.getNUM());
        }
        if (ll_commend.isShown()) {
            ll_commend.setVisibility(View.GONE);
            ll_bottom_menu.setVisibility(View.VISIBLE);
            edit_input.setText("");
        }
        // After a new top-level comment the list is requested again from page 1 with FRIST, so it
        // replaces what a refresh or load-more had shown.
        page_num = 1;
        requestMode = BasePresenter.RequestMode.FRIST;
        mPresenter.requestDate(getRequestParams("getDoctorComment"), BasePresenter.RequestMode.FRIST, "getDoctorComment");
    }

    @Override
    public void actionReplyUserCommend(CircleReplyUserBean bean) {
        if (bean.getNUM() != null && !bean.getNUM().equals("")) {
            ToastUtils.showLong("用户回复成功+积分" + bean.getNUM());
        }
        if (ll_commend.isShown()) {
            ll_commend.setVisibility(View.GONE);
            ll_bottom_menu.setVisibility(View.VISIBLE);
            edit_input.setText("");
        }
        // A reply is not reloaded from the server; it is built locally from the response and
        // appended to the child adapter that onRecommend stored.
        CircleCommendBean.CommentsBean.ChirldCommentBean chirldCommentBean = new CircleCommendBean.CommentsBean.ChirldCommentBean();
        chirldCommentBean.setCONTENT(bean.getCONTENT());
        chirldCommentBean.setBBS_USER_ID(bean.getBBS_USER_ID());
        chirldCommentBean.setCREATE_TIME(bean.getCREATE_TIME());
        chirldCommentBean.setREPLY_BBS_USER_ID(bean.getREPLY_BBS_USER_ID());
        chirldCommentBean.setUSER_NAME(bean.getUSER_NAME());
        chirldCommentBean.setREPLY_USER_NAME(bean.getREPLY_USER_NAME());
        // childrenAdapter is null until onRecommend has run, so this path relies on the reply
        // having been started from a comment's reply action.
        childrenAdapter.add(chirldCommentBean);
    }

    @Override
    public void actionUserAttentionStatus(BaseBean bean) {
        // The local follow state is flipped only between "0" and "1", and the adapter is refreshed
        // so the list shows the new state.
        if (articlesDetailsBean.getATTENTION_STATUS().equals("0")) {
            articlesDetailsBean.setATTENTION_STATUS("1");
        } else if (articlesDetailsBean.getATTENTION_STATUS().equals("1")) {
            articlesDetailsBean.setATTENTION_STATUS("0");
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 收藏成功回调
     */
    @Override
    public void actionDoctorCollectionArticle(BaseBean bean) {
        // 获取收藏状态
        String collectionStatus = articlesDetailsBean.getCOLLECTION_STATUS();
        // 改变收藏状态
        articlesDetailsBean.setCOLLECTION_STATUS(collectionStatus.equals("0") ? "1" : "0");
        // 设置图标
        setCollectionIcon();
    }

    @Override
    public void actionGetOrderInfo(OrderInfoBean bean) {
        // payV2 blocks until the payment flow ends, so it runs on a new thread instead of the UI
        // thread.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(CaseDetailsActivity.this);
                // The second argument asks the SDK to show its loading UI; the returned map holds
                // the raw result fields that PayResult parses.
                Map<String, String> result = alipay.payV2(bean.getOrder_info(), true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // The result goes back through mHandler so the toasts are shown on the thread that
                // created the handler.
                mHandler.sendMessage(msg);
            }
        };
        // 在子线程中发起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private static final int SDK_PAY_FLAG = 1;

    private static final int SDK_AUTH_FLAG = 2;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // The map is wrapped in PayResult, and only its status string decides between
                    // the success and failure toast.
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(CaseDetailsActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(CaseDetailsActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(CaseDetailsActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(CaseDetailsActivity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void onRecommend(String replyUserName, String commendId, String replyUserID, AdapterCircleChildrenRecommend adapter) {
        ll_bottom_menu.setVisibility(View.GONE);
        ll_commend.setVisibility(View.VISIBLE);
        edit_input.setFocusable(true);
        edit_input.setHint("回复  " + replyUserName);
        commendType = COMMEND_TYPE_USER;
        this.replyUserID = replyUserID;
        this.commendId = commendId;
        this.childrenAdapter = adapter;
    }

    @Override
    public void onPoint(CaseArticlesDetailsBean.ArticlesBean articlesBean) {
        // The adapter's article object replaces the current one before the request, so
        // getRequestParams reads the follow state from the object the user tapped.
        articlesDetailsBean = articlesBean;
        mPresenter.requestDate(getRequestParams("doctorAttentionStatus"), BasePresenter.RequestMode.FRIST, "doctorAttentionStatus");
    }

    @Override
    public void onRefresh() {
        // The mode and page are set before the request because getRequestParams copies page_num
        // and the callback reads requestMode.
        requestMode = BasePresenter.RequestMode.REFRESH;
        page_num = 1;
        mPresenter.requestDate(getRequestParams("getDoctorComment"), BasePresenter.RequestMode.REFRESH, "getDoctorComment");
    }

    @Override
    public void onLoadMore() {
        requestMode = BasePresenter.RequestMode.LOAD_MORE;
        // The page moves forward before the request; showNetError moves it back if the request
        // fails.
        page_num++;
        mPresenter.requestDate(getRequestParams("getDoctorComment"), BasePresenter.RequestMode.LOAD_MORE, "getDoctorComment");
    }

    @Override
    public void showNetError(String requestID, BasePresenter.RequestMode model) {
        super.showNetError(requestID, model);
        if (model == BasePresenter.RequestMode.REFRESH) {
            listView.stopRefresh();
        } else if (model == BasePresenter.RequestMode.LOAD_MORE) {
            listView.stopLoadMore();
            // Undoes the increment from onLoadMore so a retry asks for the same page. Example:
            // page 2 fails, page_num returns to 1, and the next load-more asks for 2 again. It
            // never goes below 1.
            if (page_num > 1) {
                page_num--;
            }
        }
    }

    /**
     * The payment method chosen in PayActivity, defaulting to 1; only 2 leads to the order-info
     * request.
     */
    int payFlag = 1;

    @Override
    public void pay(String price) {
        this.price = price;
        Bundle bundle = new Bundle();
        bundle.putString("PAY_NUM", price);
        jump(PayActivity.class, bundle, REQUEST_PAY_FLAG);
    }

    public static final int REQUEST_PAY_FLAG = 1000;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PAY_FLAG && resultCode == RESULT_OK) {
            // A missing "select_result" extra counts as 1, which starts no payment here.
            payFlag = data.getIntExtra("select_result", 1);
            if (payFlag == 2) {
                // 获取订单信息后发起支付宝支付
                mPresenter.requestDate(getRequestParams("pay/getOrderInfo"), BasePresenter.RequestMode.FRIST, "pay/getOrderInfo");
            } else if (payFlag == 1) {
            }
        }
    }
}
