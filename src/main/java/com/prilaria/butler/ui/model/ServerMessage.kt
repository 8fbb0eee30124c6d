/*
 * Defines the closed set of message variants the server side can produce; each variant is a data
 * class whose id defaults to a fresh random UUID string and whose chat input hint defaults to
 * null. Since data class equality includes id, two messages built with identical content but
 * default ids are never equal.
 */
package com.prilaria.butler.ui.model

import java.util.UUID

/**
 * Each subtype overrides id and chatInputHint and forwards both here.
 */
sealed class ServerMessage(
    override val id: String,
    open val chatInputHint: String?
) : ButlerMessage(id) {

    /**
     * Every field has a default, so Status() with no arguments is a valid message whose text is
     * null.
     */
    data class Status(
        val message: String? = null,
        override val id: String = UUID.randomUUID().toString(),
        override val chatInputHint: String? = null
    ) : ServerMessage(id, chatInputHint)

    data class Error(
        val message: String,
        override val id: String = UUID.randomUUID().toString(),
        override val chatInputHint: String? = null
    ) : ServerMessage(id, chatInputHint)

    /**
     * Suggestions is nullable but has no default, so callers must pass null or a list explicitly.
     */
    data class Chat(
        val message: String,
        val suggestions: List<SuggestionChipItem>?,
        override val id: String = UUID.randomUUID().toString(),
        override val chatInputHint: String? = null
    ) : ServerMessage(id, chatInputHint)

    /**
     * Location and distance are nullable yet undefaulted, while isLocationFinalized falls back to
     * false when omitted.
     */
    data class ResolveLocation(
        val message: String,
        val title: String,
        val description: String,
        val isLocationFinalized: Boolean = false,
        val location: Location?,
        val locationType: LocationType,
        val suggestions: List<SuggestionChipItem>?,
        val distance: Double?,
        override val id: String = UUID.randomUUID().toString(),
        override val chatInputHint: String? = null
    ) : ServerMessage(id, chatInputHint)

    /**
     * OrderItems follows the defaulted id and hint without a default of its own, so a call that
     * keeps the default id must pass orderItems by name.
     */
    data class OrderSummary(
        val serviceDetails: ServiceDetails,
        val message: String,
        val title: String,
        val priceTitle: String,
        val version: String,
        val orderNotes: String?,
        val pickupLocation: Location,
        val deliveryLocation: Location,
        val orderAmount: String,
        val struckAmount: String,
        val currency: String,
        val estimationLabel: String,
        val orderDescription: String,
        override val id: String = UUID.randomUUID().toString(),
        override val chatInputHint: String? = null,
        val orderItems: List<OrderItem>
    ) : ServerMessage(id, chatInputHint)

    /**
     * Carries order details as one string instead of structured locations, amounts and items.
     */
    data class ExpiredOrderSummary(
        val message: String,
        val title: String,
        val version: String,
        val orderDetails: String,
        override val id: String = UUID.randomUUID().toString(),
        override val chatInputHint: String? = null
    ) : ServerMessage(id, chatInputHint)
}
