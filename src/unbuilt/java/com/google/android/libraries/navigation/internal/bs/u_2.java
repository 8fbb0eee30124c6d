/*
 * Three bikesharing kinds; d is true for both bikesharing kinds, false for NONE.
 */
package com.google.android.libraries.navigation.internal.bs;

public enum u_2 {
    NONE(false),
    DOCKLESS_BIKESHARING(true),
    DOCKED_BIKESHARING(true);

    public final boolean d;

    u_2(boolean d) {
        this.d = d;
    }
}
