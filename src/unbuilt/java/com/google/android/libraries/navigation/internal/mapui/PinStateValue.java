/*
 * Holds one built map pin immutably with value semantics. The constructor rejects null references
 * and a drawOrder of 0, so equals, hashCode and toString can dereference fields without checks.
 * The exceptions are mid and annotationTarget, which are stored unchecked and which
 * PinStateBuilder always fills with Absent.INSTANCE. equals compares the stored values through the
 * other pin's getters, hashCode folds them in the same order, and toString prints them together
 * with fixed text for properties that have no storage here.
 */
package com.google.android.libraries.navigation.internal.mapui;

import com.google.android.libraries.geo.mapcore.api.model.MapPoint;
import com.google.android.libraries.navigation.internal.base.Lookup;
import com.google.android.libraries.navigation.internal.collect.Equality;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;

class PinStateValue extends PinState {
    private final MapPoint position;
    /**
     * Several fields are public final as well as having getters, so other code may read them
     * without the getter.
     */
    public final PinType pinType;
    private final long fprint;
    private final Lookup mid;
    private final int ordinal;
    private final boolean anchorAtBottom;
    private final int drawOrder;
    public final Integer iconNamedStyleId;
    public final Integer layoutNamedStyleId;
    private final ImmutableList indoorLevelReferences;
    /**
     * Not range checked; 0 is the builder default.
     */
    public final int imprecisionCircleInMeters;
    public final Integer imprecisionCircleNamedStyleId;
    private final Lookup annotationTarget;

    /**
     * Arguments are checked in parameter order, so when several are invalid the message names the
     * earliest, e.g. a null position and a null pinType report "Null position".
     */
    public PinStateValue(MapPoint position, PinType pinType, long fprint, Lookup mid, int ordinal, boolean anchorAtBottom, int drawOrder, Integer iconNamedStyleId, Integer layoutNamedStyleId, ImmutableList indoorLevelReferences, int imprecisionCircleInMeters, Integer imprecisionCircleNamedStyleId, Lookup annotationTarget) {
        if (position == null) {
            throw new NullPointerException("Null position");
        }
        this.position = position;
        if (pinType == null) {
            throw new NullPointerException("Null pinType");
        }
        this.pinType = pinType;
        this.fprint = fprint;
        // mid is stored without a null check, unlike the references around it.
        this.mid = mid;
        this.ordinal = ordinal;
        this.anchorAtBottom = anchorAtBottom;
        // A zero drawOrder throws NullPointerException with a null-style message, matching the
        // other required values.
        if (drawOrder == 0) {
            throw new NullPointerException("Null drawOrder");
        }
        this.drawOrder = drawOrder;
        if (iconNamedStyleId == null) {
            throw new NullPointerException("Null iconNamedStyleId");
        }
        this.iconNamedStyleId = iconNamedStyleId;
        if (layoutNamedStyleId == null) {
            throw new NullPointerException("Null layoutNamedStyleId");
        }
        this.layoutNamedStyleId = layoutNamedStyleId;
        if (indoorLevelReferences == null) {
            throw new NullPointerException("Null indoorLevelReferences");
        }
        this.indoorLevelReferences = indoorLevelReferences;
        // No range check on the radius; negative values are stored as given.
        this.imprecisionCircleInMeters = imprecisionCircleInMeters;
        if (imprecisionCircleNamedStyleId == null) {
            throw new NullPointerException("Null imprecisionCircleNamedStyleId");
        }
        this.imprecisionCircleNamedStyleId = imprecisionCircleNamedStyleId;
        // annotationTarget, like mid, is not null-checked; equals calls equals on it, so a null
        // here would throw there.
        this.annotationTarget = annotationTarget;
    }

    @Override // com.google.android.libraries.navigation.internal.mapui.PinState
    public final int getImprecisionCircleInMeters() {
        return this.imprecisionCircleInMeters;
    }

    @Override // com.google.android.libraries.navigation.internal.mapui.PinState
    public final int getOrdinal() {
        return this.ordinal;
    }

    @Override // com.google.android.libraries.navigation.internal.mapui.PinState
    public final long getFprint() {
        return this.fprint;
    }

