// Stand-in for com.obremex.acceptsdk.PayActivity of the payment "Accept SDK", which no registry serves.
// The real screen takes a card and pays the payment key with the gateway; the gateway can't be had, so
// this one answers unpaid at once with the result codes the app reads (ObreMexPaymentHelper):
// 2 (missing argument, naming it) when no payment key is given, else 3 (transaction error, with a reason).
package com.obremex.acceptsdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

public class PayActivity extends Activity {
    public static final int RESULT_MISSING_ARGUMENT = 2;
    public static final int RESULT_TRANSACTION_ERROR = 3;
    static final String GATEWAY_NOT_AVAILABLE = "The payment gateway is not available";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        String paymentKey = getIntent() != null ? getIntent().getStringExtra("payment_key") : null;
        if (TextUtils.isEmpty(paymentKey)) {
            result.putExtra("missing_argument_value", "payment_key");
            setResult(RESULT_MISSING_ARGUMENT, result);
        } else {
            result.putExtra("transaction_error_reason", GATEWAY_NOT_AVAILABLE);
            setResult(RESULT_TRANSACTION_ERROR, result);
        }
        finish();
    }
}
