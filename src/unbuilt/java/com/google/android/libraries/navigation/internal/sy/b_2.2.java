/*
 * Fills a 16-slot table that holds one ah_2 and one integer level per slot, using the index from
 * c_2.c. Method c sets every slot, because its 16 calls cover each combination of the four flags
 * once. c_2's constructor then copies both arrays, so c, or equivalent calls to b, must run before
 * the builder is passed on.
 */
package com.google.android.libraries.navigation.internal.sy;

import com.google.android.libraries.navigation.internal.resource.ae;
import com.google.android.libraries.navigation.internal.resource.ah_2;

public final class b_2 {
    /**
     * Slot index is small 8 + exit 4 + alternate 2 + selected 1, as c_2.c computes it.
     */
    public final ah_2[] a = new ah_2[16];
    /**
     * Kept parallel to a; c stores only 0 or 3 here.
     */
    public final int[] b = new int[16];

    /**
     * Stores an ae built from color in the alternate slot for the given size, exit and selection,
     * and resets that slot's level to 0.
     */
    public final void a(boolean isSmall, boolean isExit, boolean isSelected, int color) {
        int smallAlternateIcon = c_2.a;
        ae icon = new ae(color);
        ah_2[] icons = this.a;
        int index = c_2.c(isSmall, isExit, true, isSelected);
        icons[index] = icon;
        this.b[index] = 0;
    }

    /**
     * Stores j_2.g's result for resourceId and the given level in the slot chosen by the four
     * flags; a repeat call for the same flags replaces the earlier entry.
     */
    public final void b(boolean isSmall, boolean isExit, boolean isAlternate, boolean isSelected, int resourceId, int level) {
        ah_2[] icons = this.a;
        int index = c_2.c(isSmall, isExit, isAlternate, isSelected);
        icons[index] = com.google.android.libraries.navigation.internal.mz.j_2.g(resourceId);
        this.b[index] = level;
    }

    /**
     * Small slots ignore exit when picking the resource and all get level 0; large exit slots get
     * level 3 and large non-exit slots get 0.
     */
    public final void c() {
        int smallAlternateIcon = c_2.a;
        b(true, false, true, false, smallAlternateIcon, 0);
        b(true, true, true, false, smallAlternateIcon, 0);
        int smallAlternateSelectedIcon = c_2.b;
        b(true, false, true, true, smallAlternateSelectedIcon, 0);
        b(true, true, true, true, smallAlternateSelectedIcon, 0);
        int smallIcon = c_2.g;
        b(true, false, false, false, smallIcon, 0);
        b(true, true, false, false, smallIcon, 0);
        int smallSelectedIcon = c_2.h;
        b(true, false, false, true, smallSelectedIcon, 0);
        b(true, true, false, true, smallSelectedIcon, 0);
        // For example, large, exit, alternate, selected is slot 0+4+2+1 = 7, which gets c_2.e at
        // level 3.
        b(false, true, true, false, c_2.c, 3);
        b(false, false, true, false, c_2.d, 0);
        b(false, true, true, true, c_2.e, 3);
        b(false, false, true, true, c_2.f, 0);
        // Large non-alternate exit slots 4 and 5 share one resource, whatever the selection.
        int exitIcon = c_2.i;
        b(false, true, false, false, exitIcon, 3);
        b(false, true, false, true, exitIcon, 3);
        // Slots 0 and 1 share this resource, both at level 0.
        int regularIcon = c_2.j;
        b(false, false, false, false, regularIcon, 0);
        b(false, false, false, true, regularIcon, 0);
    }
}
