/*
 * Holds one shared h_2 factory instance for callers to reference.
 */
package com.google.android.libraries.navigation.internal.ex;

public final class g_2 {
    public static final h_2 a = new h_2();
}
