/*
 * Single shared bq_2 whose a(number) is true exactly when gw_2.b(number) returns non-null.
 */
package com.google.android.libraries.navigation.internal.aem;

import com.google.android.libraries.navigation.internal.ado.bq_2;

final class gv_2 implements bq_2 {

    static final bq_2 a = new gv_2();

    private gv_2() {
    }

    @Override
    public final boolean a(int number) {
        return gw_2.b(number) != null;
    }
}
