/*
 * Keeps the add-address screen state in sync with the user's location by watching for the
 * bookmarked place closest to it. Each call to onLatLngChanged starts a new collection of the use
 * case's flow and cancels the previous one. Each distinct emitted bookmark is copied into the
 * shared MutableStateFlow through updateState. Callers observe that flow through the read-only
 * StateFlow that getUiState returns. The saveBookmarkAction field is only ever set to null, its
 * initial value.
 */
package addaddress

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.common.Logger

import com.prilaria.utils.location.LatLng

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.updateAndGet

import location.domain.GetClosestBookmarkedLocation

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.Job

class AddAddressDetailsViewModel(
    private val getClosestBookmarkedLocationToLatLng: GetClosestBookmarkedLocation
) :
    ViewModel() {
    private val tag = "AddAddressDetailsViewModel"

    /**
     * Single mutable source of truth. It is changed only through updateState, so every write is
     * atomic and can be logged.
     */
    private val stateFlow by lazy {
        MutableStateFlow(initialState())
    }

    private var debugLogging = false

    /**
     * Holds the active bookmark collection so the next location change can cancel it. Otherwise
     * several locations could race to write locationRelatedBookmark.
     */
    private var closestBookmarkJob: Job? = null

    fun getUiState(): StateFlow<AddAddressDetailsUIState> = _uiState
    /**
     * Created on first getUiState call and shared eagerly in viewModelScope. From then on it
     * mirrors stateFlow until the ViewModel is cleared.
     */
    private val _uiState by lazy {
        stateFlow
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = initialState()
            )
    }


    private fun initialState(): AddAddressDetailsUIState {
        return AddAddressDetailsUIState(
            locationRelatedBookmark = null,
            saveBookmarkAction = null
        )
    }


    private fun updateState(
        transformer: (AddAddressDetailsUIState) -> AddAddressDetailsUIState
    ): AddAddressDetailsUIState {
        // updateAndGet retries the transformer if another writer changes the value at the same
        // time, so the transformer must have no side effects.
        val newValue = stateFlow.updateAndGet(transformer)
        if (debugLogging) {
            Logger.debug("$tag: updateState:$newValue")
        }
        return newValue
    }

    /**
     * Each call cancels the previous collection before launching a new one, so only the latest
     * location updates the state.
     */
    private fun getClosestBookmarkedLocationToLatLng(latLng: LatLng) {
        closestBookmarkJob?.cancel()
        closestBookmarkJob = getClosestBookmarkedLocationToLatLng.invoke(
            location = latLng
        )
            .distinctUntilChanged()
            .onEach { location ->
                updateState { it.copy(locationRelatedBookmark = location) }
            }
            .catch { error ->
                Logger.errorWithThrowable(
                    "$tag:getClosestBookmarkedLocationToLatLng: ",
                    error
                )
            }
            .launchIn(viewModelScope)
    }

    /**
     * Public entry point. Call it on every location change, since each call replaces the earlier
     * lookup.
     */
    fun onLatLngChanged(latLng: LatLng) {
        getClosestBookmarkedLocationToLatLng(latLng)
    }

}
