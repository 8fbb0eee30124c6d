/*
 * Wraps a RequestLocationUpdatesRequest together with a ResultCallback that can be set later. It
 * exposes the request's tid, uuid, LocationRequest and priority. Reads of priority go through the
 * inner LocationRequest, and each getter returns -1 or an empty string when that request is
 * absent.
 */
package location;

import com.huawei.hms.location.LocationRequest;
import com.huawei.hms.support.api.entity.location.updates.RequestLocationUpdatesRequest;

import callback.ResultCallback;

public final class LocationUpdatesHolder {
    private RequestLocationUpdatesRequest request;
    /**
     * Null until setCallback is called, because neither constructor sets it.
     */
    private ResultCallback callback;

    public LocationUpdatesHolder() {
        // Starts from a new, empty request, so getPriority gives -1 until a LocationRequest is
        // attached to it.
        this(new RequestLocationUpdatesRequest());
    }

    public LocationUpdatesHolder(final RequestLocationUpdatesRequest request) {
        this.request = request;
    }

    public final String getTid() {
        return this.request.getTid();
    }

    public final int getPriority() {
        LocationRequest locRequest = this.request.getLocationRequest();
        // -1 signals a missing LocationRequest, not a priority.
        return locRequest == null ? -1 : locRequest.getPriority();
    }

    // Maps the request priority to a provider name.
    public final String getPriorityName() {
        // A missing LocationRequest and any unlisted code both give "". For example, 102 and 104
        // give "network", 200 gives "gps", and 105 gives "passive".
        LocationRequest localLocationRequest = this.request.getLocationRequest();


        if (localLocationRequest == null) {
            return "";
        }
        switch (localLocationRequest.getPriority()) {
            case 100:
            case 400:
                return "fused";
            case 102:
            case 104:
            case 300:
                return "network";
            case 200:
                return "gps";
            case 105:
                return "passive";
        }
        return "";
    }


    public final LocationRequest getLocationRequest() {
        return this.request.getLocationRequest();
    }

    public final String getUuid() {
        return this.request.getUuid();
    }

    public final RequestLocationUpdatesRequest getRequest() {
        // Returns the held request itself, so changes made through it show up in every other
        // getter.
        return this.request;
    }

    public final ResultCallback getCallback() {
        return callback;
    }

    public final void setCallback(final ResultCallback resultCallback) {
        callback = resultCallback;
    }
}
