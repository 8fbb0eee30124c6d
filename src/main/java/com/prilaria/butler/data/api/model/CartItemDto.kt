package com.prilaria.butler.data.api.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Serialized names are snake_case wire keys; renaming a Kotlin property leaves the JSON unchanged.
 */
data class CartItemDto(
    @c_2("name") val name: String,
    @c_2("size") val size: String?,
    @c_2("notes") val notes: String?,
    @c_2("quantity") val quantity: Int,
    @c_2("display_name") val displayName: String?,
)
