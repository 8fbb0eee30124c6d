/*
 * Concrete FreeNavStorageItem returned by create, storing the two values as given and deriving
 * equality, hashing and text from them plus an exit-on-arrival flag that is fixed at false.
 */
package com.google.android.libraries.navigation.internal.freenav;

import com.google.android.libraries.navigation.internal.travel.TravelMode;

import java.util.List;

final class FreeNavStorageItemValue extends FreeNavStorageItem {
    private final TravelMode travelMode;
    private final List fakeImplicitDestinations;

    /**
     * No null checks here; create rejects a null travel mode before calling, and equals and
     * hashCode dereference both fields.
     */
    public FreeNavStorageItemValue(TravelMode travelMode, List fakeImplicitDestinations) {
        this.travelMode = travelMode;
        this.fakeImplicitDestinations = fakeImplicitDestinations;
    }

    @Override
    public TravelMode getTravelMode() {
        return travelMode;
    }

    @Override
    public List getFakeImplicitDestinations() {
        return this.fakeImplicitDestinations;
    }

    /**
     * Does nothing in this class, so the call made from equals has no effect when the other item
     * is also a FreeNavStorageItemValue.
     */
    @Override
    public void exitOnArrival() {
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // Accepts any FreeNavStorageItem and compares through its getters, so items of other
        // subclasses can match.
        if (object instanceof FreeNavStorageItem) {
            FreeNavStorageItem that = (FreeNavStorageItem) object;
            if (this.travelMode.equals(that.getTravelMode()) && this.fakeImplicitDestinations.equals(that.getFakeImplicitDestinations())) {
                that.exitOnArrival();
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and XORs in the next part, letting int overflow wrap;
        // 1237 is what Boolean.hashCode returns for false.
        int hashCode = 1;
        hashCode *= 1000003;
        hashCode ^= this.travelMode.hashCode();
        hashCode *= 1000003;
        hashCode ^= this.fakeImplicitDestinations.hashCode();
        hashCode *= 1000003;
        // Hash of exitOnArrivalAtDestination, which is always false.
        int hashCode2 = 1237;
        hashCode ^= hashCode2;
        return hashCode;
    }

    @Override
    public String toString() {
        String travelModeText = String.valueOf(this.travelMode);
        String destinationsText = String.valueOf(this.fakeImplicitDestinations);
        boolean exitOnArrival = false;
        StringBuilder builder = new StringBuilder(114 + travelModeText.length() + destinationsText.length());
        builder.append("FreeNavStorageItem{travelMode=");
        builder.append(travelModeText);
        builder.append(", fakeImplicitDestinations=");
        builder.append(destinationsText);
        builder.append(", exitOnArrivalAtDestination=");
        builder.append(exitOnArrival);
        builder.append("}");
        return builder.toString();
    }
}
