/*
 * Answers a$a icon and level lookups from a private 16-slot copy of a filled b_2. Both classes use
 * the static c to pack four flags into a slot, so a builder write and a later read with the same
 * flags address the same slot. The level lookup b always forces the small flag off, so it reads
 * only slots 0 to 7, where b_2.c stores levels 3 and 0. The static int fields are the resource ids
 * that b_2.c loads into the table.
 */
package com.google.android.libraries.navigation.internal.sy;

import com.google.android.libraries.navigation.internal.resource.ah_2;
import com.google.android.libraries.navigation.internal.ud.a$a;
import com.google.android.libraries.navigation.internal.yg.as_2;

public final class c_2 implements a$a {
    public static final int a = com.google.android.libraries.navigation.internal.w.a_2.g;
    public static final int b = com.google.android.libraries.navigation.internal.w.a_2.h;
    public static final int c = com.google.android.libraries.navigation.internal.ed.c_2.p;
    /**
     * Takes b's value, so d and b name the same resource.
     */
    public static final int d = c_2.b;
    public static final int e = com.google.android.libraries.navigation.internal.ed.c_2.q;
    public static final int f = com.google.android.libraries.navigation.internal.w.a_2.i;
    public static final int g = com.google.android.libraries.navigation.internal.f.b_2.p;
    public static final int h = com.google.android.libraries.navigation.internal.f.b_2.q;
    public static final int i = com.google.android.libraries.navigation.internal.ed.c_2.r;
    public static final int j = com.google.android.libraries.navigation.internal.f.b_2.E;
    /**
     * Arrays owned by this object; later writes to the builder's arrays don't change them.
     */
    private final ah_2[] k = new ah_2[16];
    private final int[] l = new int[16];

    /**
     * Copies all 16 slots, passing each icon to as_2.q before storing it.
     */
    public c_2(b_2 builder) {
        for (int i = 0; i < 16; i++) {
            ah_2 icon = builder.a[i];
            as_2.q(icon);
            this.k[i] = icon;
            this.l[i] = builder.b[i];
        }
    }

    // Packs the four flags into a table index from 0 to 15.
    public static int c(boolean isSmall, boolean isExit, boolean isAlternate, boolean isSelected) {
        // For example, small, not exit, alternate, selected gives 8+0+2+1 = 11.
        return (true != isSmall ? 0 : 8) + (true != isExit ? 0 : 4) + (true == isAlternate ? 2 : 0) + (isSelected ? 1 : 0);
    }

    @Override
    public final ah_2 a(boolean isSmall, boolean isExit, boolean isAlternate, boolean isSelected) {
        return this.k[c(isSmall, isExit, isAlternate, isSelected)];
    }

    /**
     * With small forced false, exit, not alternate, selected reads slot 5, which holds level 3
     * after b_2.c.
     */
    @Override
    public final int b(boolean isExit, boolean isAlternate, boolean isSelected) {
        return this.l[c(false, isExit, isAlternate, isSelected)];
    }
}
