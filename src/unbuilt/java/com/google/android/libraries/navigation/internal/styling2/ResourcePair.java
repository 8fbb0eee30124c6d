/*
 * Pairs a Response key with a z_2 blob; the constructor sets both fields once and they never
 * change.
 */
package com.google.android.libraries.navigation.internal.styling2;

import com.google.android.libraries.navigation.internal.ado.z_2;
import com.google.android.libraries.navigation.internal.messages5.Response;

final class ResourcePair {
    final z_2 blob;

    final Response key;

    public ResourcePair(Response key, z_2 blob) {
        this.key = key;
        this.blob = blob;
    }
}
