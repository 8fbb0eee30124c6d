package com.google.android.libraries.navigation.internal.abj;

import com.google.android.libraries.navigation.internal.ado.ct_2;
import com.google.android.libraries.navigation.internal.ado.eu_2;

/**
 * Holds the map entry descriptor with integer keys and string values used by {@link ai_2}.
 */
final class ag_2 {
    static final ct_2 a = new ct_2(eu_2.INT32, Integer.valueOf(0), eu_2.STRING, "");
}
