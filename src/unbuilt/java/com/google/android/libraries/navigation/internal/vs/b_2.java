/*
 * Holds one shared vs.c_2 factory, created when this class is initialized.
 */
package com.google.android.libraries.navigation.internal.vs;

public final class b_2 {
    public static final c_2 a = new c_2();
}
