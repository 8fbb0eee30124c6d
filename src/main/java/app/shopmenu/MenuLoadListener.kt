package app.shopmenu

/**
 * Callers register a callback through requestMenu before they use loadMenuIfIdle.
 */
interface MenuLoadListener {
    /**
     * Loads the menu unless it has already been loaded.
     */
    fun loadMenuIfIdle()

    /**
     * Requests the menu to be loaded.
     *
     * @param onMenuLoad callback which receives the menu load states
     */
     fun requestMenu(onMenuLoad: ((menuState: MenuLoadState) -> Unit))
}
