/*
 * Mutable holder whose public fields FreeNavStorageItem.create writes: the travel mode, the
 * destination list and an init_bits value of 1.
 */
package com.google.android.libraries.navigation.internal.freenav;

import com.google.android.libraries.navigation.internal.travel.TravelMode;

import java.util.List;

final class FreeNavStorageItemBuilder extends FreeNavStorageItemBuilderBase {
    public TravelMode travelMode;
    public byte init_bits;
    public List fakeImplicitDestinations;

    public FreeNavStorageItemBuilder() {
    }
}
