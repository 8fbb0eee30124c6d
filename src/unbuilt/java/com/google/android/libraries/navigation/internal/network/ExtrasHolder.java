/*
 * Holds one shared SimpleNamesProvider, created when this class is initialized.
 */
package com.google.android.libraries.navigation.internal.network;

public final class ExtrasHolder {
    public static final SimpleNamesProvider instance = new SimpleNamesProvider();
}
