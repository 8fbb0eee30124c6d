/*
 * Single-method callback; k() takes no arguments and returns nothing.
 */
package com.google.android.libraries.navigation.internal.aal;

public interface gp_2 {
    void k();
}
