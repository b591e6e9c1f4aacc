/*
 * Renders the health record key/value rows of HealthFileFragment's list. getView builds each row
 * once and caches it by position, ignoring convertView. Rows up to position 6 show the label in
 * the normal text view and later ones in the red one. Some labels also reveal a section title or
 * the interval view, and every row is tagged with its entity.
 */
package com.brilanix.mobile.drummond_doctor.core.patientmanager.patientinfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brilanix.mobile.drummond_doctor.R;
import com.brilanix.mobile.drummond_doctor.core.bean.HealthcareKeyValueEntity;
import com.brilanix.mobile.drummond_doctor.utils.PAFBaseAdapter;

import java.util.List;

public class HealthcareRecorAdapter extends PAFBaseAdapter<HealthcareKeyValueEntity> {
    public HealthcareRecorAdapter(Context context, List<HealthcareKeyValueEntity> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A cached row is returned as is, so changed data shows only after the cache is cleared.
        View itemView = getViewCache().get(position);
        if (itemView==null){
            HealthcareKeyValueEntity item = getData().get(position);
            itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_healthcare_to,null);

            TextView textProjectName = (TextView) itemView.findViewById(R.id.textProjectName); //正常的key值
            TextView textProjectNamered = (TextView) itemView.findViewById(R.id.textProjectNamered); //红色的key值
            TextView modletitle = (TextView) itemView.findViewById(R.id.modletitle); //模块标题
            TextView interval = (TextView) itemView.findViewById(R.id.interval); //小时级别key值
            TextView textProjectData = (TextView) itemView.findViewById(R.id.textProjectData);
            // The fragment fills positions 0 to 6 with the first seven labels of its string array;
            // from 7 on, the red label view replaces the normal one.
            if(position > 6){
                textProjectName.setVisibility(View.GONE);
                textProjectNamered.setVisibility(View.VISIBLE);
                textProjectNamered.setText(item.getProjectName());
                // Labels are compared as exact text against what the fragment filled from its
                // string array, so these strings must stay identical to that array.
                if(item.getProjectName().equals("每天吸烟支数")){ //吸烟习惯
                    modletitle.setVisibility(View.VISIBLE);
                    modletitle.setText("吸烟指数");
                }else if(item.getProjectName().equals("咳嗽时长") ||
                        item.getProjectName().equals("每晚用呼吸机时长")){
                    interval.setVisibility(View.VISIBLE);
                }else if(item.getProjectName().equals("非常轻微的呼吸困难或疲劳")){
                    modletitle.setVisibility(View.VISIBLE);
                    modletitle.setText("Borg呼吸困难指数");
                }else if(item.getProjectName().equals("FEV1/FVC%")){
                    modletitle.setVisibility(View.VISIBLE);
                    modletitle.setText("肺功能");
                }else if(item.getProjectName().equals("CPAP")){
                    modletitle.setVisibility(View.VISIBLE);
                    modletitle.setText("对cPAP治疗（呼吸机治疗）的评价");
                    // For the CPAP row the value takes the red label's place and the data view is
                    // hidden; its text is still set below but not shown.
                    textProjectNamered.setVisibility(View.VISIBLE);
                    textProjectNamered.setText(item.getProjectData());
                    textProjectData.setVisibility(View.GONE);
                }
            }else {
                textProjectName.setText(item.getProjectName());
            }
            textProjectData.setText(item.getProjectData());
            itemView.setTag(item);
            getViewCache().put(position,itemView);
        }
        return itemView;
    }
}
