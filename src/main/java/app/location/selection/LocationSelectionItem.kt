/*
 * Rows for the location list: either a saved bookmark place or a single shared placeholder row.
 */
package app.location.selection

import com.prilaria.bean.BookmarkPlaceBean

sealed class LocationSelectionItem {

    data class SavedAddressUIModel(
        val bookmarkPlaceBean: BookmarkPlaceBean
    ) : LocationSelectionItem()

    object Placeholder : LocationSelectionItem()
}
