/*
 * Holds the state of the drop-off location options screen. Three flows, started from init, feed
 * it: location accessibility, bookmarked drop-off places, and the timing of location confirmation.
 * Each emission goes through updateState, which applies a copy-transform to mutableUiState;
 * uiState exposes that state as a read-only StateFlow. updateLocationSelection stores the
 * selection flow and the sourceType, and the collectors read both at emission time. Emissions
 * handled before that call see a null flow and NORMAL_FLOW.
 */
package addaddress

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.Utils
import app.common.Logger
import app.graphql.Event
import app.location.EarlyCaptureLocation
import app.location.selection.DropOffLocationOptionsUIState
import app.location5.DeliveryType
import app.location5.DropOffFlow
import com.prilaria.utils.AppPrefs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.updateAndGet
import location.domain.DoUserNeedToConfirmLocation
import location.domain.GetBookmarkMainByLocationMode
import location.domain.GetLocationAccessibilityUpdates
import location.domain.LocationAvailability
import location.domain.LocationSyncTiming

class DropOffLocationOptionsViewModel(
    private val getBookmarkedLocations: GetBookmarkMainByLocationMode,
    private val earlyLocationCaptureExperiment: EarlyCaptureLocation,
    private val getLocationAccessibilityUpdates: GetLocationAccessibilityUpdates,
    private val doUserNeedToConfirmLocation: DoUserNeedToConfirmLocation,
) : ViewModel() {

    private val logTag = "DropOffLocationVM"
    /**
     * When true, updateState logs every new state at debug level.
     */
    private var isVerboseLogging = false

    /**
     * A plain var, not part of the state, read by the collectors whenever they handle an emission.
     */
    private var sourceType = DropOffFlow.NORMAL_FLOW
    private val mutableUiState by lazy {
        MutableStateFlow(createInitialState())
    }
    /**
     * Mirrors mutableUiState and is eagerly shared in viewModelScope, so currentState reads the
     * latest value even with no subscriber.
     */
    val uiState: StateFlow<DropOffLocationOptionsUIState> by lazy {
        mutableUiState.stateIn(viewModelScope, SharingStarted.Eagerly, createInitialState())
    }
    val currentState get() = uiState.value

    /**
     * The collectors start at construction, before any updateLocationSelection call.
     */
    init { initialize() }

    private fun initialize() {
        observeLocationSensorStatus()
        fetchBookmarkedLocations()
        fetchUserHasConfirmedLocation()
    }

    private fun createInitialState() = DropOffLocationOptionsUIState(
        bookmarkedLocations = emptyList(),
        isInitialized = false,
        isLocationAccessible = false,
        isLocationConfirmationRequired = true,
        autoCloseConfirmation = null,
        locationSelectionFlow = null,
    )

    private fun fetchBookmarkedLocations() {
        getBookmarkedLocations(locationMode = DeliveryType.DROPOFF, shouldSync = true)
            .onEach { bookmarks ->
                updateState {
                    // The result's pickup list is taken, and a null result becomes an empty list.
                    val locationSelectionItems = bookmarks?.pickup ?: emptyList()
                    copy(bookmarkedLocations = locationSelectionItems, isInitialized = true)
                }
            }
            .catch { error ->
                Logger.errorWithThrowable("$logTag: fetchBookmarkedLocations: ", error)
                // An error still marks the state as initialized, so the screen does not stay in
                // its uninitialized state.
                updateState { copy(isInitialized = true) }
            }
            .launchIn(viewModelScope)
    }

    private fun fetchUserHasConfirmedLocation() {
        doUserNeedToConfirmLocation.invoke()
            .onEach { confirmationRequiredType ->
                val isAlwaysConsideredAsConfirmed =
                    confirmationRequiredType == LocationSyncTiming.Immediate ||
                            needsConfirmation(confirmationRequiredType)
                // Confirmation is required for Immediate timing, or for BeforeOrdering in the
                // ORDERING flow, and always for a deep link when canUseLocation holds. For
                // example, BeforeOrdering in USER_INTENDED from NORMAL_FLOW gives false.
                updateState {
                    copy(
                        isLocationConfirmationRequired =
                            when {
                                canUseLocation() && sourceType == DropOffFlow.DEEP_LINK -> true
                                else -> isAlwaysConsideredAsConfirmed
                            },
                    )
                }
            }
            .catch { error -> Logger.errorWithThrowable("$logTag: fetchUserHasConfirmedLocation: ", error) }
            .launchIn(viewModelScope)
    }

    private fun observeLocationSensorStatus() {
        getLocationAccessibilityUpdates()
            .onEach { isLocationAccessible ->
                val isAccessible = isLocationAccessible == LocationAvailability.Available

                updateState {
                    // Closing is only offered when location came back on in the location-off flow
                    val autoCloseConfirmation = when {
                        // Example: location becomes Available in LOCATION_OFF with NORMAL_FLOW and
                        // canUseLocation false, which gives a new Event. The same change in
                        // ORDERING gives null.
                        !isLocationOffAccessible(
                            isLocationAccessible = isAccessible
                        ) -> null

                        canUseLocation() -> null
                        sourceType == DropOffFlow.DEEP_LINK -> null
                        else -> Event(Unit)
                    }
                    copy(
                        isLocationAccessible = isAccessible,
                        autoCloseConfirmation = autoCloseConfirmation
                    )
                }
            }
            .catch { error -> Logger.errorWithThrowable("$logTag: observeLocationSensorStatus: ", error) }
            .launchIn(viewModelScope)
    }

    private fun isLocationOffAccessible(isLocationAccessible: Boolean): Boolean {
        // True only when location is available and the current flow is LOCATION_OFF.
        return isLocationAccessible && currentState.locationSelectionFlow == LocationSelectionFlow.LOCATION_OFF
    }

    private fun updateState(
        action: DropOffLocationOptionsUIState.() -> DropOffLocationOptionsUIState,
    ): DropOffLocationOptionsUIState {
        // updateAndGet may re-run the transform if another update lands at the same time, so
        // action must only derive the new state from its receiver.
        val newState = mutableUiState.updateAndGet { it.action() }
        if (isVerboseLogging) Logger.debug("$logTag: updateState:$newState")
        return newState
    }

    fun updateLocationSelection(
        locationSelectionFlow: LocationSelectionFlow,
        sourceType: DropOffFlow,
    ) {
        // Values derived earlier are not recomputed; they change only at the next emission of the
        // matching flow.
        this.sourceType = sourceType
        updateState { copy(locationSelectionFlow = locationSelectionFlow) }
    }

    private fun canUseLocation(): Boolean {
        // All three conditions must hold: logged in, buyer mode and the early-capture experiment
        // enabled.
        return AppPrefs.isLoggedIn() && Utils.isBuyerMode() && earlyLocationCaptureExperiment.isEarlyCaptureEnabled()
    }

    private fun needsConfirmation(confirmationRequiredType: LocationSyncTiming): Boolean {
        return currentState.locationSelectionFlow == LocationSelectionFlow.ORDERING &&
                confirmationRequiredType == LocationSyncTiming.BeforeOrdering
    }
}
