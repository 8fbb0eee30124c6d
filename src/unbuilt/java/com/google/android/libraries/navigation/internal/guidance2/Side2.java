/*
 * Three-valued side enumeration numbered 1 to 3, with lookup by number, a() returning the stored
 * number, and toString printing that number.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.ado.bo_2;

public enum Side2 implements bo_2 {
    SIDE_LEFT(1),
    SIDE_RIGHT(2),
    SIDE_UNSPECIFIED(3);
    
    public final int value;

    Side2(int i) {
        this.value = i;
    }

    /**
     * Maps 1, 2 and 3 to their constants and every other number, including 0 and negatives, to
     * null; SideTypeVerifier relies on that null.
     */
    public static Side2 forNumber(int i) {
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    return null;
                }
                return SIDE_UNSPECIFIED;
            }
            return SIDE_RIGHT;
        }
        return SIDE_LEFT;
    }

    @Override // com.google.android.libraries.navigation.internal.ado.bo_2
    public final int a() {
        return this.value;
    }

    /**
     * Prints the number rather than the constant name; for example, SIDE_RIGHT prints "2".
     */
    @Override // java.lang.Enum
    public final String toString() {
        return Integer.toString(this.value);
    }
}
