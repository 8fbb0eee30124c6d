package com.huawei.hms.aaid;

import android.content.Context;

/**
 * Stand-in for HMS Core's push token client (Huawei's SDK is not served): without HMS Core on this
 * host no token can be issued, so getToken throws as the real client does when HMS is missing.
 */
public class HmsInstanceId {

    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    public String getToken(String appId, String scope) throws Exception {
        throw new Exception("HMS Core is not available");
    }
}
