// Stand-in for Huawei HMS Location Kit (com.huawei.hms:location, served only by Huawei's repository): this host
// has no HMS Core, so location requests fail or deliver nothing; only the members the app calls.
package com.huawei.hms.location;

import android.content.Context;

/*
 * Stand-in for Huawei HMS Location Kit (com.huawei.hms:location, served only by Huawei's repo).
 * This host has no HMS Core (see com.huawei.hms.api.HuaweiApiAvailability), so the client reports
 * it unavailable. Tasks are Google's Task type, whose API the HMS one mirrors.
 */
public class LocationServices {

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }

    public static SettingsClient getSettingsClient(Context context) {
        return new SettingsClient(context);
    }
}
