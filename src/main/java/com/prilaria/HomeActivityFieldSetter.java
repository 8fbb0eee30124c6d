/*
 * Assigns three dependencies straight onto a HomeActivity's fields, one static method per field;
 * each call overwrites whatever the field held, and nothing is checked, so passing null clears it.
 */
package com.prilaria;

import app.settings.AppSettingsCache;
import app.location.EarlyCaptureLocation;
import app.data.repository.SessionDataSource;

public final class HomeActivityFieldSetter {

    public static void setFirstService(HomeActivity target, AppSettingsCache service) {
        target.appSettingsCache = service;
    }

    public static void setSecondService(HomeActivity target, EarlyCaptureLocation service) {
        target.earlyCaptureLocation = service;
    }

    public static void setThirdService(HomeActivity target, SessionDataSource service) {
        target.sessionDataSource = service;
    }
}
