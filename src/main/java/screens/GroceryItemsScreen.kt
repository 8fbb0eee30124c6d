/*
 * Singleton screen whose key is the string grocery_items.
 */
package screens

object GroceryItemsScreen : Screen {
    override val key: ScreenKey
        get() = asKey("grocery_items")
}
