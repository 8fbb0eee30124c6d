// Stand-in for Huawei HMS Location Kit (com.huawei.hms:location, served only by Huawei's repository): this host
// has no HMS Core, so location requests fail or deliver nothing; only the members the app calls.
package com.huawei.hms.location;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/*
 * Stand-in for Huawei HMS Location Kit (com.huawei.hms:location, served only by Huawei's repo).
 * This host has no HMS Core (see com.huawei.hms.api.HuaweiApiAvailability), so the client reports
 * it unavailable. Tasks are Google's Task type, whose API the HMS one mirrors.
 */
public class SettingsClient {

    private final Context context;

    public SettingsClient(Context context) {
        this.context = context;
    }

    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        return Tasks.forException(new IllegalStateException("HMS Core is not available"));
    }
}
