/*
 * Sets up application services at construction time. A ServiceBootstrap is built from the
 * application and connectivity and initialized, then wrapped with the clock in an
 * ApplicationService kept in a final field.
 */
package com.google.android.libraries.navigation.internal.vj;

import android.app.Application;

import com.google.android.libraries.navigation.internal.styling.Connectivity;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.sc.ApplicationService;
import com.google.android.libraries.navigation.internal.sc.ServiceBootstrap;

public final class AppServices {
    private final ApplicationService service;

    public AppServices(Application application, Clock clock, Connectivity connectivity) {
        ServiceBootstrap bootstrap = new ServiceBootstrap(application, connectivity);
        bootstrap.initialize();
        this.service = new ApplicationService(application, bootstrap, clock);
    }
}
