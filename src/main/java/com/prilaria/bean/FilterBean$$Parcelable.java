/*
 * Wraps a FilterBean so Android can pass it in a Parcel, writing and reading its eight fields in
 * one fixed order. write and read share an IdentityCollection for one pass, so a bean met twice is
 * written once and afterwards only as its identity key, and is read back as the same instance. The
 * field order in write and read must match exactly, or every later value is taken from the wrong
 * position.
 */
package com.prilaria.bean;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FilterBean$$Parcelable
        implements Parcelable, ParcelWrapper<FilterBean> {
    private FilterBean filterBean;

    public static final Creator<FilterBean$$Parcelable> CREATOR = new Creator<FilterBean$$Parcelable>() {
        @Override
        public FilterBean$$Parcelable createFromParcel(Parcel parcel) {
            return new FilterBean$$Parcelable(FilterBean$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public FilterBean$$Parcelable[] newArray(int size) {
            return new FilterBean$$Parcelable[size];
        }
    };

    public FilterBean$$Parcelable(FilterBean bean) {
        filterBean = bean;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(filterBean, parcel, flags, new IdentityCollection());
    }

    public static void write(FilterBean bean, Parcel parcel, int flags, IdentityCollection identitySet) {
        // getKey gives -1 for a bean not yet written in this pass; otherwise only the existing key
        // is written, and read resolves it to the earlier instance.
        int identity = identitySet.getKey(bean);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identitySet.put(bean));
            // Booleans travel as the ints 1 or 0; read treats only 1 as true.
            parcel.writeInt(bean.isPromoted ? 1 : 0);
            parcel.writeInt(bean.distanceProgress);
            parcel.writeInt(bean.ratingProgress);
            parcel.writeString(bean.categoryIds);
            parcel.writeFloat(bean.distance);
            parcel.writeInt(bean.hasDiscount ? 1 : 0);
            parcel.writeFloat(bean.rating);
            parcel.writeInt(bean.isFilterApply ? 1 : 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public FilterBean getParcel() {
        return filterBean;
    }

    public static FilterBean read(Parcel parcel, IdentityCollection identitySet) {
        int identity = parcel.readInt();
        if (identitySet.containsKey(identity)) {
            if (identitySet.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (FilterBean) identitySet.get(identity);
        }
        // A key is reserved and the new bean stored under it before any field is read, so a read
        // that reaches this identity while it is still reserved hits the check above and throws
        // ParcelerRuntimeException.
        int key = identitySet.reserve();
        FilterBean bean = new FilterBean();
        identitySet.put(key, bean);
        bean.isPromoted = parcel.readInt() == 1;
        bean.distanceProgress = parcel.readInt();
        bean.ratingProgress = parcel.readInt();
        bean.categoryIds = parcel.readString();
        bean.distance = parcel.readFloat();
        bean.hasDiscount = parcel.readInt() == 1;
        bean.rating = parcel.readFloat();
        bean.isFilterApply = parcel.readInt() == 1;
        identitySet.put(identity, bean);
        return bean;
    }
}
