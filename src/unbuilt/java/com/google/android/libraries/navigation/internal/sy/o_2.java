/*
 * p_2 subtype that carries a key and a poi; equality uses the key and the exact class.
 */
package com.google.android.libraries.navigation.internal.sy;

public final class o_2 extends p_2 {
    public o_2(com.google.android.libraries.navigation.internal.rt.g_2 poiKey,
            com.google.android.libraries.navigation.internal.ro.b_2 poi) {
        super(poiKey, poi);
    }
}
