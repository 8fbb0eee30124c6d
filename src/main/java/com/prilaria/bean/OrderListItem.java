/*
 * Describes one order line, an item name and its quantity, both kept as strings that Gson fills
 * from JSON and Android can flatten into a Parcel and rebuild. writeToParcel and the Parcel
 * constructor must handle the fields in the same order.
 */
package com.prilaria.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderListItem implements Parcelable {

    @SerializedName("quantity")
    @Expose
    private  String quantity;

    @SerializedName("item_name")
    @Expose
    private String itemName;

    /**
     * Leaves both fields null; Gson can use it when deserializing.
     */
    public OrderListItem() {
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written.
        return 0;
    }

    public String getItemName() {
        return itemName;
    }

    public String getQuantity() {
        return quantity;
    }

    @Override
    public String toString() {
        return "OrderListItem{" +
                "quantity='" + quantity + '\'' +
                ", itemName='" + itemName + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // quantity goes first, then itemName; reading in another order would swap them.
        dest.writeString(this.quantity);
        dest.writeString(this.itemName);
    }

    protected OrderListItem(Parcel in) {
        this.quantity = in.readString();
        this.itemName = in.readString();
    }

    /**
     * Android looks up this static CREATOR to unmarshal instances; newArray only allocates nulls.
     */
    public static final Creator<OrderListItem> CREATOR = new Creator<OrderListItem>() {

        @Override
        public OrderListItem createFromParcel(Parcel source) {
            return new OrderListItem(source);
        }

        @Override
        public OrderListItem[] newArray(int size) {
            return new OrderListItem[size];
        }
    };



}
