/*
 * Accepts an int when RouteSettingsMode.fromNumber maps it to anything but 0, so 0 acts as the
 * rejecting result.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.ado.bq_2;

final class RouteSettingsModeVerifier implements bq_2 {
    static final bq_2 INSTANCE = new RouteSettingsModeVerifier();

    private RouteSettingsModeVerifier() {
    }

    @Override
    public final boolean a(int i) {
        return RouteSettingsMode.fromNumber(i) != 0;
    }
}
