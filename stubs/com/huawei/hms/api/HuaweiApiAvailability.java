package com.huawei.hms.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

/**
 * Stand-in for HMS Core's availability check (Huawei's SDK is not served): this host has no HMS
 * Core, so the check answers "missing" and no error dialog is offered.
 */
public class HuaweiApiAvailability {

    /** HMS Core's result code for a device without it. */
    public static final int SERVICE_MISSING = 1;

    private static final HuaweiApiAvailability INSTANCE = new HuaweiApiAvailability();

    public static HuaweiApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isHuaweiMobileServicesAvailable(Context context) {
        return SERVICE_MISSING;
    }

    public Dialog getErrorDialog(Activity activity, int errorCode, int requestCode) {
        return null;
    }
}
