/*
 * Optional id and name of a service type, usable with Gson, kotlinx serialization, Parcelable and
 * Java serialization.
 */
package com.prilaria.bean


import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
@kotlinx.serialization.Serializable
data class ServiceType(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("name")
    val name: String? = null
) : Parcelable, java.io.Serializable
