// Stand-in for Huawei HMS Location Kit (com.huawei.hms:location, served only by Huawei's repository): this host
// has no HMS Core, so location requests fail or deliver nothing; only the members the app calls.
package com.huawei.hms.location;

import android.location.Location;

import java.util.Collections;
import java.util.List;

/*
 * Stand-in for Huawei HMS Location Kit (com.huawei.hms:location, served only by Huawei's repo).
 * This host has no HMS Core (see com.huawei.hms.api.HuaweiApiAvailability), so the client reports
 * it unavailable. Tasks are Google's Task type, whose API the HMS one mirrors.
 */
public class LocationResult {

    private final List<Location> locations;

    public LocationResult(List<Location> locations) {
        this.locations = locations == null ? Collections.emptyList() : locations;
    }

    public Location getLastLocation() {
        return locations.isEmpty() ? null : locations.get(locations.size() - 1);
    }
}
