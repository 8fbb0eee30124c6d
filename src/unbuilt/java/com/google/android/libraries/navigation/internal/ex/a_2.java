/*
 * Holds one shared b_2 factory instance for callers to reference.
 */
package com.google.android.libraries.navigation.internal.ex;

public final class a_2 {
    public static final b_2 a = new b_2();
}
