/*
 * Parcels a FilterDetail for Android. After its identity key it writes the store category list as
 * a count followed by each element. It then hands the nested filterBean to FilterBean$$Parcelable
 * with the same IdentityCollection, so instances shared between the two are written once. read
 * consumes the values in the same order to rebuild the object.
 */
package com.prilaria.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.prilaria.newBean.StoreCategoryBean;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FilterDetail$$Parcelable
        implements Parcelable, ParcelWrapper<FilterDetail> {
    private FilterDetail filterDetail;

    public static final Parcelable.Creator<FilterDetail$$Parcelable> CREATOR = new Parcelable.Creator<FilterDetail$$Parcelable>() {
        @Override
        public FilterDetail$$Parcelable createFromParcel(Parcel parcel) {
            return new FilterDetail$$Parcelable(FilterDetail$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public FilterDetail$$Parcelable[] newArray(int size) {
            return new FilterDetail$$Parcelable[size];
        }
    };

    public FilterDetail$$Parcelable(FilterDetail detail) {
        filterDetail = detail;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(filterDetail, parcel, flags, new IdentityCollection());
    }

    public static void write(FilterDetail detail, Parcel parcel, int flags, IdentityCollection identitySet) {
        int identity = identitySet.getKey(detail);
        // A detail already written in this pass is sent only as its key.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identitySet.put(detail));
            List<StoreCategoryBean> arrayStoreCategory = detail.arrayStoreCategory;
            // A null list is written as -1 and an empty one as 0, so read can tell them apart: -1
            // restores null and 0 restores an empty ArrayList. For two categories the parcel holds
            // 2, then both elements.
            if (arrayStoreCategory == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(arrayStoreCategory.size());
                for (StoreCategoryBean storeCategoryBean : detail.arrayStoreCategory) {
                    // Each StoreCategoryBean goes through Android's own writeParcelable rather
                    // than this identity tracking, so a repeated element is written in full each
                    // time.
                    parcel.writeParcelable(storeCategoryBean, flags);
                }
            }
            FilterBean$$Parcelable.write(detail.filterBean, parcel, flags, identitySet);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public FilterDetail getParcel() {
        return filterDetail;
    }

    public static FilterDetail read(Parcel parcel, IdentityCollection identitySet) {
        int identity = parcel.readInt();
        if (identitySet.containsKey(identity)) {
            if (identitySet.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (FilterDetail) identitySet.get(identity);
        }
        // The detail is stored under a reserved key before its contents are read, and under the
        // parcel's identity once it is complete.
        int key = identitySet.reserve();
        FilterDetail detail = new FilterDetail();
        identitySet.put(key, detail);
        int size = parcel.readInt();
        ArrayList<StoreCategoryBean> list;
        if (size < 0) {
            list = null;
        } else {
            list = new ArrayList<StoreCategoryBean>(size);
            int count = 0;
            while (count < size) {
                // Elements are loaded with this class's class loader and cast back to
                // StoreCategoryBean.
                list.add((StoreCategoryBean) parcel.readParcelable(FilterDetail$$Parcelable.class.getClassLoader()));
                count++;
            }
        }
        detail.arrayStoreCategory = list;
        detail.filterBean = FilterBean$$Parcelable.read(parcel, identitySet);
        identitySet.put(identity, detail);
        return detail;
    }
}
