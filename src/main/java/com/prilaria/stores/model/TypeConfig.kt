package com.prilaria.stores.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonField

/**
 * The JsonField names map these properties to snake_case JSON keys; all three may be absent.
 */
data class TypeConfig(@field:JsonField("api_key") val apiKey: String?,
                      @field:JsonField("public_key") val publicKey: String?,
                      @field:JsonField("widget_url") val widgetUrl: String?) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TypeConfig> = ConfigCreator()
    }

    class ConfigCreator : Parcelable.Creator<TypeConfig> {
        /**
         * The order is apiKey, publicKey, widgetUrl and must match writeToParcel; nulls are kept
         * as they are.
         */
        override fun createFromParcel(source: Parcel): TypeConfig {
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

    /**
     * No presence flags are needed because Parcel strings already encode null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(apiKey)
        dest.writeString(publicKey)
        dest.writeString(widgetUrl)
    }
}
