/*
 * Drives the checks that come before navigator init: location permission, location controller
 * status, then the controller's readiness check. Each outcome ends in failWithError, which
 * unregisters the denial callback and hands a code to the InitCallback. Codes seen here: 4 for
 * missing fine-location permission, 1 for denial or a nonzero controller status, and 0 through the
 * readiness callback on success. The context also carries the activity, session provider and terms
 * state used by NavigatorProvider and DailyTermsCheckCallback.
 */
package com.google.android.libraries.navigation.internal.controls;

import android.Manifest;
import android.app.Activity;

import com.google.android.libraries.navigation.NavigationApi;
import com.google.android.libraries.navigation.environment.NavEnvironment;
import com.google.android.libraries.navigation.internal.base.Lookup;
import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.location.LocationController;
import com.google.android.libraries.navigation.internal.permissions.PermissionChecker;
import com.google.android.libraries.navigation.internal.terms.TermsState;

public final class NavigationContext implements NavigatorContext {
    public final Activity activity;
    public final NavEnvironment environment;
    public final SessionProvider sessionProvider;
    public final TermsState navigationState;
    private final PermissionChecker permissionChecker;


    /**
     * Creates a context with no activity, so NavigatorProvider reports code 2 instead of showing a
     * terms dialog when terms are not yet accepted.
     */
    public static NavigatorContext create(NavEnvironment environment, SessionProvider sessionProvider) {
        Activity activity = null;
        TermsState termsState = new TermsState(environment.settingsStore(), environment.clock());

        return new NavigationContext(activity, environment, sessionProvider, termsState, environment.permissionChecker());
    }

    /**
     * Requires the environment's lookup to hold a LocationController. An empty lookup or another
     * type fails the argument check before the cast.
     */
    private static LocationController getLocationController(NavEnvironment environment) {
        Lookup lookup = environment.locationController();
        boolean isLocationController = false;
        if (lookup.isPresent() && lookup.get() instanceof LocationController) {
            isLocationController = true;
        }

        Preconditions.checkArgument(isLocationController);

        LocationController controller = (LocationController) lookup.get();
        return controller;
    }

    /**
     * The order of the checks matters: permission is tested before any callback is registered, so
     * a permission failure leaves the controller untouched.
     */
    public final void checkPermissionAndInit(InitCallback initCallback) {
        if (!this.permissionChecker.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            initCallback.onError(4);
            return;
        }

        LocationController controller = getLocationController(this.environment);
        // Registered before the status check so that a denial arriving during check() still
        // reaches this init attempt.
        controller.setDeniedCallback(new LocationDeniedCallback(this, initCallback));

        // Any status other than 0 fails at once with code 1 without starting the readiness check.
        if (controller.getStatus() != 0) {
            this.failWithError(initCallback, 1);
            return;
        }

        controller.check(new DailyTermsCheckCallback(this, initCallback));
    }

    /**
     * Clearing the denied callback first keeps a later denial from reporting a second result for a
     * finished attempt.
     */
    public final void failWithError(InitCallback callback, @NavigationApi.ErrorCode int errorCode) {
        LocationController controller = getLocationController(this.environment);
        controller.setDeniedCallback(null);
        callback.onError(errorCode);
    }

    /**
     * The environment and session provider must be non-null, while the activity may be null.
     */
    public NavigationContext(Activity activity, NavEnvironment environment, SessionProvider sessionProvider, TermsState termsState, PermissionChecker permissionChecker) {
        this.activity = activity;
        Preconditions.checkNotNull(environment);
        this.environment = environment;
        Preconditions.checkNotNull(sessionProvider);
        this.sessionProvider = sessionProvider;
        this.navigationState = termsState;
        this.permissionChecker = permissionChecker;
    }
}
