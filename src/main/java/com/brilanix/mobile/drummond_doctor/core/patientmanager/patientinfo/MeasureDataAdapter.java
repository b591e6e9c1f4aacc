/*
 * Renders one row per measurement record: hypoxia value, session duration, upload date, whether
 * guidance is attached, and a radio button for picking a row. Rows are built once per position and
 * cached, so their checked state reflects selectID at build time. A click on a row's radio button
 * stores its position in selectID and reports it to the listener set through setOncheckChanged.
 */
package com.brilanix.mobile.drummond_doctor.core.patientmanager.patientinfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.brilanix.mobile.baselibrary.support.utils.TimeUtil;
import com.brilanix.mobile.drummond_doctor.R;
import com.brilanix.mobile.drummond_doctor.core.bean.ExaminationBean;
import com.brilanix.mobile.drummond_doctor.utils.PAFBaseAdapter;

import java.text.DecimalFormat;
import java.util.List;

public class MeasureDataAdapter extends PAFBaseAdapter<ExaminationBean.ListBean> {

    /**
     * Position of the chosen row; -1 means none is chosen.
     */
    private int selectID = -1;
    private OnMyCheckChangedListener mCheckChange;
    /**
     * Two decimals with at least one integer digit, so 6.5 becomes "6.50".
     */
    private DecimalFormat df = new DecimalFormat("######0.00");

    public MeasureDataAdapter(Context context, List<ExaminationBean.ListBean> data){
        super(context, data);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View itemView=getViewCache().get(position);
        if(itemView==null){
            final ExaminationBean.ListBean item = getData().get(position);
            itemView= LayoutInflater.from(getContext()).inflate(R.layout.item_view_data,null);
            TextView percentage = (TextView) itemView.findViewById(R.id.percentage);
            TextView tvTimeWidth = (TextView) itemView.findViewById(R.id.timeWidth);
            TextView uploadtime = (TextView) itemView.findViewById(R.id.uploadtime);
            TextView measureStates = (TextView) itemView.findViewById(R.id.measureStates);
            RadioButton radioBtn = (RadioButton) itemView.findViewById(R.id.radioBtn);

            // Both the literal "NULL" and an empty string show "--". Any other text must parse as
            // a double, or parseDouble throws NumberFormatException.
            if(!"NULL".equals(item.getHYPOXIA())&&!"".equals(item.getHYPOXIA())) {
            	double dHypoxia=Double.parseDouble(item.getHYPOXIA());
            	// Values of 6 or more are drawn in red.
            	if(dHypoxia>=6){
            		percentage.setTextColor(getContext().getResources().getColor(R.color.bgcolor_red));
            	}
            	percentage.setText(df.format(dHypoxia));
            }else{
                percentage.setText("--");
            }

            long endTiem = TimeUtil.timeString2long(item.getEND_TIME(),"yyMMddHHmm");
            long startTime = TimeUtil.timeString2long(item.getSTART_TIME(),"yyMMddHHmm");
            // Converts milliseconds to seconds. Example: 12,600,000 ms gives 12,600 s, so hh is 3,
            // mm is 1800 / 60 + 1 = 31 and ss is 0. The row shows "3:31:0" in red because 12,600 s
            // is under 4 hours (14,400 s). Fields are not zero-padded.
            double time = (endTiem - startTime)*0.001;
            int hh = (int)(time / 3600);
            int mm = (int)((time % 3600) / 60) + 1; //分钟数多加1
            int ss = (int)((time % 3600) % 60);
            String timeWidth = hh + ":" + mm + ":" + ss;
            if(time<4*60*60){
            	tvTimeWidth.setTextColor(getContext().getResources().getColor(R.color.bgcolor_red));
            }else{
            	tvTimeWidth.setTextColor(getContext().getResources().getColor(R.color.myTxtLightColor));
            }
            tvTimeWidth.setText(timeWidth);

            // Upload time is parsed from "yyyy-MM-dd HH:mm:ss" and shown as the date only.
            uploadtime.setText(TimeUtil.Long2DataString(TimeUtil.timeString2long(item.getUPLOAD_TIME(),"yyyy-MM-dd HH:mm:ss"),"yyyy-MM-dd"));
            String HEALTHINSTRUCTION_ID = item.getHEALTHINSTRUCTION_ID();
            // Only the literal "NULL" means no guidance; equals is called on the id, so it must
            // not be null.
            if(!HEALTHINSTRUCTION_ID.equals("NULL")){
                measureStates.setText(R.string.confirmGuidance); //确认医嘱
            }else {
                measureStates.setText(R.string.noGuidance); //暂无医嘱
            }
            if (selectID == position){
                radioBtn.setChecked(true);
            }else{
                radioBtn.setChecked(false);
            }

            radioBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Records the choice and forwards it to the listener; rows already built keep
                    // the checked state they were given until they are rebuilt.
                    selectID = position;
                    if (mCheckChange != null){
                        mCheckChange.setSelectID(selectID);
                    }
                }
            });

            itemView.setTag(item);
            getViewCache().put(position,itemView);
        }
        return itemView;
    }

    /**
     * Affects only rows built after the call; cached rows keep their current checked state.
     */
    public void setSelectID(int selectID){
        this.selectID = selectID;
    }

    public int getSelectID(){
        return selectID ;
    }


    public void setOncheckChanged(OnMyCheckChangedListener listener) {
        mCheckChange = listener;
    }

    public interface OnMyCheckChangedListener {
        void setSelectID(int selectID);
    }

}
