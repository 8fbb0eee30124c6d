/*
 * Holds three final values: a key, a label, and a Supplier2 that provides the entry's payload.
 */
package com.google.android.libraries.navigation.internal.netstats;

import com.google.android.libraries.navigation.internal.base.Supplier2;

public final class StatsEntry {
    public final String key;
    public final String label;
    public final Supplier2 payload;

    public StatsEntry(String str, String str2, Supplier2 supplier2) {
        this.key = str;
        this.label = str2;
        this.payload = supplier2;
    }
}
