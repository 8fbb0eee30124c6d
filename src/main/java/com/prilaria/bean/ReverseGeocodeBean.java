/*
 * Reverse geocoding result parsed from JSON and passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must read and write in the same order: a presence byte
 * and int for the nullable code, then address, message, area, street, short address, city and
 * country code. The geohex attributes are not written, so a copy rebuilt from a Parcel has them
 * null. getShortAddress falls back to the full address when no short form exists.
 */
package com.prilaria.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class ReverseGeocodeBean implements Parcelable {

    private Integer code;
    private String address;
    private String message;
    @SerializedName("area")
    private String area = "";
    @SerializedName("street")
    private String street = "";
    @SerializedName("short_address")
    private String shortAddress = "";
    @SerializedName("city")
    private String city = "";
    @SerializedName("country_code")
    private String countryCode = "";
    @SerializedName("geohex_attributes")
    private GeohexAttributes geohexAttributes;

    protected ReverseGeocodeBean(Parcel in) {
        // A 0 byte means code was null when written; any other value is followed by the int.
        if (in.readByte() == 0) {
            code = null;
        } else {
            code = in.readInt();
        }
        // Strings are read in exactly the order writeToParcel writes them; adding a field means
        // adding it at the same place in both methods.
        address = in.readString();
        message = in.readString();
        area = in.readString();
        street = in.readString();
        shortAddress = in.readString();
        city = in.readString();
        countryCode = in.readString();
    }

    /**
     * Used by Android to rebuild instances from a Parcel and to create typed arrays of them.
     */
    public static final Creator<ReverseGeocodeBean> CREATOR = new Creator<ReverseGeocodeBean>() {
        @Override
        public ReverseGeocodeBean createFromParcel(Parcel in) {
            return new ReverseGeocodeBean(in);
        }

        @Override
        public ReverseGeocodeBean[] newArray(int size) {
            return new ReverseGeocodeBean[size];
        }
    };

    public GeohexAttributes getGeohexAttributes() {
        return geohexAttributes;
    }

    public void setGeohexAttributes(GeohexAttributes geohexAttributes) {
        this.geohexAttributes = geohexAttributes;
    }

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getAddress() {
        return address;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getArea() {
        return area;
    }

    public String getStreet() {
        return street;
    }

    /**
     * Null or empty short address returns the full address, for example "" with address "King Fahd
     * Rd" gives "King Fahd Rd".
     */
    public String getShortAddress() {
        return TextUtils.isEmpty(shortAddress) ? address : shortAddress;
    }

    public String getCity() {
        return city;
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the presence byte the Parcel constructor checks, since a Parcel cannot hold a
        // null int.
        if (code == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(code);
        }
        dest.writeString(address);
        dest.writeString(message);
        dest.writeString(area);
        dest.writeString(street);
        dest.writeString(shortAddress);
        dest.writeString(city);
        dest.writeString(countryCode);
    }
}
