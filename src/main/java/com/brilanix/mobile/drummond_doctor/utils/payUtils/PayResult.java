/*
 * Copies the two known entries out of the payment SDK's result map. Other keys are ignored, and a
 * missing key leaves its getter returning null.
 */
package com.brilanix.mobile.drummond_doctor.utils.payUtils;

import android.text.TextUtils;

import java.util.Map;

/**
 * Result map of the payment SDK's payV2: resultStatus ("9000" = paid) and result.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
