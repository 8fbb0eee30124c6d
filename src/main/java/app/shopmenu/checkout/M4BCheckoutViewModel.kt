/*
 * Holds checkout UI state, whose only changing part is the location state. Tracking starts at
 * construction and only when the early location capture experiment is on. The state is first set
 * to Idle, then each manual location compared to bookmarks becomes Success, and a failure becomes
 * Error. Every write goes through updateState on mutableUiState. uiState re-exposes the same flow
 * to observers.
 */
package app.shopmenu.checkout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.Logger
import app.location.EarlyCaptureLocation
import bookmarks.location.MapArea
import checkout.M4BCheckoutUIState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import location.domain.GetManualLocationUpdatesComparedToBookmarks
import resource.Resource

class M4BCheckoutViewModel(
    private val getManualLocationComparedToBookmarks: GetManualLocationUpdatesComparedToBookmarks,
    private val earlyLocationCaptureExperiment: EarlyCaptureLocation
) : ViewModel() {

    private val tag = "M4BCheckoutViewmodelVM"
    private var loggingEnabled: Boolean = false
    /**
     * Lazy, but it is first touched from init whenever the experiment is enabled.
     */
    private val mutableUiState: MutableStateFlow<M4BCheckoutUIState> by lazy {
        createMutableState()
    }
    /**
     * Starts with a null location state. Because of WhileSubscribed, it collects mutableUiState
     * only while it has subscribers.
     */
    internal val uiState: StateFlow<M4BCheckoutUIState> by lazy {
        getMutableState().stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            createInitialState(),
        )
    }

    init {
        observeManualLocationIfEnabled()
    }

    private fun createMutableState(): MutableStateFlow<M4BCheckoutUIState> =
        MutableStateFlow(createInitialState())

    private fun createInitialState(): M4BCheckoutUIState = M4BCheckoutUIState(null)

    private fun getMutableState(): MutableStateFlow<M4BCheckoutUIState> = mutableUiState

    private fun observeManualLocationIfEnabled() {
        if (!earlyLocationCaptureExperiment.isEarlyCaptureEnabled()) return
        observeManualLocationUpdates()
    }

    private fun observeManualLocationUpdates() {
        // Set before collection starts, so observers see Idle until the first location arrives.
        updateState(::setLocationUpdatedState)
        getManualLocationComparedToBookmarks.invoke(withDelay = true)
            .onEach { manualLocation ->
                updateState { state -> state.withManualLocation(manualLocation) }
            }
            .catch { e ->
                reportError(e)
            }.launchIn(viewModelScope)
    }

    private fun M4BCheckoutUIState.withManualLocation(mapArea: MapArea) = copy(
        locationState = Resource.Success(
            data = mapArea
        )
    )


    private fun setLocationUpdatedState(state: M4BCheckoutUIState) =
        state.copy(
            locationState = Resource.Idle(true)
        )

    private fun reportError(throwable: Throwable) {
        Logger.errorWithThrowable(tag, throwable)
        updateState { state -> state.withErrorState(throwable) }
    }

    /**
     * Retries if another writer changed the value between the read and compareAndSet. Because of
     * that, transform may run more than once and must not have side effects.
     */
    private inline fun updateState(
        transform: (M4BCheckoutUIState) -> M4BCheckoutUIState
    ): M4BCheckoutUIState {
        var oldValue: M4BCheckoutUIState
        var newValue: M4BCheckoutUIState
        do {
            oldValue = mutableUiState.value
            newValue = transform(oldValue)
        } while (!mutableUiState.compareAndSet(oldValue, newValue))
        if (loggingEnabled)
            Logger.debug("$tag: updateState:$newValue")
        return newValue
    }


    private fun M4BCheckoutUIState.withErrorState(throwable: Throwable) =
        copy(locationState = Resource.Error(throwable))
}
