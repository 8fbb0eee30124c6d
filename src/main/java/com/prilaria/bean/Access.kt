/*
 * Carries an enabled flag plus an optional label and label color, readable by Gson, Java
 * serialization and Android parcels. A companion mapper builds it from a GraphQL query object. The
 * parcel writer and CREATOR must agree on field order.
 */
package com.prilaria.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.graphql.CaltaVanDetailsQuery
import java.io.Serializable

data class Access(
    @SerializedName("is_enabled")
    var isEnabled: Boolean = true,

    @SerializedName("label")
    var label: String? = null,

    @SerializedName("label_color")
    var labelColor: String? = null
) : Parcelable, Serializable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Access> {
            override fun createFromParcel(parcel: Parcel): Access {
                return Access(
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Access?> {
                return arrayOfNulls(size)
            }
        }

        fun from(data: CaltaVanDetailsQuery.Access?): Access {
            // A null source yields Access(), which is enabled with no label or color.
            return data?.let {
                Access(
                    isEnabled = it.isEnabled,
                    label = it.label,
                    labelColor = it.labelColor
                )
            } ?: Access()
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag goes out as 1 or 0, and createFromParcel treats any nonzero int as true, so the
        // order of these writes must match its reads.
        parcel.writeInt(if (isEnabled) 1 else 0)
        parcel.writeString(label)
        parcel.writeString(labelColor)
    }

    override fun describeContents(): Int {
        return 0
    }
}
