package com.prilaria.utils.dynamicbuttons.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * The id is lazily created per instance, so a copy or an unparcelled instance gets a new id on its
 * first read.
 */
@Parcelize
data class DynamicButton(
    @SerializedName("text") val text: String,
    @SerializedName("action") val action: DynamicButtonAction,
    @SerializedName("style") val style: DynamicButtonStyle
) : Parcelable {

    private var _id: String? = null

    // Generated on first access; not part of equality and not written to the parcel
    val id: String
        get() = _id ?: UUID.randomUUID().toString().also { _id = it }
}
