/*
 * Builder for CoordinateRange, seeded with CoordinateRange.DEFAULT_INSTANCE, which class
 * initialisation sets before this read.
 */
package com.google.android.libraries.navigation.internal.act;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class CoordinateRangeBuilder extends bd_2 implements db_2 {
    public CoordinateRangeBuilder() {
        super(CoordinateRange.DEFAULT_INSTANCE);
    }
}
