/*
 * Chat-bot message that adds an address, a map bitmap and an optional map URL to the text held by
 * BotMessageModel. Parceling appends these three fields after the parent's text, and the Parcel
 * constructor reads them back in the same order, so the two must change together.
 */
package com.prilaria.bot;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public class BotMapModel extends BotMessageModel {
    private String address, mapUrl;

    private Bitmap mapImage;

    /**
     * Leaves mapUrl null; use the four-argument constructor when a URL exists.
     */
    public BotMapModel(String address, CharSequence text, Bitmap bitmap) {
        super(text);
        this.address = address;
        this.mapImage = bitmap;
    }

    public String getMapUrl() {
        return mapUrl;
    }

    public Bitmap getMapImage() {
        return mapImage;
    }

    public String getAddress() {
        return address;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent text goes first because BotMessageModel(Parcel) reads it before this class
        // reads its own fields.
        super.writeToParcel(dest, flags);
        dest.writeString(this.address);
        dest.writeParcelable(this.mapImage, flags);
        dest.writeString(this.mapUrl);
    }

    public BotMapModel(String address, CharSequence text, Bitmap bitmap, String mapUrl){
        super(text);
        this.address = address;
        this.mapImage = bitmap;
        this.mapUrl = mapUrl;
    }

    protected BotMapModel(Parcel in) {
        super(in);
        this.address = in.readString();
        this.mapImage = in.readParcelable(Bitmap.class.getClassLoader());
        this.mapUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BotMapModel> CREATOR = new Creator<BotMapModel>() {
        @Override
        public BotMapModel createFromParcel(Parcel source) {
            return new BotMapModel(source);
        }

        @Override
        public BotMapModel[] newArray(int size) {
            return new BotMapModel[size];
        }
    };
}
