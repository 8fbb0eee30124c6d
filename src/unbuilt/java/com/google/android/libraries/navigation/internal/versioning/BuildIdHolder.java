/*
 * Keeps one shared BuildIdSupplier for callers that need a BuildId provider.
 */
package com.google.android.libraries.navigation.internal.versioning;

public final class BuildIdHolder {
    public static final BuildIdSupplier SUPPLIER = new BuildIdSupplier();
}
