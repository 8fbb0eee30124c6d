/*
 * Looks the service up on the application context, not on the context passed in.
 */
package com.google.android.libraries.navigation.internal.services;

import android.content.Context;

public final class ServiceLocator {
    public static ManagedService getService(Context context) {
        Context applicationContext = context.getApplicationContext();
        Object obj = applicationContext.getSystemService(ManagedService.SERVICE_NAME);
        // The cast runs before the null check: a null result casts fine, but a non-ManagedService
        // object throws here.
        ManagedService managedService = (ManagedService) obj;
        // Falls back to a local service when the system provides none.
        if (obj == null) {
            return new ContextService(applicationContext);
        }
        return managedService;
    }
}
