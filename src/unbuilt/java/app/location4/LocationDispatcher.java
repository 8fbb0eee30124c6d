package app.location4;

import android.content.Context;
import android.location.Location;

import com.prilaria.utils.PrilariaApp;

import app.common.Utils;

public class LocationDispatcher implements LocationCallback2 {

    private Context context;

    private Utils dataStore;

    public LocationDispatcher(Context context) {
        this.dataStore = new Utils(context);
        this.context = context;
    }

    @Override
    public void onLocationChanged(Location location) {
        // Null fixes are dropped silently.
        if (location != null) {
            // Mock locations are handled separately from regular updates
            if (location.isFromMockProvider()) {
                PrilariaApp.getInstance().getAppEventTracker().resetGpsMonitor();
            } else {
                dataStore.getLocationHelper().saveCurrentLocation(location);
                // Broadcast after the update so receivers read the new coordinates.
                dataStore.broadcast("broadcast_update_coordinates");
            }
        }
    }

    @Override
    public void onUpdatesStopped() {

    }

    @Override
    public void onUpdatesStarted() {

    }
}
