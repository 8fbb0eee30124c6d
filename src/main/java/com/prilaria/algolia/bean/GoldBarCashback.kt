/*
 * GoldBarCashback holds gold-bar cashback label strings that Gson fills by the SerializedName keys
 * and that Android passes around as a Parcelable. writeToParcel writes the three strings in
 * declaration order, and CREATOR reads them back positionally in that same order. Reordering
 * fields in one place without the other would swap values silently.
 */
package com.prilaria.algolia.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GoldBarCashback(
    @SerializedName("name")
    val name: String? = "",

    @SerializedName("label_goldbar_ar")
    val labelGoldbarAr: String? = "",

    @SerializedName("label_goldbar_en")
    val labelGoldbarEn: String? = "",
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(labelGoldbarAr)
        dest.writeString(labelGoldbarEn)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GoldBarCashback> {
        override fun createFromParcel(parcel: Parcel): GoldBarCashback {
            // readString may return null, so a null field written out stays null after
            // unparcelling instead of taking the "" default.
            return GoldBarCashback(
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<GoldBarCashback?> {
            return arrayOfNulls(size)
        }
    }

}
