package com.prilaria.butler.ui.model

import java.util.UUID

/**
 * A single line item in a user's cart. [displayName] is the pre-formatted line shown
 * for the item.
 */
data class OrderItem(
    val name: String,
    val size: String?,
    val notes: String?,
    val id: String = UUID.randomUUID().toString(),
    var quantity: Int,
    val displayName: String,
)
