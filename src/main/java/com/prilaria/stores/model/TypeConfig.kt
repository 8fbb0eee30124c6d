/*
 * Holds three optional strings and parcels them as three consecutive strings that ConfigCreator
 * reads back in the same order; it is also Serializable.
 */
package com.prilaria.stores.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The SerializedName names map these properties to snake_case JSON keys; all three may be absent.
 */
data class TypeConfig(@field:SerializedName("api_key") val apiKey: String?,
                      @field:SerializedName("public_key") val publicKey: String?,
                      @field:SerializedName("widget_url") val widgetUrl: String?) : Parcelable, Serializable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TypeConfig> = ConfigCreator()
    }

    class ConfigCreator : Parcelable.Creator<TypeConfig> {
        override fun createFromParcel(source: Parcel): TypeConfig {
            // No presence flags are needed: Parcel.writeString accepts null and readString returns
            // it, so absent values survive the round trip.
            return TypeConfig(
                    source.readString(),
                    source.readString(),
                    source.readString()
            )
        }

        override fun newArray(size: Int): Array<TypeConfig?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Order here must match the reads in ConfigCreator: apiKey, publicKey, then widgetUrl.
        dest.writeString(apiKey)
        dest.writeString(publicKey)
        dest.writeString(widgetUrl)
    }
}
