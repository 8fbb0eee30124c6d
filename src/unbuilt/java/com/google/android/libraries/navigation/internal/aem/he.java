/*
 * Holds one static ct_2, built once from eu_2.INT32 with the Integer 0 and from eu_2.MESSAGE with
 * hp_2.a.
 */
package com.google.android.libraries.navigation.internal.aem;

import com.google.android.libraries.navigation.internal.ado.ct_2;
import com.google.android.libraries.navigation.internal.ado.eu_2;

final class he {

    static final ct_2 a;

    static {
        Integer defaultKey = 0;
        a = new ct_2(eu_2.INT32, defaultKey, eu_2.MESSAGE, hp_2.a);
    }
}
