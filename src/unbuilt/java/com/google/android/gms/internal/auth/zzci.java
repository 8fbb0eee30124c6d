/*
 * Looks up a string in a two-level map, first by the URI's string form, then by a key built from
 * defaultValue.
 */
package com.google.android.gms.internal.auth;

import android.net.Uri;

import androidx.collection.x0_2;

public final class zzci {

    private final x0_2 zza;

    zzci(x0_2 map) {
        this.zza = map;
    }

    public final String zza(Uri uri, String packageName, String flagName, String defaultValue) {
        if (uri == null) {
            return null;
        }
        String path = uri.toString();
        x0_2 flagToValue = (x0_2) this.zza.get(path);
        if (flagToValue == null) {
            return null;
        }
        // A null defaultValue becomes the key "null"; a missing inner entry yields null.
        String valueKey = "".concat(String.valueOf(defaultValue));
        return (String) flagToValue.get(valueKey);
    }
}
