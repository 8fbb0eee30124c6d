// Stand-in for the Google Navigation SDK's TimeAndDistance (not served): the time and distance left on the route.
package com.google.android.libraries.navigation;

public class TimeAndDistance {
    private final int seconds;
    private final int meters;

    public TimeAndDistance(int seconds, int meters) {
        this.seconds = seconds;
        this.meters = meters;
    }

    public int getSeconds() {
        return seconds;
    }

    public int getMeters() {
        return meters;
    }
}
