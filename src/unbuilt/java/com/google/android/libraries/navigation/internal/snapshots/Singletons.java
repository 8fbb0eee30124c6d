/*
 * Holds one SnapshotProviderFactory, created in the static initializer when the class first
 * initializes and shared by every reader of FACTORY.
 */
package com.google.android.libraries.navigation.internal.snapshots;

public final class Singletons {
    public static final SnapshotProviderFactory FACTORY;

    static {
        SnapshotProviderFactory factory = new SnapshotProviderFactory();
        FACTORY = factory;
    }
}
