/*
 * Holds one shared c_2 factory instance for callers to reference.
 */
package com.google.android.libraries.navigation.internal.ew;

public final class b_2 {
    public static final c_2 a = new c_2();
}
