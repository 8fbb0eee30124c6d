/*
 * Holds the constant for an unset fuel type, zero, assigned in a static initializer that runs once
 * when the class is first initialized.
 */
package com.google.android.libraries.navigation.internal.activestate;

import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.vehicle.AlphaProvider;

public final class FuelTypes {
    public static final int FUEL_UNSET;

    static {
        FUEL_UNSET = 0;
        ImmutableList.of(AlphaProvider.FUEL_GASOLINE, AlphaProvider.FUEL_DIESEL, AlphaProvider.BATTERY_ELECTRIC, AlphaProvider.FUEL_HYBRID);
    }
}
