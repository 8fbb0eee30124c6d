/*
 * Parcelable holder for one chat message's CharSequence text, and the base class other bot message
 * models extend; subclasses add their own fields after the text in the parcel.
 */
package com.prilaria.bot;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class BotMessageModel implements Parcelable {
    private CharSequence text;

    public CharSequence getText() {
        return text;
    }

    public void setText(CharSequence text) {
        this.text = text;
    }

    public BotMessageModel(CharSequence text) {
        this.text = text;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // TextUtils writes the text together with its parcelable styling spans rather than as a
        // plain String.
        TextUtils.writeToParcel(this.text, dest, flags);
    }

    protected BotMessageModel(Parcel in) {
        // Must mirror writeToParcel; subclasses read their own fields after this.
        this.text = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
    }

    public static final Creator<BotMessageModel> CREATOR = new Creator<BotMessageModel>() {
        @Override
        public BotMessageModel createFromParcel(Parcel source) {
            return new BotMessageModel(source);
        }

        @Override
        public BotMessageModel[] newArray(int size) {
            return new BotMessageModel[size];
        }
    };
}
