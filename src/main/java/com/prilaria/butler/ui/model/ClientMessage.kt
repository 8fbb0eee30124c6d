package com.prilaria.butler.ui.model

import java.util.UUID

/**
 * Represents different types of user interactions and messages in the chat flow.
 * 
 * This sealed class defines the user actions including text messages,
 * location updates, cart modifications, suggestion selections and order restoration.
 * 
 */
sealed class ClientMessage(override val id: String) : ButlerMessage(id) {
    
    /**
     * Chat message with an optional prompt sent to the server instead of the displayed text.
     * 
     * Text Message:
     * message = "what's the weather today" (normal chat)
     * 
     * Suggestion Click:
     * message = "something sweet" (what user sees)
     * serverPrompt = "What can i order for dessert?" (what server receives)
     * 
     */
    data class Chat(
        val message: String,
        val serverPrompt: String? = null,
        override val id: String = UUID.randomUUID().toString()
    ) : ClientMessage(id)
    
    /**
     * Location update message for pick-up and drop-off locations.
     * 
     */
    data class UpdateLocation(
        val locationType: LocationType,
        val location: Location,
        override val id: String = UUID.randomUUID().toString()
    ) : ClientMessage(id)
    
    /**
     * Cart update message carrying the current order items.
     * 
     */
    data class UpdateCart(
        val items: List<OrderItem>,
        override val id: String = UUID.randomUUID().toString()
    ) : ClientMessage(id)
    
    /**
     * AI-generated suggestion selection message.
     * 
     * This message type is sent when a user selects a suggestion item,
     * with the suggestion's prompt and its rank.
     * 
     */
    data class AiSuggestionSelected(
        val message: String,
        val prompt: String,
        val itemRank: Int,
        override val id: String = UUID.randomUUID().toString()
    ) : ClientMessage(id)
    
    /**
     * Restore order message for a specific order version.
     * 
     */
    data class RestoreOrder(
        val version: String,
        override val id: String = UUID.randomUUID().toString()
    ) : ClientMessage(id)
    
}
