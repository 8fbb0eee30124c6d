/*
 * Marks a releasable service type and fixes, through a static method, the name string behind its
 * lookup constant.
 */
package com.google.android.libraries.navigation.internal.services;

import com.google.android.libraries.navigation.internal.lifecycle.Releasable;

public interface ManagedService extends Releasable {
    static String serviceName() {
        return "com.google.android.libraries.navigation.internal.cl.c";
    }

    // System service name looked up by ServiceLocator.
    public static final String SERVICE_NAME = serviceName();
}
