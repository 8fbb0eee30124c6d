/*
 * Holds an action name and a string-keyed parameter map, and writes its own Parcelable form
 * instead of relying on generated code. Writing stores the enum constant's name, then the map
 * size, then each key followed by its value. Reading consumes the fields in that same order, so
 * the two companion helpers must change together.
 */
package com.prilaria.utils.dynamicbuttons.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DynamicButtonAction(
    @SerializedName("name") val name: DynamicButtonActionName,
    @SerializedName("params") val params: Map<String, Any>
) : Parcelable {

    constructor(parcel: Parcel) : this(
        DynamicButtonActionName.valueOf(parcel.readString() ?: "UNKNOWN"),
        CREATOR.readParamsFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(name.name)
            CREATOR.writeParamsToParcel(this, params)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<DynamicButtonAction> {
        override fun createFromParcel(parcel: Parcel): DynamicButtonAction {
            return DynamicButtonAction(parcel)
        }

        override fun newArray(size: Int): Array<DynamicButtonAction?> {
            return arrayOfNulls(size)
        }

        private fun writeParamsToParcel(parcel: Parcel, params: Map<String, Any>) {
            with(parcel) {
                // The count comes first so the reader knows how many key/value pairs to read back.
                writeInt(params.size)
                for ((key, value) in params) {
                    writeString(key)
                    // writeValue tags each value with its type so that readValue can rebuild it on
                    // the other side.
                    writeValue(value)
                }
            }
        }

        private fun readParamsFromParcel(parcel: Parcel): Map<String, Any> {
            val size = parcel.readInt()
            val map = mutableMapOf<String, Any>()
            for (i in 0 until size) {
                // Entries with a null key or value are skipped
                val key = parcel.readString() ?: continue
                val value = parcel.readValue(Any::class.java.classLoader) ?: continue
                map[key] = value
            }
            return map
        }
    }
}
