package app.menu.search

/**
 * Types of view holders used in [MenuItemListAdapter].
 */
enum class MenuItemType {

    /**
     * Represents [MenuViewHolder]
     */
    RESULT,

    /**
     * Represents [SeeAllViewHolder]
     */
    SEE_ALL

}
