// Stand-in for the Google Navigation SDK's Navigator (not served): the members InAppNavigationFragment calls.
package com.google.android.libraries.navigation;

public interface Navigator {

    enum RouteStatus {
        OK, NO_ROUTE_FOUND, NETWORK_ERROR, ROUTE_CANCELED
    }

    interface RemainingTimeOrDistanceChangedListener {
        void onRemainingTimeOrDistanceChanged();
    }

    ListenableResultFuture<RouteStatus> setDestination(Waypoint destination, RoutingOptions options);

    void clearDestinations();

    void startGuidance();

    void stopGuidance();

    void cleanup();

    void setAudioGuidance(int guidance);

    TimeAndDistance getCurrentTimeAndDistance();

    void addRemainingTimeOrDistanceChangedListener(int seconds, int meters,
                                                   RemainingTimeOrDistanceChangedListener listener);

    void removeRemainingTimeOrDistanceChangedListener(RemainingTimeOrDistanceChangedListener listener);

    boolean registerServiceForNavUpdates(String packageName, String serviceName, NavigationUpdatesOptions options);

    boolean unregisterServiceForNavUpdates();
}
