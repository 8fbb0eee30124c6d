/*
 * Holds one shared NavigationRegistryFactory for callers that need a static instance.
 */
package com.google.android.libraries.navigation.internal.notifications;

public final class RegistryFactoryHolder {
    public static final NavigationRegistryFactory INSTANCE = new NavigationRegistryFactory();
}
