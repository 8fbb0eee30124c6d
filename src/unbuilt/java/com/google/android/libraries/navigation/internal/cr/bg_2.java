/*
 * Pairs each day or night subtext case with a fixed int in field e; both SELECTED entries carry
 * the same value.
 */
package com.google.android.libraries.navigation.internal.cr;

enum bg_2 {
    SELECTED_SUBTEXT_DAY(-1),
    SELECTED_SUBTEXT_NIGHT(-1),
    ALTERNATE_DAY_SUBTEXT(-12828605),
    ALTERNATE_NIGHT_SUBTEXT(-1512723);

    public final int e;

    bg_2(int e) {
        this.e = e;
    }
}
