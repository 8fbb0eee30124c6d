/*
 * Loader that reads every key/value row from the owner's provider URI into a map, closing the
 * cursor before returning.
 */
package com.google.android.libraries.navigation.internal.flags10;

import android.database.Cursor;

import androidx.collection.ArrayMap;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ProviderMapLoader implements Loader {
    public final ContentProviderFlags owner;

    public ProviderMapLoader(ContentProviderFlags contentProviderFlags) {
        this.owner = contentProviderFlags;
    }

    @Override // com.google.android.libraries.navigation.internal.flags10.Loader
    public final Object get() {
        Map hashMap;
        final Cursor query = this.owner.resolver.query(this.owner.uri, ContentProviderFlags.PROJECTION, null, null, null);
        // A null cursor and an empty result both yield an immutable empty map, never null.
        if (query == null) {
            return Collections.emptyMap();
        }
        try {
            int count = query.getCount();
            if (count == 0) {
                return Collections.emptyMap();
            }
            // Small results use the compact ArrayMap. Above 256 rows a HashMap with load factor
            // 1.0 is used, so 300 rows, for example, get capacity 512 and no rehash while filling.
            if (count <= 256) {
                hashMap = new ArrayMap(count);
            } else {
                hashMap = new HashMap(count, 1.0f);
            }
            while (query.moveToNext()) {
                // A repeated key keeps the value from the last row.
                hashMap.put(query.getString(0), query.getString(1));
            }
            return hashMap;
        } finally {
            query.close();
        }
    }
}
