package com.prilaria.butler.ui.model

/**
 * Identifies which suggested-location confirmation path the chat uses:
 *
 * - [CHAT_CONFIRMATION] — confirmation inside the chat.
 * - [MAP_CONFIRMATION] — confirmation on a map.
 */
enum class SuggestedLocationConfirmationSource {
    /**
     * Chat-based confirmation; MAP_CONFIRMATION below is the map-based confirmation path.
     */
    CHAT_CONFIRMATION,
    MAP_CONFIRMATION,
}
