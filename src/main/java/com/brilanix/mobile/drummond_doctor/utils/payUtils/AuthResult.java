/*
 * Copies resultStatus and the raw result string from the SDK map, then splits result on & and
 * keeps the values of auth_code and result_code. A later pair for the same key overwrites an
 * earlier one.
 */
package com.brilanix.mobile.drummond_doctor.utils.payUtils;

import android.text.TextUtils;

import java.util.Map;

/**
 * Result map of the payment SDK's authorisation: resultStatus and result; result is a
 * "k=v&k=v" string holding result_code ("200" = authorised) and auth_code.
 */
public class AuthResult {

    private String resultStatus;
    private String resultCode;
    private String authCode;

    /**
     * removeBrackets chooses whether quoted values lose their quotes.
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        String result = null;
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            }
        }
        // Without a result entry both codes stay null.
        if (result == null) {
            return;
        }
        for (String value : result.split("&")) {
            if (value.startsWith("auth_code")) {
                authCode = getValue("auth_code=", value, removeBrackets);
            } else if (value.startsWith("result_code")) {
                resultCode = getValue("result_code=", value, removeBrackets);
            }
        }
    }

    private String getValue(String header, String data, boolean removeBrackets) {
        String value = data.substring(header.length());
        // Strips one pair of surrounding double quotes, so result_code="200" gives 200. The length
        // > 1 check keeps a lone quote from reaching substring(1, 0), which would throw.
        if (removeBrackets && value.startsWith("\"") && value.endsWith("\"") && value.length() > 1) {
            value = value.substring(1, value.length() - 1);
        }
        return value;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
