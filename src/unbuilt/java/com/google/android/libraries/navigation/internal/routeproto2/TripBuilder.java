/*
 * Builder for Trip whose constructor passes Trip.DEFAULT_INSTANCE to bd_2 and adds no members.
 */
package com.google.android.libraries.navigation.internal.routeproto2;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class TripBuilder extends bd_2 implements db_2 {
    public TripBuilder() {
        super(Trip.DEFAULT_INSTANCE);
    }
}
