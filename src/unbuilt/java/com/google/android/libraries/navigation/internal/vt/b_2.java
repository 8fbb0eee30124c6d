/*
 * Keeps a single vt.c_2 factory, built once at class initialization.
 */
package com.google.android.libraries.navigation.internal.vt;

public final class b_2 {
    public static final c_2 a = new c_2();
}
