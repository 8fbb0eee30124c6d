package action

/**
 * Implementations receive every action through this single entry point.
 */
interface ActionDispatcher {
    /**
     * Dispatches the given action.
     */
    fun dispatch(action: Action)
}
