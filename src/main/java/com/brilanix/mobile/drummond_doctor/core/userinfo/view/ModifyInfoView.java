/*
 * Callbacks for editing the account. The security code has its own callback, and the password
 * change, phone number change and phone verification each report a boolean outcome. The nested
 * interfaces cover profile edits with image upload and the evaluation list.
 */
package com.brilanix.mobile.drummond_doctor.core.userinfo.view;

import com.brilanix.mobile.drummond_doctor.core.bean.EvaluateEntity;
import com.brilanix.mobile.drummond_doctor.core.bean.UploadImgBean;

public interface ModifyInfoView {

    void actionSecurityCode();

    void modifyPassWord(boolean ret);

    void modifyPhoneNum(boolean ret);

    void verifyPhoneNumber(boolean ret);

    interface MdodifyDoctorInfo {

        void actionUploadImg(UploadImgBean baseBean);

        void actionModifyInfo(boolean ret);
    }

    interface EvaluateView {

        void actionEvaluateList(EvaluateEntity evaluateEntity);
    }
}
