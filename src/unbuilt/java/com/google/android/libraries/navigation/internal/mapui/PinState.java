/*
 * Describes an immutable map pin read through abstract getters and supplies the factory for
 * filled-in builders. newDefaultBuilder sets every required property except position, and the
 * static block uses it to build the shared DEFAULT_STATE at (0, 0).
 */
package com.google.android.libraries.navigation.internal.mapui;

import com.google.android.libraries.geo.mapcore.api.model.MapPoint;
import com.google.android.libraries.navigation.internal.base.Lookup;
import com.google.android.libraries.navigation.internal.collect.EmptyImmutableList;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.messages5.LatLng2;

public abstract class PinState {
    public static final PinState DEFAULT_STATE;
    /**
     * Holds the undefined legend style value, the same one newDefaultBuilder puts into all three
     * style ids.
     */
    public static final int DEFAULT_STYLE_ID;

    public abstract int getDrawOrder();

    public abstract void clearSearchResult();

    static {
        PinStateBuilderBase builder = newDefaultBuilder();
        builder.setPosition(new MapPoint(0.0, 0.0));
        DEFAULT_STATE = builder.buildState();
        DEFAULT_STYLE_ID = LatLng2.LEGEND_STYLE_UNDEFINED.value;
    }

    public static PinStateBuilderBase newDefaultBuilder() {
        PinStateBuilder builder = new PinStateBuilder();
        builder.setFprint(0L);
        // Integer.MIN_VALUE is the default ordinal; like the fprint of 0, it is still recorded as
        // set in initBits.
        builder.setOrdinal(Integer.MIN_VALUE);
        builder.drawOrder = 2;
        LatLng2 undefinedStyle = LatLng2.LEGEND_STYLE_UNDEFINED;
        builder.iconNamedStyleId = undefinedStyle.value;
        builder.layoutNamedStyleId = undefinedStyle.value;
        // Reading the field makes sure ImmutableList is initialized.
        int flags = ImmutableList.DEFAULT_FLAGS;
        ImmutableList emptyList = EmptyImmutableList.EMPTY;
        // Fails at once with the same message the state constructor uses, rather than leaving a
        // null list for build to report as missing.
        if (emptyList == null) {
            throw new NullPointerException("Null indoorLevelReferences");
        }
        builder.indoorLevelReferences = emptyList;
        builder.setImprecisionCircleInMeters(0);
        builder.imprecisionCircleNamedStyleId = undefinedStyle.value;
        // 24 sets bits 8 and 16, which have no setter; with bits 1, 2 and 32 from the setters and
        // bit 4 below, initBits reaches 63, so only position remains for build to need.
        builder.initBits = (byte) (builder.initBits | 24);
        builder.setPinType(PinType.NORMAL);
        builder.anchorAtBottom = true;
        builder.initBits = (byte) (builder.initBits | 4);
        return builder;
    }

    public abstract int getImprecisionCircleInMeters();

    public abstract int getOrdinal();

    public abstract long getFprint();

    public abstract PinType getPinType();

    public abstract MapPoint getPosition();

    public abstract Lookup getAnnotationTarget();

    public abstract Lookup getMid();

    public abstract ImmutableList getIndoorLevelReferences();

    public abstract Integer getIconNamedStyleId();

    public abstract Integer getImprecisionCircleNamedStyleId();

    public abstract Integer getLayoutNamedStyleId();

    public abstract boolean isAnchorAtBottom();

    public abstract void clearPlacemarkFinalResult();

    public abstract void clearImprecisionCircle();

    public abstract void clearPrimaryVeType();
}
