/*
 * Category with an optional id and name, parcelable for Android and serializable through Gson,
 * kotlinx serialization and Java serialization.
 */
package com.prilaria.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MainCategory(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName ("name")
    val name: String? = null

) : Parcelable, java.io.Serializable
