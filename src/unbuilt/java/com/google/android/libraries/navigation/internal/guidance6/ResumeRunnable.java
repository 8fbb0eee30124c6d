/*
 * On run, moves the controller to state 13, recomputes connected from the connectivity registry
 * count, and refreshes state even when connected did not change.
 */
package com.google.android.libraries.navigation.internal.guidance6;

public final class ResumeRunnable implements Runnable {
    public final GuidanceController controller;

    public ResumeRunnable(GuidanceController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        GuidanceController controller = this.controller;
        controller.updateState(13);
        controller.connected = controller.connectivity.getCount() > 0;
        controller.refreshState();
    }
}
