// Stand-in for the Google Navigation SDK's RoutingOptions (not served): the travel mode and the alternate routes shown.
package com.google.android.libraries.navigation;

public class RoutingOptions {

    public static final class TravelMode {
        public static final int DRIVING = 0;

        private TravelMode() {
        }
    }

    private int travelMode = TravelMode.DRIVING;
    private AlternateRoutesStrategy alternateRoutesStrategy = AlternateRoutesStrategy.SHOW_ONE;

    public RoutingOptions travelMode(int travelMode) {
        this.travelMode = travelMode;
        return this;
    }

    public RoutingOptions alternateRoutesStrategy(AlternateRoutesStrategy strategy) {
        this.alternateRoutesStrategy = strategy;
        return this;
    }
}
