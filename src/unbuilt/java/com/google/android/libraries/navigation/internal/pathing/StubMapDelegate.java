/*
 * MapDelegate with no working methods: getLookup and getCenter each throw a NullPointerException
 * through throw null, so any call to either method on this instance fails at once.
 */
package com.google.android.libraries.navigation.internal.pathing;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.common.Lookup;
import com.google.android.libraries.navigation.internal.maps.MapDelegate;

public final class StubMapDelegate implements MapDelegate {
    @Override // com.google.android.libraries.navigation.internal.maps.MapDelegate
    public final Lookup getLookup() {
        throw null;
    }

    @Override // com.google.android.libraries.navigation.internal.maps.MapDelegate
    public final IntPoint getCenter() {
        throw null;
    }
}
