/*
 * Builder whose bd_2 base is seeded with Coordinate's shared default instance; Coordinate's a
 * returns one for code 5.
 */
package com.google.android.libraries.navigation.internal.messages8;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class CoordinateBuilder extends bd_2
        implements db_2 {
    public CoordinateBuilder() {
        super(Coordinate.DEFAULT_INSTANCE);
    }
}
