/*
 * Singleton screen whose key is the string category_detail_old.
 */
package screens

object CategoryDetailOldScreen : Screen {
    override val key: ScreenKey
        get() = asKey("category_detail_old")
}
