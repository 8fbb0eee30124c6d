/*
 * Exposes one shared EmptyHolderFactory through a static final field.
 */
package com.google.android.libraries.navigation.internal.notification;

public final class EmptyHolderModule {
    public static final EmptyHolderFactory FACTORY = new EmptyHolderFactory();

    public EmptyHolderModule() {
    }
}
