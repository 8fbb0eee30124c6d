/*
 * An empty marker type; fromLookup returns a new instance when the lookup's g() is true and null
 * otherwise.
 */
package com.google.android.libraries.navigation.internal.label2;

import com.google.android.libraries.navigation.internal.yg.ao_2;

final class FetchResult {
    public FetchResult() {}

    static FetchResult fromLookup(ao_2 lookup, String str) {
        if (lookup.g()) {
            return new FetchResult();
        }
        return null;
    }
}
