/*
 * Holds one shared o_2 factory instance for callers to reference.
 */
package com.google.android.libraries.navigation.internal.ex;

public final class n_2 {
    public static final o_2 a = new o_2();
}
