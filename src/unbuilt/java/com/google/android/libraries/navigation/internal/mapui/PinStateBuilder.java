/*
 * Collects pin properties and builds a PinStateValueImpl once every one is present. References and
 * drawOrder are checked for null or zero, while properties held in primitives or lacking a setter
 * are tracked by bits in initBits, so build can tell unset from a legitimate 0 or false.
 */
package com.google.android.libraries.navigation.internal.mapui;

import com.google.android.libraries.geo.mapcore.api.model.MapPoint;
import com.google.android.libraries.navigation.internal.base.Absent;
import com.google.android.libraries.navigation.internal.base.Lookup;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;

public final class PinStateBuilder extends PinStateBuilderBase {
    /**
     * mid and annotationTarget are both fixed to Absent.INSTANCE with no setter, so every built
     * pin carries an absent value for each.
     */
    private final Lookup mid = Absent.INSTANCE;
    private final Lookup annotationTarget = this.mid;
    private MapPoint position;
    private PinType pinType;
    private long fprint;
    private int ordinal;
    public boolean anchorAtBottom;
    public int drawOrder;
    public Integer iconNamedStyleId;
    public Integer layoutNamedStyleId;
    public ImmutableList indoorLevelReferences;
    private int imprecisionCircleInMeters;
    public Integer imprecisionCircleNamedStyleId;
    /**
     * Bits are 1 fprint, 2 ordinal, 4 anchorAtBottom, 8 searchResult, 16 placemarkFinalResult and
     * 32 imprecisionCircleInMeters; callers setting the public anchorAtBottom field must also set
     * bit 4 themselves, and bits 8 and 16 can only be set directly.
     */
    public byte initBits;

    @Override
    public final void setPosition(MapPoint mapPoint) {
        // No null check; a null position is reported by build as missing.
        this.position = mapPoint;
    }

    @Override // com.google.android.libraries.navigation.internal.mapui.PinStateBuilderBase
    public final PinState build() {
        // All six flag bits must be set before the state can be built.
        if (this.initBits == 63 && this.position != null && this.pinType != null && this.drawOrder != 0 && this.iconNamedStyleId != null && this.layoutNamedStyleId != null && this.indoorLevelReferences != null && this.imprecisionCircleNamedStyleId != null) {
            return new PinStateValueImpl(this.position, this.pinType, this.fprint, this.mid, this.ordinal, this.anchorAtBottom, this.drawOrder, this.iconNamedStyleId, this.layoutNamedStyleId, this.indoorLevelReferences, this.imprecisionCircleInMeters, this.imprecisionCircleNamedStyleId, this.annotationTarget);
        }
        // Lists every missing property in a fixed order, e.g. with only position set the message
        // starts "Missing required properties: pinType fprint ordinal".
        StringBuilder sb = new StringBuilder();
        if (this.position == null) {
            sb.append(" position");
        }
        if (this.pinType == null) {
            sb.append(" pinType");
        }
        if ((this.initBits & 1) == 0) {
            sb.append(" fprint");
        }
        if ((this.initBits & 2) == 0) {
            sb.append(" ordinal");
        }
        if ((this.initBits & 4) == 0) {
            sb.append(" anchorAtBottom");
        }
        // A drawOrder of 0 counts as unset, so 0 can never be stored.
        if (this.drawOrder == 0) {
            sb.append(" drawOrder");
        }
        if (this.iconNamedStyleId == null) {
            sb.append(" iconNamedStyleId");
        }
        if (this.layoutNamedStyleId == null) {
            sb.append(" layoutNamedStyleId");
        }
        if (this.indoorLevelReferences == null) {
            sb.append(" indoorLevelReferences");
        }
        if ((this.initBits & 8) == 0) {
            sb.append(" searchResult");
        }
        if ((this.initBits & 16) == 0) {
            sb.append(" placemarkFinalResult");
        }
        if ((this.initBits & 32) == 0) {
            sb.append(" imprecisionCircleInMeters");
        }
        if (this.imprecisionCircleNamedStyleId == null) {
            sb.append(" imprecisionCircleNamedStyleId");
        }
        throw new IllegalStateException("Missing required properties:".concat(sb.toString()));
    }

    @Override
    public final void setFprint(long fprint) {
        this.fprint = fprint;
        this.initBits = (byte) (this.initBits | 1);
    }

    @Override
    public final void setOrdinal(int ordinal) {
        this.ordinal = ordinal;
        this.initBits = (byte) (this.initBits | 2);
    }

    @Override
    public final void setImprecisionCircleInMeters(int meters) {
        this.imprecisionCircleInMeters = meters;
        this.initBits = (byte) (this.initBits | 32);
    }

    @Override
    public final void setPinType(PinType pinType) {
        // Rejects null at once instead of waiting for build; no bit is set, since build tests
        // pinType for null.
        if (pinType != null) {
            this.pinType = pinType;
            return;
        }
        throw new NullPointerException("Null pinType");
    }
}
