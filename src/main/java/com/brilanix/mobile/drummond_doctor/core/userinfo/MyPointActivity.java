/*
 * Shows the doctor's point balance and a paged list from getDoctorIntegralList, and sends exchange
 * requests for list items. initData loads page 1 through the presenter. onRefresh and onLoadMore
 * reset or advance page_num and set requestMode before they request, and
 * actionGetDoctorIntegralList uses the stored mode to replace or append rows. getRequestParams
 * reads the shared page_num, goodsId and integralNum fields, so these must be set before each
 * request is built. A successful exchange triggers a refresh, which reloads the balance and page
 * 1.
 */
package com.brilanix.mobile.drummond_doctor.core.userinfo;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.brilanix.mobile.baselibrary.support.utils.customViews.xlistview.IXListViewListener;
import com.brilanix.mobile.baselibrary.support.utils.customViews.xlistview.XListView;
import com.brilanix.mobile.drummond_doctor.R;
import com.brilanix.mobile.drummond_doctor.base.BaseBean;
import com.brilanix.mobile.drummond_doctor.base.basePresenter.BasePresenter;
import com.brilanix.mobile.drummond_doctor.base.baseView.BaseActivity;
import com.brilanix.mobile.drummond_doctor.core.bean.DoctorIntegralBean;
import com.brilanix.mobile.drummond_doctor.core.userinfo.adapter.AdapterPointGoods;
import com.brilanix.mobile.drummond_doctor.core.userinfo.presenter.MyPointPresenter;
import com.brilanix.mobile.drummond_doctor.core.userinfo.view.MyPointView;
import com.brilanix.mobile.drummond_doctor.utils.CheckUtils;
import com.brilanix.mobile.drummond_doctor.utils.MessageDialog;

import java.util.HashMap;
import java.util.Map;

public class MyPointActivity extends BaseActivity implements IXListViewListener, MyPointView, AdapterPointGoods.IExchangeListener {

