package app.menu.search

import java.io.Serializable

/**
 * The possible states of menu screen.
 */
sealed class MenuState : Serializable {

    /**
     * Indicates the loading state of the screen.
     */
    object Loading : MenuState()

}
