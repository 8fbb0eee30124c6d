package com.prilaria.butler.ui.model

/**
 * Data source identifier for fallback response handling.
 */
enum class FallbackSource {
    /** Fallback message from available options/ellipsis menu */
    ELLIPSIS_OPTION,

    /** Fallback message from chat error state */
    CHAT_ERROR,

    /** Fallback message from intro error state */
    INTRO_ERROR
}
