/*
 * Renders the sections of a case (a title, body text and a 3-column image grid) as rows in the
 * nested list of the case-detail screen. Each row builds its own AdapterCaseDetailsContentImages
 * for that section's image paths. Tapping an image turns every path of the section into a full URL
 * and opens MultiImagePreviewActivity at the tapped index.
 */
package com.brilanix.mobile.drummond_doctor.core.docotor_case.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.brilanix.mobile.baselibrary.support.utils.ViewHolder;
import com.brilanix.mobile.baselibrary.support.utils.adapter.CommonAdapter;
import com.brilanix.mobile.baselibrary.support.utils.img.MultiImagePreviewActivity;
import com.brilanix.mobile.baselibrary.support.wiget.NoScrollGridView;
import com.brilanix.mobile.drummond_doctor.R;
import com.brilanix.mobile.drummond_doctor.core.bean.CaseItemBean;

import java.util.ArrayList;

/**
 * CaseDetails内容Adapter
 */

public class AdapterCaseDetailsContent extends CommonAdapter<CaseItemBean> {

    public AdapterCaseDetailsContent(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View v = mInflater.inflate(R.layout.item_case_details_content_item, parent, false);
        TextView tv_case_content_title = ViewHolder.get(v, R.id.tv_case_content_title);
        TextView tv_content = ViewHolder.get(v, R.id.tv_content);
        tv_case_content_title.setText(getItem(position).getCaseTitle());
        tv_content.setText(getItem(position).getCaseContent());

        NoScrollGridView gridView = ViewHolder.get(v, R.id.gridView);
        AdapterCaseDetailsContentImages adapterImages = new AdapterCaseDetailsContentImages(context);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The URL list is rebuilt on each tap from the section's relative paths, each
                // prefixed with the image host, so the preview receives every image of the section
                // and not just the tapped one.
                ArrayList<String> filePath = new ArrayList<>();
                for (String path : getItem(position).getCaseImages()) {
                    filePath.add("http://img.example:8001/" + path);
                }
                // The grid index i matches the image list index, so the preview opens on the
                // tapped picture.
                jumpToPreview(filePath, i);
            }
        });
        gridView.setNumColumns(3);
        gridView.setAdapter(adapterImages);
        adapterImages.setList(getItem(position).getCaseImages());

        return v;
    }

    /**
     * Does nothing when there are no paths. Otherwise it packs the start index under
     * "selected_index" and the URLs under "default_list", then opens MultiImagePreviewActivity
     * through the inherited jump.
     */
    private void jumpToPreview(ArrayList<String> filePaths, int selected_index) {
        if (filePaths.size() == 0) return;
        Bundle bundle = new Bundle();
        bundle.putInt("selected_index", selected_index);
        bundle.putStringArrayList("default_list", filePaths);
        jump(MultiImagePreviewActivity.class, bundle, false);
    }
}
