package ui.backpress

/**
 * Lets a screen take the back press before the default handling runs.
 */
interface BackPressHandler {
    /**
     * This method will be called on back press.
     *
     * @return true if you consume the back pressed event. Return false
     * to let default back-pressed handler execute its callback.
     */
    fun onBackPressed(): Boolean
}
