package app.butler

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import bookmarks.location.PlaceType
import com.prilaria.butler.ui.model.Location
import com.prilaria.location.LocationResultData
import com.prilaria.utils.AppPrefs
import location.domain.GetBookmarkMainByLocationMode
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.location5.DeliveryType

/**
 * Holds the bookmark sheet state in Compose state, so reads of locations, selectedId and isLoading
 * recompose the sheet; setup must run before the list is meaningful.
 */
class BookmarkSheetViewModel(private val getBookmarkedLocations: GetBookmarkMainByLocationMode, private val userUtils: AppPrefs) : ViewModel() {
    private val _loading = mutableStateOf(true)
    private val _locations = mutableStateOf<List<Location>>(emptyList())
    private val selectedLocationId = mutableStateOf<String?>(null)
    /**
     * Chosen in setup and read again on every reload, so a refresh after a bookmark change keeps
     * the same pickup or drop-off mode.
     */
    private var pickUp = false

    /**
     * No replay, so a pick request emitted while nothing collects is not delivered later.
     */
    private val pickRequests = MutableSharedFlow<Unit>()
    val pickRequestFlow = pickRequests.asSharedFlow()

    val isLoading
        get() = _loading.value

    var locations: List<Location>
        get() = _locations.value
        private set(value) {
            _locations.value = value
        }

    var selectedId: String?
        get() = selectedLocationId.value
        private set(value) {
            selectedLocationId.value = value
        }

    /**
     * Sets the preselected id before loading, so the chosen entry is marked as soon as the list
     * arrives.
     */
    fun setup(initialLocation: Location?, isPickUp: Boolean) {
        selectedId = initialLocation?.id
        pickUp = isPickUp

        loadBookmarkLocations()
    }

    fun loadBookmarkLocations() {
        viewModelScope.launch {
            loading = true

            // Each emission of the flow replaces the whole list and clears loading; calling this
            // again starts a second collector without cancelling the first.
            getBookmarkedLocations(if (pickUp) DeliveryType.PICKUP else DeliveryType.DROPOFF, true)
                .collect {
                    // A missing pickup or dropoff list becomes an empty list. The title falls back
                    // from a blank name to the localized category name, then to an empty string.
                    val optionLocations = (if (pickUp) it?.pickup else it?.dropoff)?.map { location ->
                        Location(
                            id = location.id.orEmpty(),
                            title = location.name?.ifEmpty { null }
                                ?: PlaceType.getLocalizedName(
                                    location.category ?: "",
                                    userUtils.isArabic
                                ) ?: "",
                            address = location.address?.ifEmpty { null } ?: location.subAddress,
                            lat = location.latitude,
                            lng = location.longitude
                        )
                    }.orEmpty()

                    locations = optionLocations
                    loading = false
                }
        }
    }

    fun requestPickLocation() {
        viewModelScope.launch {
            pickRequests.emit(Unit)
        }
    }

    /**
     * A changed bookmark reloads from the source. Any other result is put first in the current
     * list, without an id, until the next reload replaces it.
     */
    fun onLocationResult(resultData: LocationResultData) {
        if (resultData.hasChangedBookmark) {
            loadBookmarkLocations()
        } else {
            val newLocation = Location(
                title = resultData.address,
                address = resultData.address.orEmpty(),
                lat = resultData.latitude,
                lng = resultData.longitude
            )

            locations = listOf(newLocation) + locations
        }
    }

    fun selectLocation(item: Location) {
        selectedId = item.id
    }

    private var loading: Boolean
        get() = _loading.value
        set(value) {
            _loading.value = value
        }
}
