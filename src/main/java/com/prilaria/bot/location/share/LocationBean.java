/*
 * Carries one chosen location between Android components as a Parcelable: a pickup flag, nullable
 * coordinates, address text, an area name and an optional bookmark. Instances are built directly
 * or copied from a LocationResultData through from(). writeToParcel and the protected Parcel
 * constructor must handle the fields in the same order, and CREATOR hands that constructor to the
 * framework when a parcel is read back.
 */
package com.prilaria.bot.location.share;

import android.os.Parcel;
import android.os.Parcelable;

import com.prilaria.bean.BookmarkPlaceBean;
import com.prilaria.location.LocationResultData;

import org.parceler.Parcels;

public class LocationBean implements Parcelable {

    private boolean pickup;
    private Double latitude;
    private Double longitude;
    private String address;
    private String areaName;
    private BookmarkPlaceBean bookmarkPlace;

    public LocationBean(boolean pickup, Double latitude, Double longitude, String address, String areaName, BookmarkPlaceBean bookmarkPlace) {
        this.pickup = pickup;
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
        this.areaName = areaName;
        this.bookmarkPlace = bookmarkPlace;
    }

    /**
     * Copies each value straight from data, so data must not be null; the area name is taken from
     * getArea().
     */
    public static LocationBean from(boolean pickup, LocationResultData data) {
        return new LocationBean(
                pickup,
                data.getLatitude(),
                data.getLongitude(),
                data.getAddress(),
                data.getArea(),
                data.getBookmarkPlaceBean()
        );
    }

    public String getAddress() {
        return address;
    }

    public BookmarkPlaceBean getBookmarkPlace() {
        return bookmarkPlace;
    }

    public String getAreaName() {
        return areaName;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public boolean getPickup() {
        return pickup;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order written here must match the order read in the Parcel constructor, or
        // later fields are read from the wrong slots.
        dest.writeByte(this.pickup ? (byte) 1 : (byte) 0);
        // writeValue also records a null Double, which readValue returns as null in the
        // constructor.
        dest.writeValue(this.latitude);
        dest.writeValue(this.longitude);
        dest.writeString(this.address);
        dest.writeString(this.areaName);
        // The bookmark is wrapped with Parceler here and unwrapped with Parcels.unwrap when read
        // back.
        dest.writeParcelable(Parcels.wrap(this.bookmarkPlace), flags);
    }

    protected LocationBean(Parcel in) {
        // Any non-zero byte reads back as true, matching the 1 written for true.
        this.pickup = in.readByte() != 0;
        this.latitude = (Double) in.readValue(Double.class.getClassLoader());
        this.longitude = (Double) in.readValue(Double.class.getClassLoader());
        this.address = in.readString();
        this.areaName = in.readString();
        this.bookmarkPlace= (BookmarkPlaceBean) Parcels.unwrap(in.readParcelable(BookmarkPlaceBean.class.getClassLoader()));
    }

    public static final Parcelable.Creator<LocationBean> CREATOR = new Parcelable.Creator<LocationBean>() {
        @Override
        public LocationBean createFromParcel(Parcel source) {
            return new LocationBean(source);
        }

        @Override
        public LocationBean[] newArray(int size) {
            return new LocationBean[size];
        }
    };
}
