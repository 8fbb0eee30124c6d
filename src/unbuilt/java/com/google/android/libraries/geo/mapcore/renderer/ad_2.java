/*
 * Immutable pair of an em_2 value and a boolean flag, set once by the constructor, which the ae
 * interface returns from a and c.
 */
package com.google.android.libraries.geo.mapcore.renderer;

import com.google.android.libraries.navigation.internal.label2.em_2;

public final class ad_2 {

    public final em_2 a;
    public final boolean b;

    /**
     * Stores both arguments as given; nothing is checked, so a null point is kept as null.
     */
    public ad_2(em_2 point, boolean valid) {
        this.a = point;
        this.b = valid;
    }

}
