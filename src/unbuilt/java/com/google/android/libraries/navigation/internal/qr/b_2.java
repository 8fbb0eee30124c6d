/*
 * Wraps one non-null fy_2 multi-zoom style as a concrete e_2, so b() reports kind 2. The
 * constructor rejects null, which equals, hashCode and toString rely on when they call methods on
 * the style.
 */
package com.google.android.libraries.navigation.internal.qr;

import com.google.android.libraries.navigation.internal.messages5.fy_2;

public final class b_2 extends e_2 {
    private final fy_2 multiZoomStyle;

    @Override // com.google.android.libraries.navigation.internal.qr.e_2
    public final fy_2 a() {
        return this.multiZoomStyle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any e_2 with an equal style compares equal, not only b_2 instances.
        if (!(obj instanceof e_2)) {
            return false;
        }
        return this.multiZoomStyle.equals(((e_2) obj).a());
    }

    @Override
    public final int hashCode() {
        return 1000003 ^ this.multiZoomStyle.hashCode();
    }

    @Override
    public final String toString() {
        return "MultiZoom{multiZoomStyle=" + this.multiZoomStyle.toString() + "}";
    }

    public b_2(fy_2 multiZoomStyle) {
        if (multiZoomStyle == null) {
            throw new NullPointerException("Null multiZoomStyle");
        }
        this.multiZoomStyle = multiZoomStyle;
    }
}
