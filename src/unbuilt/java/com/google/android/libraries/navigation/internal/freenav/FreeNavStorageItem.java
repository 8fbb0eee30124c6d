/*
 * Serializable value pairing a travel mode with a list of fake implicit destinations, built
 * through the static create method, which returns a FreeNavStorageItemValue holding both.
 */
package com.google.android.libraries.navigation.internal.freenav;

import com.google.android.libraries.navigation.internal.travel.TravelMode;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public abstract class FreeNavStorageItem implements Serializable {

    /**
     * Throws NullPointerException for a null travelMode; the destination list is always the empty
     * list from Collections.emptyList, so every created item has no destinations.
     */
    public static FreeNavStorageItem create(TravelMode travelMode) {
        FreeNavStorageItemBuilder builder = new FreeNavStorageItemBuilder();
        List fakeImplicitDestinations = Collections.emptyList();
        if (fakeImplicitDestinations == null) {
            throw new NullPointerException("Null fakeImplicitDestinations");
        }
        builder.fakeImplicitDestinations = fakeImplicitDestinations;
        builder.init_bits = 1;
        if (travelMode == null) {
            throw new NullPointerException("Null travelMode");
        }
        builder.travelMode = travelMode;
        return new FreeNavStorageItemValue(travelMode, fakeImplicitDestinations);
    }

    public abstract TravelMode getTravelMode();

    public abstract List getFakeImplicitDestinations();

    public abstract void exitOnArrival();


}
