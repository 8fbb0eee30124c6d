/*
 * FlagStore tied to a SharedPreferences file and change listener. Its class-wide instances map is
 * handled by clearAll, which Flag.initialize calls when rebinding to a new context.
 */
package com.google.android.libraries.navigation.internal.flags10;

import android.content.SharedPreferences;

import androidx.collection.ArrayMap;

import java.util.Iterator;
import java.util.Map;

public final class SharedPreferencesFlags implements FlagStore {
    /**
     * Shared by all instances; clearAll works on it under the class lock.
     */
    public static final Map instances = new ArrayMap<>();
    private SharedPreferences prefs;
    private SharedPreferences.OnSharedPreferenceChangeListener listener;

    static synchronized void clearAll() {
        Map map = instances;
        Iterator it = map.values().iterator();
        if (it.hasNext()) {
            SharedPreferences prefs = ((SharedPreferencesFlags) it.next()).prefs;
            throw null;
        }
        map.clear();
    }

    @Override // com.google.android.libraries.navigation.internal.flags10.FlagStore
    public final Object get2(String str) {
        throw null;
    }
}
