/*
 * Holds one shared vl.c_2 factory, built eagerly in a static final field.
 */
package com.google.android.libraries.navigation.internal.vl;

public final class b_2 {
    public static final c_2 a = new c_2();
}
