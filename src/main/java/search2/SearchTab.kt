/*
 * Defines the three search tabs as singletons, each pairing a string resource id for its label
 * with a text tag; getTabs lists them as All, Stores, Items.
 */
package search2

import com.prilaria.R

sealed class SearchTab(
    val name: Int,
    val tag: String
) {

    companion object {

        fun getTabs() = listOf(
            ALL,
            STORES,
            ITEMS
        )
    }

    object ALL : SearchTab(
        name = R.string.lbl_all,
        tag = "All"
    )

    object STORES : SearchTab(
        name = R.string.bottom_menu_stores,
        tag = "Stores"
    )

    object ITEMS : SearchTab(
        name = R.string.lbl_items,
        tag = "Items"
    )
}
