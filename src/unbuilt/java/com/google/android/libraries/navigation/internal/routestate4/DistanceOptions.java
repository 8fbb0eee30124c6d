/*
 * Distance display settings: an optional limit built by ao_2.h from a nullable Integer, a unit and
 * an imperial flag. DEFAULT passes a null limit, kilometers and false. The constructor does not
 * check the imperial flag against the unit.
 */
package com.google.android.libraries.navigation.internal.routestate4;

import com.google.android.libraries.navigation.internal.guidance2.DistanceUnit;
import com.google.android.libraries.navigation.internal.yg.ao_2;

public final class DistanceOptions {
    public static final DistanceOptions DEFAULT = new DistanceOptions(null, DistanceUnit.KILOMETERS, false);
    public final ao_2 limit;
    public final DistanceUnit unit;
    public final boolean imperial;

    public DistanceOptions(Integer num, DistanceUnit distanceUnit, boolean z) {
        this.limit = ao_2.h(num);
        this.unit = distanceUnit;
        this.imperial = z;
    }
}
