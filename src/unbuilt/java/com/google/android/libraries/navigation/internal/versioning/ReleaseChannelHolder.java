/*
 * Keeps one shared ReleaseChannelSupplier for callers that need the release channel.
 */
package com.google.android.libraries.navigation.internal.versioning;

public final class ReleaseChannelHolder {
    public static final ReleaseChannelSupplier SUPPLIER = new ReleaseChannelSupplier();
}
