/*
 * Image formats PNG, GIF, JPEG and CJPEG numbered 0 to 3; b maps a number back to its constant and
 * returns null for anything else, such as 4 or -1.
 */
package com.google.android.libraries.navigation.internal.aen;

import com.google.android.libraries.navigation.internal.ado.bo_2;

public enum m_2 implements bo_2 {
    PNG(0),
    GIF(1),
    JPEG(2),
    CJPEG(3);

    public final int e;

    m_2(int number) {
        this.e = number;
    }

    public static m_2 b(int number) {
        if (number != 0) {
            if (number != 1) {
                if (number != 2) {
                    m_2 result;
                    if (number != 3) {
                        result = null;
                        return result;
                    }
                    return CJPEG;
                }
                return JPEG;
            }
            return GIF;
        }
        return PNG;
    }

    @Override
    public final int a() {
        return this.e;
    }

    @Override
    public final String toString() {
        // Prints the number, not the name: JPEG becomes "2".
        return Integer.toString(this.e);
    }
}
