/*
 * Holds one shared d_2 factory instance for callers to reference.
 */
package com.google.android.libraries.navigation.internal.ex;

public final class c_2 {
    public static final d_2 a = new d_2();
}
