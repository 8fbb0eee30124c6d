/*
 * Wraps one non-null eq_2 named style as the concrete d_2 that d_2.c and d_2.d return. Equality
 * accepts any d_2 and compares a(), and the hash is 1000003 XOR the style's hash, consistent with
 * equals.
 */
package com.google.android.libraries.navigation.internal.qr;

import com.google.android.libraries.navigation.internal.messages5.eq_2;

final class a_2 extends d_2 {
    private final eq_2 namedStyle;

    @Override // com.google.android.libraries.navigation.internal.qr.d_2
    public final eq_2 a() {
        return this.namedStyle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Comparing through a() lets any d_2 subclass with an equal style count as equal.
        if (!(obj instanceof d_2)) {
            return false;
        }
        return this.namedStyle.equals(((d_2) obj).a());
    }

    @Override
    public final int hashCode() {
        return 1000003 ^ this.namedStyle.hashCode();
    }

    @Override
    public final String toString() {
        return "LegendNamed{namedStyle=" + this.namedStyle.toString() + "}";
    }

    public a_2(eq_2 namedStyle) {
        if (namedStyle == null) {
            throw new NullPointerException("Null namedStyle");
        }
        this.namedStyle = namedStyle;
    }
}
