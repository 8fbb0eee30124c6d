/*
 * Serializable class whose static initializer runs once, when the class is first initialized; it
 * passes location-map and relation constants and five gcid strings to Trace2.of, FormatterKey.of
 * and FormatterKey.create, and its toString throws a NullPointerException.
 */
package com.google.android.libraries.navigation.internal.aa;

import com.google.android.libraries.navigation.internal.aac.GammaProvider;
import com.google.android.libraries.navigation.internal.tracing.Trace2;
import com.google.android.libraries.navigation.internal.yi.FormatterKey;
import com.google.android.libraries.navigation.internal.proto2.LocationMapHelper;

import java.io.Serializable;

public final class BuildingRelations implements Serializable {
    /**
     * Fixed at 0, so serialized forms stay compatible only while this value is left unchanged.
     */
    private static final long serialVersionUID = 0;

    static {
        Trace2.of(LocationMapHelper.PRIMARY);
        Trace2.of(LocationMapHelper.SECONDARY);
        FormatterKey.of(GammaProvider.RELATION_OCCUPIES, GammaProvider.RELATION_CONTAINED_BY);
        FormatterKey.create(5, "gcid:compound_building", "gcid:transit_station_building", "gcid:airport_terminal", "gcid:commercial_building", "gcid:office_building");
    }

    @Override // java.lang.Object
    public final String toString() {
        throw null;
    }
}
