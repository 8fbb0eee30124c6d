/*
 * Singleton screen whose key is the string search_items.
 */
package screens

object SearchItemsScreen : Screen {
    override val key: ScreenKey
        get() = asKey("search_items")
}
