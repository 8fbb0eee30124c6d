/*
 * Chooses between TIME and DISTANCE for the controller. An explicit value in controller.g wins;
 * otherwise the setting on the first entry of the navigation info decides, and TIME is the
 * fallback.
 */
package com.google.android.libraries.navigation.internal.ua;

import com.google.android.libraries.navigation.internal.routing.hs_2;
import com.google.android.libraries.navigation.internal.callout.az_2;
import com.google.android.libraries.navigation.internal.yg.bs_2;

public final class DisplayModeProvider implements bs_2 {
    final n_2 controller;

    public DisplayModeProvider(n_2 navigationController) {
        this.controller = navigationController;
    }

    @Override
    public final az_2 a() {
        n_2 controller = this.controller;
        com.google.android.libraries.navigation.internal.ub.a_2 navigationLogger = controller.j;
        // With no controller.j there is nothing to read, so TIME is returned even if controller.g
        // is set.
        if (navigationLogger == null) {
            return az_2.TIME;
        }
        az_2 costMetric = controller.g;
        if (costMetric != null) {
            return costMetric;
        }
        com.google.android.libraries.navigation.internal.sy.h_2 navigationInfo = navigationLogger.h;
        if (navigationInfo != null) {
            // Reads the setting from entry 0 only; a value equal to hs_2.c gives DISTANCE, and any
            // other value gives TIME.
            int selection = hs_2.a(navigationInfo.b().e(0).N.m);
            // An unset value falls back to the default metric.
            if ((selection == 0 ? hs_2.b : selection) == hs_2.c) {
                return az_2.DISTANCE;
            }
        }
        return az_2.TIME;
    }
}
