package app.ui3

/**
 * Tells whether the list contents should be refreshed automatically.
 */
interface RefreshPolicy {

    /**
     * Read to decide whether contents refresh without an explicit request.
     */
    val isAutoRefresh: Boolean
}
