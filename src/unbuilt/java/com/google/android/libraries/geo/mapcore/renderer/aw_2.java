/*
 * Shared bq_2 predicate that accepts an int exactly when ax_2.a maps it to a non-zero value; ay_2
 * places the single instance in its dispatch object array.
 */
package com.google.android.libraries.geo.mapcore.renderer;

import com.google.android.libraries.navigation.internal.ado.bq_2;

final class aw_2 implements bq_2 {

    /**
     * The private constructor makes this field the only instance.
     */
    static final bq_2 a = new aw_2();

    private aw_2() {
    }

    @Override
    public final boolean a(int number) {
        return ax_2.a(number) != 0;
    }
}
