/*
 * Holds a route in d alongside the anchor handed to ar_2. b() turns a list of az$a labels into an
 * er_2 of texts for one label type, kept in list order. a() wraps the route's e only when d.h
 * equals BICYCLE.
 */
package com.google.android.libraries.navigation.internal.cr;

import com.google.android.libraries.navigation.internal.acu.az$a;
import com.google.android.libraries.navigation.internal.yi.em_2;
import com.google.android.libraries.navigation.internal.yi.er_2;

import java.util.List;

public final class ax_2 extends ar_2 {
    public final com.google.android.libraries.navigation.internal.bs.bd_2 d;

    public ax_2(com.google.android.libraries.navigation.internal.bs.bd_2 d,
            com.google.android.libraries.geo.mapcore.api.model.ak_2 anchor) {
        super(anchor);
        this.d = d;
    }

    /** Collects the texts of all labels of the given type. */
    static er_2 b(int labelType, boolean useAlternate, List list) {
        em_2 builder = new em_2();
        for (int index = 0; index < list.size(); index++) {
            az$a label = (az$a) list.get(index);
            // A type code that maps to 0 is counted as ay_2.a.
            int type = com.google.android.libraries.navigation.internal.acu.ay_2.a(label.e);
            if (type == 0) {
                type = com.google.android.libraries.navigation.internal.acu.ay_2.a;
            }
            if (type == labelType) {
                String text;
                // With bit 1 of label.b set, texts come through l_2.b from the shape c, using
                // ah_2.a when c is null; otherwise the plain text d is used.
                if ((label.b & 1) != 0) {
                    com.google.android.libraries.navigation.internal.acu.ah_2 shape = label.c;
                    if (shape == null) {
                        shape = com.google.android.libraries.navigation.internal.acu.ah_2.a;
                    }
                    com.google.android.libraries.navigation.internal.bu.d_2 texts = (com.google.android.libraries.navigation.internal.bu.d_2) com.google.android.libraries.navigation.internal.bu.l_2.b(shape);
                    text = texts.b;
                    String fallback = texts.a;
                    // The alternate text b is kept only when useAlternate is set and b is
                    // non-null; otherwise a is used, or d when a is also null. For example,
                    // useAlternate false with a set to X yields X even when b is present.
                    if (!useAlternate || text == null) {
                        if (fallback != null) {
                            text = fallback;
                        } else {
                            text = label.d;
                        }
                    }
                } else {
                    text = label.d;
                }
                builder.h(text);
            }
        }
        return builder.g();
    }

    /** Returns the route details only for bicycle routes. */
    public final com.google.android.libraries.navigation.internal.yg.ao_2 a() {
        if (d.h.equals(com.google.android.libraries.navigation.internal.adb.al_2.BICYCLE)) {
            return com.google.android.libraries.navigation.internal.yg.ao_2.i(d.e);
        }
        return com.google.android.libraries.navigation.internal.yg.a_2.a;
    }
}
