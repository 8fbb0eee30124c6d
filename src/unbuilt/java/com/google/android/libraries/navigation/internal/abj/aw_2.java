package com.google.android.libraries.navigation.internal.abj;

import com.google.android.libraries.navigation.internal.ado.ct_2;
import com.google.android.libraries.navigation.internal.ado.eu_2;

/**
 * Holds a map entry descriptor with string keys and string values.
 */
final class aw_2 {
    static final ct_2 a = new ct_2(eu_2.STRING, "", eu_2.STRING, "");
}
