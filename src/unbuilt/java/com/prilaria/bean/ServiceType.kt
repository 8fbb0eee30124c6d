package com.prilaria.bean

import android.os.Parcelable
import ij.c_2
import kotlinx.parcelize.Parcelize

/**
 * Parcelable and both Serializable forms let one instance cross Android, kotlinx and Java
 * serialization.
 */
@Parcelize
@kotlinx.serialization.Serializable
data class ServiceType(
    @c_2("id")
    val id: Int? = null,
    @c_2("name")
    val name: String? = null
) : Parcelable, java.io.Serializable
