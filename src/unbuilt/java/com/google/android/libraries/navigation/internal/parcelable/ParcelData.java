/*
 * Holds a mutable set of nullable Integer, Float and String values that can be sent through an
 * Android Parcel, all null until set. writeToParcel writes them in one fixed order, and
 * ParcelDataCreator reads them back in that same order, so the two lists must change together. The
 * copy constructor copies each field by reference into a new instance.
 */
package com.google.android.libraries.navigation.internal.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelData implements Parcelable {
    /**
     * Android finds this creator by reflection when unparcelling, so the field must stay public,
     * static and named CREATOR.
     */
    public static final Parcelable.Creator<ParcelData> CREATOR = new ParcelDataCreator();
    public Integer firstCode = null;
    public Integer secondCode = null;
    public Integer thirdCode = null;
    public Integer fourthCode = null;
    public Integer fifthCode = null;
    public Integer sixthCode = null;
    public String label = null;
    public Integer seventhCode = null;
    public Float ratio = null;
    public Float scale = null;
    public String tag = null;
    public Integer eighthCode = null;
    public Float weight = null;
    public String title = null;
    public Integer ninthCode = null;
    public Float fraction = null;
    public Integer tenthCode = null;
    public Float offset = null;
    public Integer eleventhCode = null;

    public ParcelData() {
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        // No field holds a file descriptor, so no special content flags are reported.
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // writeValue stores a type tag before each boxed number, so a null field survives the trip
        // and reads back as null.
        parcel.writeValue(this.firstCode);
        parcel.writeValue(this.secondCode);
        parcel.writeValue(this.thirdCode);
        parcel.writeValue(this.fourthCode);
        parcel.writeValue(this.fifthCode);
        parcel.writeValue(this.sixthCode);
        // Strings go through writeString, which also keeps null; the reader must use readString at
        // the matching position.
        parcel.writeString(this.label);
        parcel.writeValue(this.seventhCode);
        parcel.writeValue(this.ratio);
        parcel.writeValue(this.scale);
        parcel.writeString(this.tag);
        parcel.writeValue(this.eighthCode);
        parcel.writeValue(this.weight);
        parcel.writeString(this.title);
        parcel.writeValue(this.ninthCode);
        parcel.writeValue(this.fraction);
        parcel.writeValue(this.tenthCode);
        parcel.writeValue(this.offset);
        parcel.writeValue(this.eleventhCode);
    }

    /**
     * Throws NullPointerException when given null; any new field must be added here as well as to
     * writeToParcel and the creator.
     */
    public ParcelData(ParcelData parcelData) {
        this.firstCode = parcelData.firstCode;
        this.secondCode = parcelData.secondCode;
        this.thirdCode = parcelData.thirdCode;
        this.fourthCode = parcelData.fourthCode;
        this.fifthCode = parcelData.fifthCode;
        this.sixthCode = parcelData.sixthCode;
        this.label = parcelData.label;
        this.seventhCode = parcelData.seventhCode;
        this.ratio = parcelData.ratio;
        this.scale = parcelData.scale;
        this.tag = parcelData.tag;
        this.eighthCode = parcelData.eighthCode;
        this.weight = parcelData.weight;
        this.title = parcelData.title;
        this.ninthCode = parcelData.ninthCode;
        this.fraction = parcelData.fraction;
        this.tenthCode = parcelData.tenthCode;
        this.offset = parcelData.offset;
        this.eleventhCode = parcelData.eleventhCode;
    }
}
