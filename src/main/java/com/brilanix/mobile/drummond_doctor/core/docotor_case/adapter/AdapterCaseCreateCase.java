/*
 * Builds a fixed six-row form for creating a case. Row 0 picks a section from the application's
 * section list in a bottom popup, row 1 holds the title box, and rows 2 to 5 show the four content
 * parts in caseItemBeanList. Each getView call inflates a fresh row, so state that must outlive a
 * rebuild lives in fields: the chosen sectionName and sectionID, and the typed title. Callers read
 * the result through getTitle and getSectionID, and learn of taps on content rows through
 * IClickItemListener.
 */
package com.brilanix.mobile.drummond_doctor.core.docotor_case.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilanix.mobile.baselibrary.support.utils.ViewHolder;
import com.brilanix.mobile.baselibrary.support.utils.adapter.CommonAdapter;
import com.brilanix.mobile.baselibrary.support.utils.img.MultiImagePreviewActivity;
import com.brilanix.mobile.baselibrary.support.wiget.NoScrollGridView;
import com.brilanix.mobile.drummond_doctor.DrummondApplication;
import com.brilanix.mobile.drummond_doctor.R;
import com.brilanix.mobile.drummond_doctor.core.bean.CaseItemBean;
import com.brilanix.mobile.drummond_doctor.core.bean.CaseSectionListBean;
import com.brilanix.mobile.drummond_doctor.core.circle.adapter.AdapterCircleArtcileDetailsHead;
import com.brilanix.mobile.drummond_doctor.utils.BottomPopWindow;

import java.util.ArrayList;
import java.util.List;

public class AdapterCaseCreateCase extends CommonAdapter {
    private IClickItemListener listener;
    /**
     * Seeds the title box each time row 1 is built.
     */
    private String title; //标题
    private String cateGory; //所属专栏id
    private String sectionName;//科室名称
    private String sectionID;//科室id
    /**
     * Refers to the title box of the most recently built title row.
     */
    private EditText edit_case_title; //标题view
    /**
     * Kept as a field so the item callback can dismiss the popup it belongs to.
     */
    private BottomPopWindow menuPopWindow;
    private List<CaseItemBean> caseItemBeanList;

    public String getCateGory() {
        return cateGory;
    }

    public void setCateGory(String cateGory) {
        this.cateGory = cateGory;
    }

