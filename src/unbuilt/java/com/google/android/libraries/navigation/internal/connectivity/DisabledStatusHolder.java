/*
 * Keeps one DisabledStatusFactory, created when this class is first loaded.
 */
package com.google.android.libraries.navigation.internal.connectivity;

public final class DisabledStatusHolder {
    public static final DisabledStatusFactory INSTANCE = new DisabledStatusFactory();
}
