package app.location.selection

import com.prilaria.bean.BookmarkPlaceBean

import addaddress.LocationSelectionFlow

import app.graphql.Event2

/**
 * autoCloseConfirmation is a one-shot Event2, so a recreated screen does not close again; null
 * means nothing pending.
 */
data class DropOffLocationOptionsUIState(
    val bookmarkedLocations: List<BookmarkPlaceBean>,
    val isLocationAccessible: Boolean,
    val isInitialized: Boolean,
    val isLocationConfirmationRequired: Boolean,
    val locationSelectionFlow: LocationSelectionFlow?,
    val autoCloseConfirmation: Event2<Unit>?
)
