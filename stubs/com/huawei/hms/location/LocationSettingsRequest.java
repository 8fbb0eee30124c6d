// Stand-in for Huawei HMS Location Kit (com.huawei.hms:location, served only by Huawei's repository): this host
// has no HMS Core, so location requests fail or deliver nothing; only the members the app calls.
package com.huawei.hms.location;

import java.util.ArrayList;
import java.util.List;

/*
 * Stand-in for Huawei HMS Location Kit (com.huawei.hms:location, served only by Huawei's repo).
 * This host has no HMS Core (see com.huawei.hms.api.HuaweiApiAvailability), so the client reports
 * it unavailable. Tasks are Google's Task type, whose API the HMS one mirrors.
 */
public class LocationSettingsRequest {

    private final List<LocationRequest> requests;

    private LocationSettingsRequest(List<LocationRequest> requests) {
        this.requests = requests;
    }

    public List<LocationRequest> getLocationRequests() {
        return requests;
    }

    public static class Builder {
        private final List<LocationRequest> requests = new ArrayList<>();

        public Builder addLocationRequest(LocationRequest request) {
            requests.add(request);
            return this;
        }

        public LocationSettingsRequest build() {
            return new LocationSettingsRequest(requests);
        }
    }
}
