/*
 * Wraps a list of cart items under the JSON key items.
 */
package com.prilaria.butler.data.api.model

import com.google.gson.annotations.SerializedName

data class UpdateCartRequestDto(
    @SerializedName("items")
    val items: List<CartItemDto>,
)
