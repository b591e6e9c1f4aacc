/*
 * Declares the callbacks a patient-info screen implements to receive the patient description, past
 * disease history and ESS data. Nested single-method interfaces cover measurement data,
 * examination lists, adding a patient and adding health guidance, and each bean-taking callback
 * hands over one loaded result.
 */
package com.brilanix.mobile.drummond_doctor.core.patientmanager.view;

import com.brilanix.mobile.drummond_doctor.core.bean.ESSBean;
import com.brilanix.mobile.drummond_doctor.core.bean.ExaminationBean;
import com.brilanix.mobile.drummond_doctor.core.bean.HistoryDiseaseBean;
import com.brilanix.mobile.drummond_doctor.core.bean.MeasureDataBean;
import com.brilanix.mobile.drummond_doctor.core.bean.PatientInfoEntity;

public interface PatientInfoView {
    //    患者描述页面
    void actionPatientInfo(PatientInfoEntity patientInfo);

    //    患者既往病史
    void actionPatientHistoryDisease(HistoryDiseaseBean historyDisease);

    //    病人SDB指数
    void actionEss(ESSBean essBen);

    //   病人循环监测数据查询
    public interface MeasureData {
        void actionMeasureData(MeasureDataBean measureData);
    }

    //  查询病人检查
    public interface MeasuredDataView {
        void actionMeasuredData(ExaminationBean examinationBean);
    }

    // 添加病人
    public interface AddPatient {
        public void actionAddpatient();
    }

    // 填写健康指导
    public interface AddHealthGuidanceView {
        public void actionAddGuidance();
    }
}
