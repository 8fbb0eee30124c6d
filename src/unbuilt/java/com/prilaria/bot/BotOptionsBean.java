/*
 * Bot prompt text with a list of menu choices, parceled by hand: the text through TextUtils, and
 * the list passed through d_2.c before writeParcelable and through d_2.a after readParcelable.
 */
package com.prilaria.bot;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.parceler.d_2;

public class BotOptionsBean implements Parcelable {
    CharSequence text;
    List<BotMenuModel> menuItems;

    public CharSequence getText() {
        return text;
    }

    public List<BotMenuModel> getMenuItems() {
        return menuItems;
    }

    public BotOptionsBean(CharSequence text, List<BotMenuModel> menuItems) {
        this.text = text;
        // Copies the list, so later changes to the caller's list do not reach this bean; a null
        // list throws NullPointerException.
        this.menuItems = new ArrayList<>(menuItems);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        TextUtils.writeToParcel(this.text, dest, flags);
        dest.writeParcelable(d_2.c(menuItems), 0);
    }

    protected BotOptionsBean(Parcel in) {
        this.text = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        // The read result is cast to ArrayList; when it is null, menuItems stays an empty list
        // rather than null.
        ArrayList<BotMenuModel> list = (ArrayList<BotMenuModel>) d_2.a(in.readParcelable(BotMenuModel.class.getClassLoader()));
        this.menuItems = new ArrayList<>();
        if (list != null) menuItems.addAll(list);
    }

    public static final Creator<BotOptionsBean> CREATOR = new Creator<BotOptionsBean>() {
        @Override
        public BotOptionsBean createFromParcel(Parcel source) {
            return new BotOptionsBean(source);
        }

        @Override
        public BotOptionsBean[] newArray(int size) {
            return new BotOptionsBean[size];
        }
    };
}
