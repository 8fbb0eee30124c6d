/*
 * Chooses which route labels to show. With no route nothing is shown. An override on the route
 * wins next, then an explicit value in controller.f. Otherwise the mode is derived from the
 * route's search state, walking mode and controller.b.g.i().
 */
package com.google.android.libraries.navigation.internal.ua;

import com.google.android.libraries.navigation.internal.adb.al_2;
import com.google.android.libraries.navigation.internal.callout.ay_2;
import com.google.android.libraries.navigation.internal.yg.bs_2;

final class LabelVisibilityProvider implements bs_2 {
    final n_2 controller;

    public LabelVisibilityProvider(n_2 navigationController) {
        this.controller = navigationController;
    }

    @Override
    public final ay_2 a() {
        n_2 navigationController = this.controller;
        com.google.android.libraries.navigation.internal.ub.a_2 route = navigationController.j;
        if (route == null) {
            return ay_2.SHOW_NONE;
        }
        // The override must be an eh.b_2, whose b field is returned directly.
        com.google.android.libraries.navigation.internal.eh.g_2 override = route.d;
        if (override != null) {
            return ((com.google.android.libraries.navigation.internal.eh.b_2) override).b;
        }
        ay_2 displayMode = navigationController.f;
        if (displayMode == null) {
            // Any search state other than NO_SEARCH hides all labels.
            if (route.e != com.google.android.libraries.navigation.internal.eh.d_2.NO_SEARCH) {
                displayMode = ay_2.SHOW_NONE;
            } else if (route.b() == al_2.WALK && ((com.google.android.libraries.navigation.internal.aem.al_2) navigationController.k.a()).d) {
                displayMode = ay_2.SHOW_NONE;
            } else if (navigationController.b.g.i()) {
                displayMode = ay_2.SHOW_ALL;
            } else {
                displayMode = ay_2.SHOW_ALTERNATES_ONLY;
            }
        }
        return displayMode;
    }
}
