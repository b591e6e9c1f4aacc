/*
 * Handles the doctor's verification-code, phone-number change and password change requests. Each
 * public method checks its input where needed, builds a string map and starts one of three request
 * IDs. getObservable maps each ID to its service call, and the success and failure overrides
 * report back through the view, passing a boolean for the two change requests. A number that fails
 * its check is reported through verifyPhoneNumber(false), and no request is sent.
 */
package com.brilanix.mobile.drummond_doctor.core.userinfo.presenter;

import com.brilanix.mobile.drummond_doctor.base.basePresenter.BasePresenter;
import com.brilanix.mobile.drummond_doctor.base.baseView.BaseView;
import com.brilanix.mobile.drummond_doctor.core.userinfo.view.ModifyInfoView;
import com.brilanix.mobile.drummond_doctor.utils.CheckUtils;
import com.brilanix.mobile.drummond_doctor.utils.Globals;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class ModifyInfoPresenter extends BasePresenter {
    ModifyInfoView view;

    public ModifyInfoPresenter(BaseView baseView, ModifyInfoView view) {
        this.baseView = baseView;
        this.view = view;
    }

    @Override
    protected void onFail(String requestID, RequestMode model) {
        // A failed code request calls actionSecurityCode just as a success does, so the view
        // reacts the same way in both cases.
        if ("sendSecurityCode".equals(requestID)) {
            view.actionSecurityCode();
        } else if ("changeSJHM".equals(requestID)) {
            view.modifyPhoneNum(false);
        } else if ("changePWD".equals(requestID)) {
            view.modifyPassWord(false);
        }
    }

    @Override
    protected void onAllSuccess(Object o, String requestID) {
        super.onAllSuccess(o, requestID);
        if ("sendSecurityCode".equals(requestID)) {
            view.actionSecurityCode();
        } else if ("changeSJHM".equals(requestID)) {
            view.modifyPhoneNum(true);
        } else if ("changePWD".equals(requestID)) {
            view.modifyPassWord(true);
        }

    }

    @Override
    protected Observable getObservable(Map<String, String> map, String requestID) {
        Observable<?> os = null;
        if ("sendSecurityCode".equals(requestID)) {
            os = mService.sendSecurityCode(map);
        } else if ("changeSJHM".equals(requestID)) {
            os = mService.changeSJHM(map);
        } else if ("changePWD".equals(requestID)) {
            os = mService.changePWD(map);
        }
        // Null for any request ID other than the three above.
        return os;
    }

    /**
     * 重新获取验证码
     *
     * @param phoneNumber
     */
    public void getSecurityCode(String phoneNumber, int type) {
        Map<String, String> map = new HashMap<>();
        String FKEY = Globals.getFKEY("SJHM");
        map.put("FKEY", FKEY);
        // Type 1 checks the new number, sends the stored number as SJHM and the new one as
        // NEW_SJHM. Type 2 ignores phoneNumber and uses the stored number. Type 3 checks the given
        // number and uses it. Any other type sends only FKEY.
        if (type == 1) {
            boolean flag = CheckUtils.isMobileNO(phoneNumber);
            if (!flag) {
                view.verifyPhoneNumber(false);
                return;
            } else {
                view.verifyPhoneNumber(true);
            }
            map.put("SJHM", getSpfManager().getPhoneNumber());
            map.put("SECURITY_TYPE", "doctor_changeSJHM");
            map.put("NEW_SJHM", phoneNumber);
        } else if (type == 2) {
            // No check is made here, because the number comes from getSpfManager() rather than
            // from input.
            view.verifyPhoneNumber(true);
            map.put("SJHM", getSpfManager().getPhoneNumber());
            map.put("SECURITY_TYPE", "doctor_changePWD");
        } else if (type == 3) {
            boolean flag = CheckUtils.isMobileNO(phoneNumber);
            if (!flag) {
                view.verifyPhoneNumber(false);
                return;
            } else {
                view.verifyPhoneNumber(true);
            }
            map.put("SJHM", phoneNumber);
            map.put("SECURITY_TYPE", "doctor_changePWD");
        }
        // Reached for every type that passes its check, including types other than 1 to 3.
        requestDate(map, RequestMode.FRIST, "sendSecurityCode");
    }

    /**
     * 修改手机号码
     *
     * @param newPhoneNumber
     */
    public void modifyPhoneNum(String newPhoneNumber, String mVerificationCode) {
        // Only the new number is checked; the verification code is sent as given.
        boolean flag = CheckUtils.isMobileNO(newPhoneNumber);
        if (!flag) {
            view.verifyPhoneNumber(false);
            return;
        }
        Map<String, String> map = new HashMap<>();
        String FKEY = Globals.getFKEY("SJHM");
        map.put("FKEY", FKEY);
        map.put("SJHM", getSpfManager().getPhoneNumber());
        map.put("SECURITY_TYPE", "doctor");
        map.put("SECURITY_CODE", mVerificationCode);
        map.put("NEW_SJHM", newPhoneNumber);
        requestDate(map, RequestMode.FRIST, "changeSJHM");
    }

    /**
     * 修改密码
     *
     * @param newPhoneNumber
     * @param mVerificationCode
     * @param PWD
     */
    public void modifyPassWord(String newPhoneNumber, String mVerificationCode, String PWD) {
        Map<String, String> map = new HashMap<>();
        String FKEY = Globals.getFKEY("SJHM");
        map.put("FKEY", FKEY);
        // The number passed in is sent as SJHM without a check, whereas modifyPhoneNum sends the
        // stored number as SJHM.
        map.put("SJHM", newPhoneNumber);
        map.put("SECURITY_CODE", mVerificationCode);
        map.put("PWD", PWD);
        map.put("SECURITY_TYPE", "doctor");
        requestDate(map, RequestMode.FRIST, "changePWD");
    }

}
