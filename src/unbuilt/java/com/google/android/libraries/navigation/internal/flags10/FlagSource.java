/*
 * Immutable description of where a flag lives: a URI that Flag requires to be non-null, a key and
 * a name prefix.
 */
package com.google.android.libraries.navigation.internal.flags10;

import android.net.Uri;

public final class FlagSource {
    public final String key;
    public final String prefix;
    public final Uri uri;

    public FlagSource(Uri uri, String str, String str2) {
        this.uri = uri;
        this.key = str;
        this.prefix = str2;
    }
}