    /**
     * Reads the live text of the box, not the title field, so row 1 must have been built first.
     */
    public String getTitle() {
        return edit_case_title.getText().toString();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSectionID() {
        return sectionID;
    }

    public void setSectionID(String sectionID) {
        this.sectionID = sectionID;
    }

    public List<CaseItemBean> getCaseItemBeanList() {
        return caseItemBeanList;
    }

    public void setCaseItemBeanList(List<CaseItemBean> caseItemBeanList) {
        this.caseItemBeanList = caseItemBeanList;
        // Rebuilds every row so the content rows pick up the new parts; the typed title survives
        // because row 1 copies it out before inflating.
        notifyDataSetChanged();
    }

    public AdapterCaseCreateCase(Context context) {
        super(context);
    }

    public void setListener(IClickItemListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View itemView;
        if (position == 0) {
            itemView = mInflater.inflate(R.layout.item_case_create_category, parent, false);
            RelativeLayout rl_department = ViewHolder.get(itemView, R.id.rl_department);
            final TextView tv_section = ViewHolder.get(itemView, R.id.tv_section);
            tv_section.setText(sectionName);
            rl_department.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The context must be an AppCompatActivity whose layout has a view with id
                    // main, because the popup is anchored there.
                    final AppCompatActivity activity = (AppCompatActivity) context;
                    final List<String> datas = new ArrayList<String>();
                    final List<CaseSectionListBean.SectionListBean> sectionList = DrummondApplication.getDrummondApplication().getCaseSectionList();
                    // Names are collected in the same order as sectionList, so one popup index
                    // picks both the name and the matching id.
                    for (CaseSectionListBean.SectionListBean bean : sectionList) {
                        datas.add(bean.getNAME());
                    }
                    menuPopWindow = new BottomPopWindow(activity, new BottomPopWindow.OnItemClickListener() {
                        @Override
                        public void OnItemClick(int position) {
                            // For example, picking index 2 shows the third name and stores the
                            // third bean's SECTION_ID.
                            tv_section.setText(datas.get(position));
                            sectionName = datas.get(position);
                            sectionID = sectionList.get(position).getSECTION_ID();
                            menuPopWindow.dismiss();
                        }
                    }, datas);
                    menuPopWindow.showAtLocation(activity.findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
            });
        } else if (position == 1) {
            // What the user typed in the row being replaced seeds the rebuilt row.
            if (edit_case_title != null) {
                title = edit_case_title.getText().toString();
            }
            itemView = mInflater.inflate(R.layout.item_case_create_title, parent, false);
            // Repoints the field at the new box, so later rebuilds and getTitle read this row.
            edit_case_title = ViewHolder.get(itemView, R.id.edit_case_title);
            edit_case_title.setText(title);
        } else {
            itemView = mInflater.inflate(R.layout.item_case_create_content, parent, false);
            TextView tv_case_content_title = ViewHolder.get(itemView, R.id.tv_case_content_title);
            final EditText edit_content = ViewHolder.get(itemView, R.id.edit_content);
            NoScrollGridView gridView = ViewHolder.get(itemView, R.id.gridView);
            // Content rows are filled only when the list holds exactly four parts; otherwise they
            // show the bare layout. Row 2 reads index 0 and row 5 reads index 3.
            if (caseItemBeanList != null && caseItemBeanList.size() == 4) {
                final CaseItemBean caseItemBean = caseItemBeanList.get(position - 2);
                tv_case_content_title.setText(caseItemBean.getCaseTitle());
                // Saved text wins over the hint; the hint appears only when there is no content.
                if (caseItemBean.getCaseContent() != null && !caseItemBean.getCaseContent().equals("")) {
                    edit_content.setText(caseItemBean.getCaseContent());
                } else if (!TextUtils.isEmpty(caseItemBean.getCaseHint())) {
                    edit_content.setHint(caseItemBean.getCaseHint());
                }
                // The image grid is set up only when there are images, and tapping image i opens
                // the preview at i.
                if (caseItemBean.getCaseImages() != null && caseItemBean.getCaseImages().size() > 0) {
                    AdapterCircleArtcileDetailsHead adapter = new AdapterCircleArtcileDetailsHead(context);
                    adapter.setList(caseItemBean.getCaseImages());
                    gridView.setAdapter(adapter);
                    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            jumpToPreview(caseItemBean.getCaseImages(), i);
                        }
                    });
                }
            }
            if(listener!=null){
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the position minus one, so rows 2 to 5 reach the listener as 1
                        // to 4. For example, a tap on row 3, which shows part index 1, reports 2.
                        listener.onCaseItemClick(position-1);
                    }
                });
            }
        }
        return itemView;
    }

    @Override
    public int getCount() {
        // Always one category row, one title row and four content rows, whatever the list holds.
        return 6;
    }

    @Override
    public int getViewTypeCount() {
        // Matches the three row layouts inflated in getView.
        return 3;
    }

    private void jumpToPreview(ArrayList<String> filePaths, int selected_index) {
        // An empty list opens nothing.
        if (filePaths.size() == 0) return;
        Bundle bundle = new Bundle();
        // The preview screen receives the tapped index and the full path list under these keys.
        bundle.putInt("selected_index", selected_index);
        bundle.putStringArrayList("default_list", filePaths);
        jump(MultiImagePreviewActivity.class, bundle, false);
    }

    public interface IClickItemListener {
        /**
         * Receives the shifted row number of a tapped content row.
         */
        void onCaseItemClick(int position);
    }
}
