/*
 * Parcelable wrapper that writes and reads a BotMenuModel field by field, using an identity map so
 * a model met again within the same parcel is written as a bare number instead of its fields.
 * writeToParcel and the CREATOR each start a new a_2, while the static write and read take one so
 * a caller parceling a larger graph can share it. write and read handle the fields in one fixed
 * order, and any change to one must be repeated in the other.
 */
package com.prilaria.bot;

import android.os.Parcel;
import android.os.Parcelable;

import com.prilaria.bean.PaymentListBean;

import org.parceler.ParcelerRuntimeException;
import org.parceler.c_2;

/**
* Class implementation to support read/write objects using built in Android Parcelable support
* while using the Parceler lib.
**/
public class BotMenuModel$$Parcelable
    implements Parcelable, c_2<BotMenuModel>
{

    private BotMenuModel botMenuModel;

    public BotMenuModel$$Parcelable(BotMenuModel botMenuModel) {
        this.botMenuModel = botMenuModel;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(botMenuModel, parcel, flags, new org.parceler.a_2());
    }

    public static void write(BotMenuModel model, Parcel parcel, int flags, org.parceler.a_2 identityMap) {
        int identity = identityMap .c(model);
        // When c returns anything but -1, only that number is written and the fields are skipped;
        // otherwise the number from e leads the fields.
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            parcel .writeInt(identityMap .e(model));
            // Enums travel by constant name, with null written as a null string; read turns the
            // name back with Enum.valueOf, which throws if the name no longer exists.
            parcel .writeString((model .botAction == null)?null:model .botAction.name());
            parcel .writeInt(model .fileName);
            parcel .writeInt(model .iconDrawable);
            parcel .writeString((model .openMapType == null)?null:model .openMapType.name());
            parcel .writeInt(model .tintColor);
            parcel .writeString(model .label);
            parcel .writeInt(model .labelColor);
            parcel .writeSerializable(model .paymentListBean);
        }
    }

    @Override
    public BotMenuModel getParcel() {
        return botMenuModel;
    }

    public static BotMenuModel read(Parcel parcel, org.parceler.a_2 identityMap) {
        int identity = parcel .readInt();
        // When a returns true, the number resolves to the object from b, unless d also returns
        // true, in which case reading stops with an exception.
        if (identityMap .a(identity)) {
             if (identityMap .d(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return((BotMenuModel) identityMap .b(identity));
        } else {
             int reservation = identityMap .g();
            // The model is built empty and stored under g's reservation before its fields are
            // read, then stored again under the parcel's own number at the end.
            BotMenuModel model = new BotMenuModel();
            identityMap .f(reservation, model);
            String botActionName = parcel .readString();
            model .botAction = ((botActionName == null)?null:Enum.valueOf(BotAction .class, botActionName));
            model .fileName = parcel .readInt();
            model .iconDrawable = parcel .readInt();
            String openMapTypeName = parcel .readString();
            model .openMapType = ((openMapTypeName == null)?null:Enum.valueOf(OpenMapType .class, openMapTypeName));
            model .tintColor = parcel .readInt();
            model .label = parcel .readString();
            model .labelColor = parcel .readInt();
            model .paymentListBean = ((PaymentListBean) parcel .readSerializable());
            identityMap .f(identity, model);
            return model;
        }
    }

    public static final Parcelable.Creator<BotMenuModel$$Parcelable> CREATOR = new Creator<BotMenuModel$$Parcelable>() {


        @Override
        public BotMenuModel$$Parcelable createFromParcel(Parcel parcel) {
            return new BotMenuModel$$Parcelable(read(parcel, new org.parceler.a_2()));
        }

        @Override
        public BotMenuModel$$Parcelable[] newArray(int size) {
            return new BotMenuModel$$Parcelable[size];
        }
    };
}
