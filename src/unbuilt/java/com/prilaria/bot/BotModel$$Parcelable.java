/*
 * Parcelable wrapper for BotModel using the same identity-map scheme as BotMenuModel$$Parcelable:
 * a model already met is written as a bare number, otherwise a new number is followed by every
 * field in a fixed order that read repeats exactly. Nested message, shop, title, map and options
 * models go through writeParcelable with their own CREATORs, while the discount bean is written by
 * its own $$Parcelable class, which shares the same identityMap.
 */
package com.prilaria.bot;

import android.os.Parcel;
import android.os.Parcelable;

import com.prilaria.bean.CheckDiscountBean;
import com.prilaria.bean.CheckDiscountBean$$Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.b_2;
import org.parceler.c_2;

/**
* Class implementation to support read/write objects using built in Android Parcelable support
* while using the Parceler lib.
**/
public class BotModel$$Parcelable
    implements Parcelable, c_2<BotModel>
{

    private BotModel botModel;

    public BotModel$$Parcelable(BotModel botModel) {
        this.botModel = botModel;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(botModel, parcel, flags, new org.parceler.a_2());
    }

    public static void write(BotModel model, Parcel parcel, int flags, org.parceler.a_2 identityMap) {
        int identity = identityMap .c(model);
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            parcel .writeInt(identityMap .e(model));
            // The boolean travels as 1 or 0; read treats only 1 as true.
            parcel .writeInt(model .isDisable?1:0);
            // writeParcelable records each object's class along with it and accepts null, so read
            // gets back either null or the subclass that was written.
            parcel .writeParcelable(model .botMessageModel, flags);
            parcel .writeParcelable(model .botShopModel, flags);
            parcel .writeString(model .data);
            parcel .writeParcelable(model .botTitleModel, flags);
            // checkDiscountBean is private in BotModel, so instead of a direct field access it is
            // passed by name to b_2, both here and in read.
            CheckDiscountBean$$Parcelable .write(b_2 .a(CheckDiscountBean.class, BotModel.class, (model), "checkDiscountBean"), parcel, flags, identityMap);
            parcel .writeParcelable(model .botMapModel, flags);
            parcel .writeParcelable(model .mBotOptionsBean, flags);
            // The view type travels as its constant name; a null type is written as a null string.
            parcel .writeString((model .botViewType == null)?null:model .botViewType.name());
        }
    }

    @Override
    public BotModel getParcel() {
        return botModel;
    }

    public static BotModel read(Parcel parcel, org.parceler.a_2 identityMap) {
        int identity = parcel .readInt();
        if (identityMap .a(identity)) {
             if (identityMap .d(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return((BotModel) identityMap .b(identity));
        } else {
             // The empty model is stored under g's reservation before any field is read, and
             // stored again under the parcel's own number once it is complete.
             int reservation = identityMap .g();
            BotModel model = new BotModel();
            identityMap .f(reservation, model);
            model .isDisable = parcel .readInt()==1;
            // Nested models are loaded with this class's class loader.
            model .botMessageModel = parcel .readParcelable(BotModel$$Parcelable.class.getClassLoader());
            model .botShopModel = parcel .readParcelable(BotModel$$Parcelable.class.getClassLoader());
            model .data = parcel .readString();
            model .botTitleModel = parcel .readParcelable(BotModel$$Parcelable.class.getClassLoader());
            b_2 .c(BotModel.class, (model), "checkDiscountBean", CheckDiscountBean$$Parcelable .read(parcel, identityMap));
            model .botMapModel = parcel .readParcelable(BotModel$$Parcelable.class.getClassLoader());
            model .mBotOptionsBean = parcel .readParcelable(BotModel$$Parcelable.class.getClassLoader());
            String botViewTypeName = parcel .readString();
            model .botViewType = ((botViewTypeName == null)?null:Enum.valueOf(BotViewType .class, botViewTypeName));
            identityMap .f(identity, model);
            return model;
        }
    }

    public static final Parcelable.Creator<BotModel$$Parcelable> CREATOR = new Creator<BotModel$$Parcelable>() {


        @Override
        public BotModel$$Parcelable createFromParcel(Parcel parcel) {
            return new BotModel$$Parcelable(read(parcel, new org.parceler.a_2()));
        }

        @Override
        public BotModel$$Parcelable[] newArray(int size) {
            return new BotModel$$Parcelable[size];
        }
    };
}
