/*
 * Singleton screen whose key is the string category_detail.
 */
package screens

object CategoryDetailScreen : Screen {
    override val key: ScreenKey
        get() = asKey("category_detail")
}
