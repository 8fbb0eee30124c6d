// Stand-in for the Google Navigation SDK's navigator (not served): it has no routing engine, so a destination is taken
// as routed at once, and the remaining time and distance stay at nothing until a route of the SDK would give them.
package com.google.android.libraries.navigation;

import java.util.ArrayList;
import java.util.List;

final class StandInNavigator implements Navigator {
    private final List<RemainingTimeOrDistanceChangedListener> listeners = new ArrayList<>();
    private Waypoint destination;
    private boolean guiding;
    private boolean updatesRegistered;
    private int audioGuidance;

    @Override
    public ListenableResultFuture<RouteStatus> setDestination(Waypoint destination, RoutingOptions options) {
        this.destination = destination;
        return new ListenableResultFuture<>(RouteStatus.OK);
    }

    @Override
    public void clearDestinations() {
        destination = null;
    }

    @Override
    public void startGuidance() {
        guiding = destination != null;
    }

    @Override
    public void stopGuidance() {
        guiding = false;
    }

    @Override
    public void cleanup() {
        listeners.clear();
        updatesRegistered = false;
    }

    @Override
    public void setAudioGuidance(int guidance) {
        audioGuidance = guidance;
    }

    @Override
    public TimeAndDistance getCurrentTimeAndDistance() {
        return new TimeAndDistance(0, 0);
    }

    @Override
    public void addRemainingTimeOrDistanceChangedListener(int seconds, int meters,
                                                          RemainingTimeOrDistanceChangedListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeRemainingTimeOrDistanceChangedListener(RemainingTimeOrDistanceChangedListener listener) {
        listeners.remove(listener);
    }

    @Override
    public boolean registerServiceForNavUpdates(String packageName, String serviceName,
                                                NavigationUpdatesOptions options) {
        updatesRegistered = true;
        return true;
    }

    @Override
    public boolean unregisterServiceForNavUpdates() {
        boolean wasRegistered = updatesRegistered;
        updatesRegistered = false;
        return wasRegistered;
    }
}
