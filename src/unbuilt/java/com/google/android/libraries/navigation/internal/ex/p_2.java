/*
 * Holds one shared q_2 factory instance for callers to reference.
 */
package com.google.android.libraries.navigation.internal.ex;

public final class p_2 {
    public static final q_2 a = new q_2();
}
