/*
 * Holds the screen state: the bookmark matched to a location and the bookmark-save action.
 */
package addaddress

import com.prilaria.bean.BookmarkPlaceBean

import resource.Resource

data class AddAddressDetailsUIState(
    val locationRelatedBookmark: BookmarkPlaceBean?,
    val saveBookmarkAction: Resource<Unit>?
)
