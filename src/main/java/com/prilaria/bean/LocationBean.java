/*
 * Carries one location as latitude and longitude strings, two address lines, a selected branch id
 * and a distance. Gson fills it from JSON, and Android's Parcelable support copies it between
 * components: writeToParcel flattens the six fields, and CREATOR rebuilds an instance by calling
 * the Parcel constructor. Those two methods must handle the fields in the same order, because a
 * Parcel stores bare values with no field names.
 */
package com.prilaria.bean;


import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import android.os.Parcel;
import android.os.Parcelable;


/**
 * Parcelable location holder whose fields are also mapped from JSON by the key names in the SerializedName
 * annotations.
 */
public class LocationBean implements Parcelable {

    /**
     * All six fields carry Expose, so they are still read and written when Gson is set to skip
     * fields without that annotation.
     */
    @Expose
    @SerializedName("latitude")
    private String latitude;

    @Expose
    @SerializedName("longitude")
    private String longitude;

    @Expose
    @SerializedName("vAddress")
    private String address;

    @Expose
    @SerializedName("vSubAddress")
    private String subAddress;

    @Expose
    @SerializedName("selected_branch_id")
    private int selectedBranchId;

    @Expose
    @SerializedName("distance_from_current_location")
    private double distanceLocation;

    /**
     * Every field keeps its default here: null strings, branch id 0 and distance 0.0.
     */
    public LocationBean() {}

    @Override
    public int describeContents() {return 0;}

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // This order is the wire format: four strings, then an int, then a double. writeString
        // also accepts null, so unset address fields survive the round trip.
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeString(address);
        dest.writeString(subAddress);
        dest.writeInt(selectedBranchId);
        dest.writeDouble(distanceLocation);
    }

    /**
     * Reached through CREATOR.createFromParcel, and it reads values back in the exact order
     * writeToParcel wrote them. Swapping two reads would put one field's value into another, or
     * read an int's bytes as part of a double.
     */
    protected LocationBean(Parcel in) {

        latitude = in.readString();
        longitude = in.readString();
        address = in.readString();
        subAddress = in.readString();
        selectedBranchId = in.readInt();
        distanceLocation = in.readDouble();
    }

    /**
     * Android finds this public static field by name when it rebuilds LocationBean objects from a
     * Parcel.
     */
    public static final Creator<LocationBean> CREATOR = new Creator<LocationBean>() {
        @Override
        public LocationBean createFromParcel(Parcel source) {
            return new LocationBean(source);
        }

        @Override
        public LocationBean[] newArray(int size) {
            // Returns an array of the given size with every slot null, which the Parcel code fills
            // later.
            return new LocationBean[size];
        }
    };

    public double getDistanceLocation() {
        return distanceLocation;
    }

    public void setDistanceLocation(double distanceLocation) {
        this.distanceLocation = distanceLocation;
    }

    public int getSelectedBranchId() {
        return selectedBranchId;
    }

    public void setSelectedBranchId(int selectedBranchId) {
        this.selectedBranchId = selectedBranchId;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    /**
     * subAddress has no setter, so it gets a value only from JSON or from a Parcel.
     */
    public String getSubAddress() {
        return subAddress;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, and a null field prints as null, for example
        // latitude='null'.
        return "LocationBean{" +
                "latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                ", address='" + address + '\'' +
                ", subAddress='" + subAddress + '\'' +
                ", selectedBranchId=" + selectedBranchId +
                ", distanceLocation=" + distanceLocation +
                '}';
    }
}
