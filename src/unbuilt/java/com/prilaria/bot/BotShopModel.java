/*
 * Chat message model that carries a whole Shop instead of text. The inherited message is empty,
 * and the shop is parcelled as a Serializable after the parent's fields.
 */
package com.prilaria.bot;

import android.os.Parcel;
import android.os.Parcelable;

import com.prilaria.bean.Shop;

public class BotShopModel extends BotMessageModel {

    private Shop shop;

    public BotShopModel(Shop shop) {
        // The message text is empty because the content of this message is the shop itself.
        super("");
        this.shop = shop;
    }

    public Shop getShop() {
        return shop;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeSerializable(shop);
    }

    protected BotShopModel(Parcel in) {
        super(in);
        // The cast relies on the same order as writeToParcel: the parent's fields first, then the
        // serialized Shop.
        this.shop = (Shop) in.readSerializable();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<BotShopModel> CREATOR = new Parcelable.Creator<BotShopModel>() {
        @Override
        public BotShopModel createFromParcel(Parcel source) {
            return new BotShopModel(source);
        }

        @Override
        public BotShopModel[] newArray(int size) {
            return new BotShopModel[size];
        }
    };
}
