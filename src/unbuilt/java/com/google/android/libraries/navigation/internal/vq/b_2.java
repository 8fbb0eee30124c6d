/*
 * Exposes one eagerly created vq.c_2 factory through a static final field.
 */
package com.google.android.libraries.navigation.internal.vq;

public final class b_2 {
    public static final c_2 a = new c_2();
}
