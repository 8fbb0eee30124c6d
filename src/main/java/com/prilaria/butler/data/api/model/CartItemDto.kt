/*
 * Gson model for one cart line, mapping snake_case JSON keys such as display_name onto Kotlin
 * properties.
 */
package com.prilaria.butler.data.api.model

import com.google.gson.annotations.SerializedName

data class CartItemDto(
    @SerializedName("name") val name: String,
    @SerializedName("size") val size: String?,
    @SerializedName("notes") val notes: String?,
    @SerializedName("quantity") val quantity: Int,
    @SerializedName("display_name") val displayName: String?,
)
