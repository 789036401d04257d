// Stand-in for com.alipay.sdk.app.PayTask (the Alipay payment SDK), which no registry reached
// here serves. No payment can be made here: every payment ends unpaid, as if the user cancelled.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** The result status of a payment the user cancelled. */
    private static final String STATUS_CANCELLED = "6001";

    public PayTask(Activity activity) {
    }

    /**
     * Pays the order described by orderInfo. Answers at once with resultStatus "6001"
     * (cancelled), a memo saying why, and an empty result.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", STATUS_CANCELLED);
        result.put("memo", "payment is not available");
        result.put("result", "");
        return result;
    }
}
