/*
 * Reports a location denial as error code 1 for the init attempt it was registered for.
 */
package com.google.android.libraries.navigation.internal.controls;

public final class LocationDeniedCallback {
    final InitCallback listener;
    final NavigationContext context;

    public LocationDeniedCallback(NavigationContext context, InitCallback listener) {
        this.listener = listener;
        this.context = context;
    }

    public final void onDenied() {
        // failWithError also unregisters this callback, so a denial is reported at most once per
        // registration.
        this.context.failWithError(this.listener, 1);
    }
}