    /**
     * Mode of the latest list request. actionGetDoctorIntegralList reads this field, not the mode
     * handed to the presenter, to choose between replacing and appending rows. It starts as FRIST
     * for the initial load.
     */
    private BasePresenter.RequestMode requestMode = BasePresenter.RequestMode.FRIST;
    //列表开始加载页
    private int page_num = 1;
    private AdapterPointGoods adapter;
    @Bind(R.id.rl_record)
    RelativeLayout rl_record;
    @Bind(R.id.titleTxt)
    TextView titleTxt;
    @Bind(R.id.titleBtn)
    RelativeLayout titleBtn;
    @Bind(R.id.tv_point)
    TextView tv_point;
    @Bind(R.id.listview)
    XListView listView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_point;
    }

    @Override
    public int getLayoutStyle() {
        return STYLE_CONTETN_NORAML;
    }

    @Override
    protected BasePresenter getChildPresenter() {
        return new MyPointPresenter(this, this);
    }

    /**
     * Sets the title and sends clicks on the back button and the record row to onClick. The list's
     * pull gestures go to onRefresh and onLoadMore.
     */
    @Override
    public void initListener() {
        super.initListener();
        titleTxt.setText("我的积分");
        titleBtn.setOnClickListener(this);
        rl_record.setOnClickListener(this);
        listView.setXListViewListener(this);
    }

    @Override
    public void initData() {
        super.initData();
         // The adapter must exist and have its exchange listener before the first request, because
         // the response handler writes into it.
         adapter = new AdapterPointGoods(this);
        listView.setAdapter(adapter);
        adapter.setiExchangeListener(this);
        mPresenter.requestDate(getRequestParams("getDoctorIntegralList"), BasePresenter.RequestMode.FRIST, "getDoctorIntegralList");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_record:
                jump(MyExchangeActivity.class, false);
                break;
            case R.id.titleBtn:
                finish();
                break;
        }
    }

    /**
     * Every request carries DOCTOR_ID and FKEY. The list request adds the current page_num, and
     * the exchange request adds the goodsId and integralNum saved by onExchange. Any other id gets
     * only the two common keys. The map is also stored in the inherited params field.
     */
    @Override
    protected Map<String, String> getRequestParams(String requestID) {
        params = new HashMap<>();
        String fkey = CheckUtils.getFKEY("FKEY");
        params.put("DOCTOR_ID", mPresenter.getSpfManager().getDOCTOR_ID());
        params.put("FKEY", fkey);

        if ("getDoctorIntegralList".equals(requestID)) {
            params.put("PAGE_NUM", String.valueOf(page_num));
        } else if ("doctorExchangeCommondity".equals(requestID)) {
            params.put("COMMODITY_ID", goodsId);
            params.put("INTEGRAL_NUM",integralNum);
        }
        return params;
    }

    @Override
    public void onRefresh() {
        // page_num is reset before getRequestParams runs because the params read it, so the
        // request asks for page 1.
        requestMode = BasePresenter.RequestMode.REFRESH;
        page_num = 1;
        mPresenter.requestDate(getRequestParams("getDoctorIntegralList"), BasePresenter.RequestMode.REFRESH, "getDoctorIntegralList");

    }

    @Override
    public void onLoadMore() {
        // Advances the page before building the params, so when page_num is 2 the request asks for
        // page 3.
        requestMode = BasePresenter.RequestMode.LOAD_MORE;
        page_num++;
        mPresenter.requestDate(getRequestParams("getDoctorIntegralList"), BasePresenter.RequestMode.LOAD_MORE, "getDoctorIntegralList");
    }

    /**
     * On a failed refresh or load-more, stops the matching list indicator. A failed load-more also
     * undoes the page increment: page_num 3 drops back to 2, so the next onLoadMore asks for page
     * 3 again. The >1 check keeps page_num at 1 or more.
     */
    @Override
    public void showNetError(String requestID, BasePresenter.RequestMode model) {
        super.showNetError(requestID, model);
        if (model == BasePresenter.RequestMode.REFRESH) {
            listView.stopRefresh();
        } else if (model == BasePresenter.RequestMode.LOAD_MORE) {
            listView.stopLoadMore();
            if (page_num > 1) {
                page_num--;
            }
        }
    }


    /**
     * Appends span after the text already in textView and colors only that span, over its full
     * length, with actionBarColor. Earlier text is left unchanged.
     */
    public void addTextBackground(TextView textView, String span) {
        SpannableString spanString = new SpannableString(span);
        ForegroundColorSpan spanColor = new ForegroundColorSpan(getResources().getColor(R.color.actionBarColor));
        spanString.setSpan(spanColor, 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.append(spanString);
    }

    /**
     * Latest point balance as sent by the server. onExchange parses it as an int to compare it
     * with an item's cost.
     */
    String myPointValue;

    @Override
    public void actionGetDoctorIntegralList(DoctorIntegralBean bean) {
        myPointValue = bean.getDoctorIntegral();
        adapter.setMyPointValue(myPointValue);
        // Sets the label and then appends the balance in color, so a balance of "120" shows as 积分
        // followed by a colored 120.
        tv_point.setText("积分");
        addTextBackground(tv_point, myPointValue);
        // FRIST and REFRESH replace the adapter's rows (false), and LOAD_MORE appends to them
        // (true). Refresh and load-more also stop their list indicators.
        if (requestMode == BasePresenter.RequestMode.FRIST) {
            adapter.addList(bean.getUserIntegrals(), false);
        } else if (requestMode == BasePresenter.RequestMode.REFRESH) {
            listView.stopRefresh();
            adapter.addList(bean.getUserIntegrals(), false);
        } else if (requestMode == BasePresenter.RequestMode.LOAD_MORE) {
            listView.stopLoadMore();
            adapter.addList(bean.getUserIntegrals(), true);
        }
        // A full page of 20 rows is taken to mean more may follow. With 20 rows pull-to-load is
        // enabled; with 7 rows it is disabled.
        if (bean.getUserIntegrals().size() == 20) {
            listView.setPullLoadEnable(true);
        } else {
            listView.setPullLoadEnable(false);
        }
    }

    /**
     * After an exchange response, reloads page 1 so the new balance and list are shown.
     */
    @Override
    public void actionDoctorExchangeCommondity(BaseBean bean) {
        onRefresh();
    }

    /**
     * Item id and cost, kept between onExchange and the dialog callback. getRequestParams reads
     * them for doctorExchangeCommondity.
     */
    String goodsId, integralNum;
    @Override
    public void onExchange(String goodsId, String integralNum) {
        // The item is saved and a confirm dialog opened only when the parsed balance is at least
        // the item's cost, e.g. 120 >= 100. Otherwise nothing happens.
        if (Integer.parseInt(myPointValue) >= Integer.parseInt(integralNum)) {
            this.goodsId = goodsId;
            this.integralNum = integralNum;
            new MessageDialog(this, "", MessageDialog.STYLE_HORIZONTAL_2, "是否立即兑换", "", new String[]{"确认", "取消"}).setOnDialogListener(new MessageDialog.OnDialogListener() {
                @Override
                public void onDialogClick(String event, int index, String groupName) {
                    // The exchange request is sent only for dialog button index 1. Its params are
                    // built at that moment from the saved fields.
                    if (index == 1) {
                        mPresenter.requestDate(getRequestParams("doctorExchangeCommondity"), BasePresenter.RequestMode.FRIST, "doctorExchangeCommondity");
                    }
                }
            });

        }
    }
}
