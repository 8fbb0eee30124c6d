/*
 * A gp_2 subclass that adds a point d and includes it in equality and hashing.
 */
package com.google.android.libraries.navigation.internal.pb;

import java.util.Arrays;

public final class ce_2 extends gp_2 implements com.google.android.libraries.navigation.internal.nz.ap_2 {
    private final com.google.android.libraries.geo.mapcore.api.model.z_2 d;

    public ce_2(com.google.android.libraries.navigation.internal.nz.y_2 target, int i, com.google.android.libraries.navigation.internal.qe.e_2 overlay, com.google.android.libraries.geo.mapcore.api.model.z_2 point) {
        super(target, i, overlay);
        this.d = new com.google.android.libraries.geo.mapcore.api.model.z_2(point);
    }

    @Override
    public final com.google.android.libraries.navigation.internal.nz.y_2 b() {
        // The inherited field a is returned cast to y_2, the target type passed to the
        // constructor.
        return (com.google.android.libraries.navigation.internal.nz.y_2) this.a;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An exact class match is required, so subclasses or other gp_2 types never compare equal.
        if (obj == null || obj.getClass() != ce_2.class) {
            return false;
        }
        ce_2 other = (ce_2) obj;
        // Compares the target, the int b by value, c with equals, then the point d.
        return b().equals(other.b()) && this.b == other.b && this.c.equals(other.c) && this.d.equals(other.d);
    }

    @Override
    public final int hashCode() {
        // Combines super.hashCode() with d through Arrays.hashCode, keeping the hash consistent
        // with the point check in equals.
        return Arrays.hashCode(new Object[]{Integer.valueOf(super.hashCode()), this.d});
    }
}
