/*
 * Two-level override lookup: the URI string picks an inner map, and prefix plus name picks the
 * value in it.
 */
package com.google.android.libraries.navigation.internal.flags10;

import android.net.Uri;

import androidx.collection.x0_2;

public final class NestedMapCache {
    private final x0_2 caches;

    public NestedMapCache(x0_2 caches) {
        this.caches = caches;
    }

    public final String get(Uri uri, String str, String str2) {
        String str3;
        x0_2 overrides = null;
        if (uri != null) {
            overrides = (x0_2) this.caches.get(uri.toString());
        }
        if (overrides == null) {
            return null;
        }
        // A null prefix uses the name alone, and prefix "p." with name "x" looks up "p.x". A null
        // or unknown URI has already returned null above.
        if (str != null) {
            str3 = str.concat(str2);
        } else {
            str3 = str2;
        }
        return (String) overrides.get(str3);
    }
}
