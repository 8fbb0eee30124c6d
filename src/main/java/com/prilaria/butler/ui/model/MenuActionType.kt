package com.prilaria.butler.ui.model

/**
 * Enum representing available menu actions.
 *
 */
enum class MenuActionType {
    /**
     * Menu actions available from the chat menu.
     */
    START_NEW_CHAT,
    SWITCH_TO_PRILARIA_SERVICE
}
