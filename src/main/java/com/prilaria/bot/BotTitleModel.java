/*
 * Chat message model that adds a title to the inherited message text and can be passed between
 * Android components as a Parcelable. The parent's fields are written first and the title after
 * them.
 */
package com.prilaria.bot;

import android.os.Parcel;
import android.os.Parcelable;

public class BotTitleModel extends BotMessageModel {

    private String title;

    public BotTitleModel(String title, String message) {
        super(message);
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.title);
    }

    protected BotTitleModel(Parcel in) {
        // The parent reads its fields before the title, in the same order writeToParcel wrote
        // them; swapping either side would assign values to the wrong fields.
        super(in);
        this.title = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this creator to rebuild instances from a parcel, through the protected parcel
     * constructor.
     */
    public static final Parcelable.Creator<BotTitleModel> CREATOR = new Parcelable.Creator<BotTitleModel>() {
        @Override
        public BotTitleModel createFromParcel(Parcel source) {
            return new BotTitleModel(source);
        }

        @Override
        public BotTitleModel[] newArray(int size) {
            return new BotTitleModel[size];
        }
    };
}
