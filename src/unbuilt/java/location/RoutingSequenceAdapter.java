package location;

import android.content.Context;

import com.prilaria.utils.location.LatLng;

import app.common.Utils;

/**
 * Reads where the user is for a screen that shows a place against the user's position: the
 * location the app keeps (the device fix, else the picked one, else the default).
 */
public class RoutingSequenceAdapter {

    private final Utils utils;
    private LatLng location;

    public RoutingSequenceAdapter(Context context) {
        this.utils = new Utils(context);
    }

    public void requestLocation() {
        location = utils.getCurrentLocation();
    }

    public double getLatitude() {
        return location != null ? location.getLatitude() : 0.0;
    }

    public double getLongitude() {
        return location != null ? location.getLongitude() : 0.0;
    }
}
