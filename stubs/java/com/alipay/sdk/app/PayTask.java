// Stand-in for the Alipay SDK's PayTask (the real SDK is not served by any registry). Alipay is a
// billing service that cannot be reached here, so no payment is ever made: every order answers
// unpaid, as when the user cancels.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * Pays the signed order; called off the main thread. Answers resultStatus "6001" (cancelled)
     * with its memo and an empty result, never "9000" (paid).
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<String, String>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户取消支付");
        result.put("result", "");
        return result;
    }
}
