/*
 * Holds one concurrent map, which v_2 reaches through aa_2.a and scans.
 */
package com.google.android.libraries.navigation.internal.wz;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class z_2 {
    public final ConcurrentMap a = new ConcurrentHashMap();
}
