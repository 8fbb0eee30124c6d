/*
 * Holds one icon-table entry (a maneuver, a side, a mirrored flag and an icon resource id) and
 * carries it through a Parcel. matches accepts a leg only when the maneuver is equal and this
 * entry's side is either SIDE_UNSPECIFIED, which acts as a wildcard, or equal to the leg's side.
 * writeToParcel writes four ints in the order the Parcel constructor reads them back: maneuver
 * number, side number, mirrored as 1 or 0, then iconId. Subclass fields such as turnType are not
 * written, and CREATOR always builds a plain ManeuverStyle.
 */
package com.google.android.libraries.navigation.internal.maneuvericon;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.libraries.navigation.internal.guidance2.Side2;
import com.google.android.libraries.navigation.internal.guidance2.TurnType;
import com.google.android.libraries.navigation.internal.zv.Maneuver;

/** Base class for definitions that map a maneuver to an icon. */
public class ManeuverStyle implements Parcelable {
    public static final Parcelable.Creator<ManeuverStyle> CREATOR = new ManeuverStyleCreator();
    public final Maneuver maneuver;
    protected final Side2 side;
    public final boolean mirrored;
    public final int iconId;

    public ManeuverStyle() {
        this.maneuver = null;
        this.side = null;
        this.mirrored = false;
        this.iconId = 0;
    }

    public ManeuverStyle(Maneuver maneuver, Side2 side, boolean mirrored, int iconId) {
        this.maneuver = maneuver;
        this.side = side;
        this.mirrored = mirrored;
        this.iconId = iconId;
    }

    public ManeuverStyle(Parcel parcel) {
        this.maneuver = Maneuver.forNumber(parcel.readInt());
        this.side = Side2.forNumber(parcel.readInt());
        this.mirrored = parcel.readInt() != 0;
        this.iconId = parcel.readInt();
    }

    public boolean matches(Maneuver maneuver, Side2 side, TurnType turnType, int iconId) {
        if (this.maneuver != maneuver) {
            return false;
        }
        Side2 ownSide = this.side;
        return ownSide == Side2.SIDE_UNSPECIFIED || ownSide == side;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Maneuver maneuver = this.maneuver;
        // A null maneuver or side is written as -1, so all four int slots stay in order.
        int sideNumber = -1;
        int maneuverNumber = maneuver == null ? -1 : maneuver.number;
        parcel.writeInt(maneuverNumber);

        Side2 ownSide = this.side;
        if (ownSide != null) {
            sideNumber = ownSide.number;
        }
        parcel.writeInt(sideNumber);
        parcel.writeInt(this.mirrored ? 1 : 0);
        parcel.writeInt(this.iconId);
    }
}
