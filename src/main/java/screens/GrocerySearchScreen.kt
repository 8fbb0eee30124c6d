/*
 * Singleton screen whose key is the string grocery_search.
 */
package screens

object GrocerySearchScreen : Screen {
    override val key: ScreenKey
        get() = asKey("grocery_search")
}
