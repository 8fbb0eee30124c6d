/*
 * Holds one shared ct_2, built once at class load from eu_2.INT32 and a boxed zero, with each
 * value passed twice.
 */
package com.google.android.libraries.navigation.internal.protos;

import com.google.android.libraries.navigation.internal.ado.ct_2;
import com.google.android.libraries.navigation.internal.ado.eu_2;

final class DefaultFieldInfo {
    static final ct_2 INFO;

    static {
        eu_2 fieldType = eu_2.INT32;
        Integer defaultValue = 0;
        INFO = new ct_2(fieldType, defaultValue, fieldType, defaultValue);
    }
}
