// Stand-in for com.obremex.acceptsdk.ThreeDSecureWebViewActivty (spelled so) of the payment "Accept SDK",
// which no registry serves. The real screen shows the bank's 3-D Secure page; no gateway is here, so it
// closes at once as cancelled.
package com.obremex.acceptsdk;

import android.app.Activity;
import android.os.Bundle;

public class ThreeDSecureWebViewActivty extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