    @Override // com.google.android.libraries.navigation.internal.mapui.PinState
    public final PinType getPinType() {
        return this.pinType;
    }

    @Override // com.google.android.libraries.navigation.internal.mapui.PinState
    public final MapPoint getPosition() {
        return this.position;
    }

    @Override // com.google.android.libraries.navigation.internal.mapui.PinState
    public final Lookup getAnnotationTarget() {
        return this.annotationTarget;
    }

    @Override // com.google.android.libraries.navigation.internal.mapui.PinState
    public final Lookup getMid() {
        return this.mid;
    }

    @Override // com.google.android.libraries.navigation.internal.mapui.PinState
    public final ImmutableList getIndoorLevelReferences() {
        return this.indoorLevelReferences;
    }

    @Override // com.google.android.libraries.navigation.internal.mapui.PinState
    public final Integer getIconNamedStyleId() {
        return this.iconNamedStyleId;
    }

    @Override // com.google.android.libraries.navigation.internal.mapui.PinState
    public final Integer getImprecisionCircleNamedStyleId() {
        return this.imprecisionCircleNamedStyleId;
    }

    @Override // com.google.android.libraries.navigation.internal.mapui.PinState
    public final Integer getLayoutNamedStyleId() {
        return this.layoutNamedStyleId;
    }

    @Override // com.google.android.libraries.navigation.internal.mapui.PinState
    public final boolean isAnchorAtBottom() {
        return this.anchorAtBottom;
    }

    @Override // com.google.android.libraries.navigation.internal.mapui.PinState
    public final int getDrawOrder() {
        return this.drawOrder;
    }

    @Override // com.google.android.libraries.navigation.internal.mapui.PinState
    public final void clearSearchResult() {
    }

    @Override // com.google.android.libraries.navigation.internal.mapui.PinState
    public final void clearPlacemarkFinalResult() {
    }

    @Override // com.google.android.libraries.navigation.internal.mapui.PinState
    public final void clearImprecisionCircle() {
    }

