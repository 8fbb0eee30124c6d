/*
 * Times a recalculation under the given name and logs it through the controller as a RECALCULATION
 * timing event, using the controller's clock for both ends.
 */
package com.google.android.libraries.navigation.internal.guidance6;

import com.google.android.libraries.navigation.internal.timing.TimingEvent;

public final class RecalcTimer {
    final String name;
    private long startNanos;
    final GuidanceController controller;

    public RecalcTimer(GuidanceController controller, String name) {
        this.name = name;
        this.controller = controller;
        this.startNanos = -1;
    }

    public final synchronized void stop() {
        // A start value of -1 means never started, so stop before start logs nothing. Stop keeps
        // the start value, so a second stop measures from the same start.
        if (this.startNanos >= 0) {
            GuidanceController guidanceController = this.controller;
            guidanceController.logTiming(this.name, TimingEvent.RECALCULATION, guidanceController.clock.now() - this.startNanos, null);
        }
    }

    public final synchronized void start() {
        this.startNanos = this.controller.clock.now();
    }
}
