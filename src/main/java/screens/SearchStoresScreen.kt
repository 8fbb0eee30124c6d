/*
 * Singleton screen whose key is the string search_stores.
 */
package screens

object SearchStoresScreen : Screen {
    override val key: ScreenKey
        get() = asKey("search_stores")
}
