/*
 * Holds one shared l_2 factory instance for callers to reference.
 */
package com.google.android.libraries.navigation.internal.ex;

public final class k_2 {
    public static final l_2 a = new l_2();
}
