package app.location.selection

import com.prilaria.bean.BookmarkPlaceBean

import addaddress.LocationSelectionFlow

import app.graphql.Event

/**
 * autoCloseConfirmation is a one-shot Event, so a recreated screen does not close again; null
 * means nothing pending.
 */
data class DropOffLocationOptionsUIState(
    val bookmarkedLocations: List<BookmarkPlaceBean>,
    val isLocationAccessible: Boolean,
    val isInitialized: Boolean,
    val isLocationConfirmationRequired: Boolean,
    val locationSelectionFlow: LocationSelectionFlow?,
    val autoCloseConfirmation: Event<Unit>?
)
