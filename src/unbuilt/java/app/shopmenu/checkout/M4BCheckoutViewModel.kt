package app.shopmenu.checkout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.Logger
import app.location.EarlyCaptureLocation
import bookmarks.location.MapArea
import uistate.CheckoutUiState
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
     * Created lazily so the flow exists before init starts observing.
     */
    private val mutableUiState: MutableStateFlow<CheckoutUiState> by lazy {
        createMutableState()
    }
    val uiState: StateFlow<CheckoutUiState> by lazy {
        getMutableState().stateIn(
            viewModelScope,
            SharingStarted.c(),
            createInitialState(),
        )
    }

    /**
     * Observation starts at construction only when the experiment is enabled; otherwise the state
     * stays at its initial value.
     */
    init {
        observeManualLocationIfEnabled()
    }

    private fun createMutableState(): MutableStateFlow<CheckoutUiState> =
        MutableStateFlow(createInitialState())

    private fun createInitialState(): CheckoutUiState = CheckoutUiState(null)

    private fun getMutableState(): MutableStateFlow<CheckoutUiState> = mutableUiState

    private fun observeManualLocationIfEnabled() {
        if (!earlyLocationCaptureExperiment.isEarlyCaptureEnabled()) return
        observeManualLocationUpdates()
    }

    private fun observeManualLocationUpdates() {
        // Marks the state idle with true before the first location arrives.
        updateState(::setLocationUpdatedState)
        getManualLocationComparedToBookmarks.invoke(sendNotification = true)
            .onEach { manualLocation ->
                updateState { state -> state.withManualLocation(manualLocation) }
            }
            .catch { e ->
                reportError(e)
            }.launchIn(viewModelScope)
    }

    private fun CheckoutUiState.withManualLocation(mapArea: MapArea) = copyWith(
        Resource.Success(
            data = mapArea
        )
    )


    private fun setLocationUpdatedState(state: CheckoutUiState) =
        state.copyWith(
            Resource.Idle(true)
        )

    private fun reportError(throwable: Throwable) {
        Logger.errorWithThrowable(
            tag = tag,
            throwable = throwable
        )
        updateState { state -> state.withErrorState(throwable) }
    }

    /**
     * Retries the transform until compareAndSet succeeds, so concurrent updates are never lost.
     * The transform may run more than once and should have no side effects.
     */
    private inline fun updateState(
        transform: (CheckoutUiState) -> CheckoutUiState
    ): CheckoutUiState {
        var oldValue: CheckoutUiState
        var newValue: CheckoutUiState
        do {
            oldValue = mutableUiState.value
            newValue = transform(oldValue)
        } while (!mutableUiState.compareAndSet(oldValue, newValue))
        if (loggingEnabled)
            Logger.debug(message = "$tag: updateState:$newValue")
        return newValue
    }


    private fun CheckoutUiState.withErrorState(throwable: Throwable) =
        copyWith(Resource.Error(throwable))
}
