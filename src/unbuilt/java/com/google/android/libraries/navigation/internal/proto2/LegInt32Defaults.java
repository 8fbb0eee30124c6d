/*
 * Holds one shared ct_2 of two eu_2.INT32 kinds with zero values, built at class load and listed
 * in RouteSummary2's dm_2 table.
 */
package com.google.android.libraries.navigation.internal.proto2;

import com.google.android.libraries.navigation.internal.ado.ct_2;
import com.google.android.libraries.navigation.internal.ado.eu_2;

final class LegInt32Defaults
{
    static final ct_2 defaults;
    
    static {
        defaults = new ct_2(eu_2.INT32, 0, eu_2.INT32, 0);
    }
}
