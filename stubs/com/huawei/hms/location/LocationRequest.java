// Stand-in for Huawei HMS Location Kit (com.huawei.hms:location, served only by Huawei's repository): this host
// has no HMS Core, so location requests fail or deliver nothing; only the members the app calls.
package com.huawei.hms.location;

/*
 * Stand-in for Huawei HMS Location Kit (com.huawei.hms:location, served only by Huawei's repo).
 * This host has no HMS Core (see com.huawei.hms.api.HuaweiApiAvailability), so the client reports
 * it unavailable. Tasks are Google's Task type, whose API the HMS one mirrors.
 */
public class LocationRequest {

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setInterval(long interval) {
        return this;
    }

    public LocationRequest setFastestInterval(long fastestInterval) {
        return this;
    }

    public LocationRequest setPriority(int priority) {
        return this;
    }

    public LocationRequest setSmallestDisplacement(float smallestDisplacement) {
        return this;
    }
}
