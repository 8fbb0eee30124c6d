package refresh

/**
 * Interface for components that can be refreshed.
 */
interface Refreshable2 {
    /**
     * Refresh the component with updated data or state.
     */
    fun refresh()
}
