/*
 * Rebuilds a ParcelData from a Parcel by reading each field in the exact order
 * ParcelData.writeToParcel wrote it, and makes typed arrays for Parcelable support. Each boxed
 * number is read with readValue and cast, and each string with readString.
 */
package com.google.android.libraries.navigation.internal.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelDataCreator implements Parcelable.Creator {
    public ParcelDataCreator() {
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        ParcelData parcelData = new ParcelData();
        ClassLoader classLoader = Integer.class.getClassLoader();
        // Two loaders are passed to readValue: one for Integer fields and one for Float fields.
        ClassLoader classLoader2 = Float.class.getClassLoader();
        // If the write and read orders drift apart, a value of the wrong type lands here and the
        // cast throws ClassCastException.
        parcelData.firstCode = (Integer) parcel.readValue(classLoader);
        parcelData.secondCode = (Integer) parcel.readValue(classLoader);
        parcelData.thirdCode = (Integer) parcel.readValue(classLoader);
        parcelData.fourthCode = (Integer) parcel.readValue(classLoader);
        parcelData.fifthCode = (Integer) parcel.readValue(classLoader);
        parcelData.sixthCode = (Integer) parcel.readValue(classLoader);
        // readString must pair with the writeString at the same position, or every later field is
        // misread.
        parcelData.label = parcel.readString();
        parcelData.seventhCode = (Integer) parcel.readValue(classLoader);
        parcelData.ratio = (Float) parcel.readValue(classLoader2);
        parcelData.scale = (Float) parcel.readValue(classLoader2);
        parcelData.tag = parcel.readString();
        parcelData.eighthCode = (Integer) parcel.readValue(classLoader);
        parcelData.weight = (Float) parcel.readValue(classLoader2);
        parcelData.title = parcel.readString();
        parcelData.ninthCode = (Integer) parcel.readValue(classLoader);
        parcelData.fraction = (Float) parcel.readValue(classLoader2);
        parcelData.tenthCode = (Integer) parcel.readValue(classLoader);
        parcelData.offset = (Float) parcel.readValue(classLoader2);
        parcelData.eleventhCode = (Integer) parcel.readValue(classLoader);
        return parcelData;
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        // Returns an array of the requested size with every entry null.
        return new ParcelData[size];
    }
}
