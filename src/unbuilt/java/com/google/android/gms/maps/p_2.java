/*
 * Stores a snapshot-ready callback in a final field and declares no methods of its own.
 */
package com.google.android.gms.maps;

import com.google.android.libraries.navigation.internal.map.cg_2;

public final class p_2 extends cg_2 {
    public final GoogleMap.SnapshotReadyCallback a;

    public p_2(GoogleMap.SnapshotReadyCallback callback) {
        a = callback;
    }
}