    @Override // com.google.android.libraries.navigation.internal.mapui.PinState
    public final void clearPrimaryVeType() {
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity short-circuits before any getter is called.
        if (obj == this) {
            return true;
        }
        // Any PinState can compare equal, since only its getters are consulted, and the comparison
        // stops at the first difference.
        if (obj instanceof PinState) {
            PinState pinState = (PinState) obj;
            // Scalars are compared with ==, so fprint, ordinal, drawOrder and anchorAtBottom must
            // match exactly; objects use equals.
            if (this.position.equals(pinState.getPosition()) && this.pinType.equals(pinState.getPinType()) && this.fprint == pinState.getFprint() && this.mid.equals(pinState.getMid()) && this.ordinal == pinState.getOrdinal() && this.anchorAtBottom == pinState.isAnchorAtBottom() && this.drawOrder == pinState.getDrawOrder()) {
                pinState.clearSearchResult();
                // Equality.listsEqual compares the indoor level lists, and style ids compare by
                // Integer value, not identity.
                if (this.iconNamedStyleId.equals(pinState.getIconNamedStyleId()) && this.layoutNamedStyleId.equals(pinState.getLayoutNamedStyleId()) && Equality.listsEqual(this.indoorLevelReferences, pinState.getIndoorLevelReferences())) {
                    pinState.clearPlacemarkFinalResult();
                    pinState.clearPrimaryVeType();
                    pinState.clearImprecisionCircle();
                    // imprecisionCircleInMeters compares with ==, while the style id and
                    // annotationTarget use equals.
                    if (this.imprecisionCircleInMeters == pinState.getImprecisionCircleInMeters() && this.imprecisionCircleNamedStyleId.equals(pinState.getImprecisionCircleNamedStyleId()) && this.annotationTarget.equals(pinState.getAnnotationTarget())) {
                        return true;
                    }
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each value is folded as h = (h * 1000003) ^ valueHash, in the same order in which equals
        // compares them.
        int hash = (this.position.hashCode() ^ 1000003) * 1000003 ^ this.pinType.hashCode();
        // Booleans hash as 1231 for true and 1237 for false, the Boolean.hashCode values.
        int anchorHash = true != this.anchorAtBottom ? 1237 : 1231;
        // The long fprint folds its high and low 32 bits together with xor, e.g. 0x100000001
        // becomes 0; below, -721379959 is 1000003 squared wrapped to 32 bits, so those steps
        // multiply twice with nothing mixed in between, and 0x4d5 is 1237.
        long fprintBits = this.fprint;
        // mid and annotationTarget contribute a fixed hash value.
        return ((((((((((((hash * 1000003 ^ (int) (fprintBits ^ fprintBits >>> 32)) * 1000003 ^ 0x79a31aac) * 1000003 ^ this.ordinal) * 1000003 ^ anchorHash)
                * 1000003 ^ this.drawOrder) * -721379959 ^ this.iconNamedStyleId.hashCode()) * 1000003 ^ this.layoutNamedStyleId.hashCode()) * 1000003 ^ this.indoorLevelReferences.hashCode())
                * -721379959 ^ 0x4d5) * 1000003 ^ 0x4d5) * 1000003 ^ this.imprecisionCircleInMeters) * 1000003 ^ this.imprecisionCircleNamedStyleId.hashCode()) * 1000003 ^ 0x79a31aac;
    }

    @Override
    public final String toString() {
        String positionText = this.position.toString();
        String pinTypeText = this.pinType.toString();
        int drawOrderValue = this.drawOrder;
        // drawOrder 1 prints as LAYER_MARKERS and any other value as PLACEMARK, so the default of
        // 2 shows PLACEMARK.
        String drawOrderText = drawOrderValue != 1 ? "PLACEMARK" : "LAYER_MARKERS";
        boolean anchored = this.anchorAtBottom;
        int ordinalValue = this.ordinal;
        long fprintValue = this.fprint;
        Integer iconStyleId = this.iconNamedStyleId;
        Integer layoutStyleId = this.layoutNamedStyleId;
        ImmutableList immutableList = this.indoorLevelReferences;
        int circleMeters = this.imprecisionCircleInMeters;
        Integer circleStyleId = this.imprecisionCircleNamedStyleId;
        // The indoor levels are printed through the list's own toString.
        String levelsText = immutableList.toString();
        int positionLength = positionText.length();
        int pinTypeLength = pinTypeText.length();
        int drawOrderLength = drawOrderText.length();
        String iconStyleText = String.valueOf(iconStyleId);
        String layoutStyleText = String.valueOf(layoutStyleId);
        int levelsLength = levelsText.length();
        String circleStyleText = String.valueOf(circleStyleId);
        // The capacity is only a presize hint summed from text lengths and fixed counts; a wrong
        // estimate changes buffer growth, not the result.
        StringBuilder sb = new StringBuilder(positionLength + 167 + pinTypeLength + drawOrderLength + 14 + 89 + iconStyleText.length() + 19 + layoutStyleText.length() + 23 + levelsLength + 12 + 9 + 21 + 24 + 31 + 29 + 31 + 13 + circleStyleText.length() + 6);
        sb.append("MapPinState{position=");
        sb.append(positionText);
        sb.append(", pinType=");
        sb.append(pinTypeText);
        sb.append(", fprint=");
        sb.append(fprintValue);
        // mid, icon, primaryVeType, searchResult, placemarkFinalResult and annotationTarget are
        // printed as fixed text, not read from fields.
        sb.append(", mid=Optional.absent(), ordinal=");
        sb.append(ordinalValue);
        sb.append(", anchorAtBottom=");
        sb.append(anchored);
        sb.append(", drawOrder=");
        sb.append(drawOrderText);
        sb.append(", icon=null, iconNamedStyleId=");
        sb.append(iconStyleText);
        sb.append(", layoutNamedStyleId=");
        sb.append(layoutStyleText);
        sb.append(", indoorLevelReferences=");
        sb.append(levelsText);
        sb.append(", primaryVeType=null, searchResult=false, placemarkFinalResult=false, imprecisionCircleInMeters=");
        sb.append(circleMeters);
        sb.append(", imprecisionCircleNamedStyleId=");
        sb.append(circleStyleText);
        sb.append(", annotationTarget=Optional.absent()}");
        return sb.toString();
    }
}
