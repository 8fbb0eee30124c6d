package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.AppConstants
import app.graphql.Event
import app.graphql.GetCourierNafathAuthQuery
import app.graphql.NafathRequestCodeMutation
import app.graphql2.NafathAuthModel
import com.prilaria.ResultInfo
import com.prilaria.auth.NafathAccountAuthActivity.UiState
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import network.ApiClient
import java.time.OffsetDateTime
import java.util.Locale

/**
 * Drives the Nafath screen: the first state comes from the cached courier status; startVerification
 * requests a code, shows it, and polls the courier's Nafath status until the code is confirmed,
 * the account is blocked or the code runs out. title holds the time left on the code (mm:ss).
 */
class NafathAccountViewModel(application: Application) : AndroidViewModel(application) {

    private val _uiState = MutableLiveData<UiState?>(initialState())
    val uiState: LiveData<UiState?> = _uiState

    val verifyResult = MutableLiveData<Event<ResultInfo<String>>>()
    val title = MutableLiveData<String>()
    val messageEvent = MutableLiveData<Event<String?>>()

    /** True once a code was requested from the national ID step, so back can return to it. */
    var canGoBack: Boolean? = null
        private set

    private var pollJob: Job? = null

    fun updateState(state: UiState) {
        pollJob?.cancel()
        _uiState.value = state
    }

    fun startVerification() {
        verifyResult.value = Event(ResultInfo.progress())
        viewModelScope.launch {
            val result = runCatching { ApiClient.apolloClient().mutation(NafathRequestCodeMutation()).execute() }
            val data = result.getOrNull()?.data?.nafathRequestCode
            if (data == null) {
                verifyResult.value = Event(ResultInfo.failure(result.exceptionOrNull(), result.getOrNull()?.errors?.firstOrNull()?.message))
                return@launch
            }
            val error = data.errors?.firstOrNull()?.errorModel?.message
            val model = data.nafathAuthentication.nafathAuthModel
            canGoBack = true
            _uiState.value = stateOf(model, isFromNational = true)
            if (error != null) {
                verifyResult.value = Event(ResultInfo.failure(message = error))
                return@launch
            }
            verifyResult.value = Event(ResultInfo.success(model.code.orEmpty()))
            if (_uiState.value is UiState.NafathCodeType) poll(model)
        }
    }

    /** Polls at the server's interval while the code screen is up, counting the code's time down. */
    private fun poll(first: NafathAuthModel) {
        pollJob?.cancel()
        pollJob = viewModelScope.launch {
            var model = first
            while (_uiState.value is UiState.NafathCodeType) {
                val secondsLeft = secondsUntil(model.codeValidTill)
                title.value = String.format(Locale.US, "%02d:%02d", secondsLeft / 60, secondsLeft % 60)
                delay(model.intervalToPollInSeconds.coerceAtLeast(1) * 1000L)
                val result = runCatching { ApiClient.apolloClient().query(GetCourierNafathAuthQuery()).execute() }
                ensureActive()
                val next = result.getOrNull()?.data?.me?.courierStatus?.nafathAuthentication?.nafathAuthModel
                if (next == null) {
                    messageEvent.value = Event(result.exceptionOrNull()?.message ?: result.getOrNull()?.errors?.firstOrNull()?.message)
                    continue
                }
                model = next
                val isFromNational = (_uiState.value as? UiState.NafathCodeType)?.isFromNational ?: false
                _uiState.value = stateOf(model, isFromNational)
            }
        }
    }

    private fun stateOf(model: NafathAuthModel, isFromNational: Boolean): UiState {
        val waitMinutes = (secondsUntil(model.blockedToRequestCodeUntil) + 59) / 60
        return when {
            model.confirmedAt != null -> UiState.SuccessState
            model.permanentlyBlockedAt != null -> UiState.BlockedState
            !model.preconditions.nationalIdValid -> UiState.NationalIdUiType(nationalId(), false, model.attemptsLeft)
            !model.code.isNullOrEmpty() && secondsUntil(model.codeValidTill) > 0 ->
                UiState.NafathCodeType(model.code.orEmpty(), model.attemptsLeft, isFromNational)
            waitMinutes > 0 -> UiState.WaitUiType(waitMinutes)
            else -> UiState.NationalIdUiType(nationalId(), true, model.attemptsLeft)
        }
    }

    private fun initialState(): UiState? {
        val model = AppConstants.userDetail?.user?.courierStatus?.nafathAuthentication?.nafathAuthModel
            ?: return null
        return stateOf(model, isFromNational = false)
    }

    private fun nationalId() = AppConstants.userDetail?.user?.nationalId.orEmpty()

    /** Whole seconds from now until an ISO-8601 time; 0 when absent or past. */
    private fun secondsUntil(time: Any?): Int {
        val until = runCatching { OffsetDateTime.parse(time?.toString() ?: return 0) }.getOrNull() ?: return 0
        val millis = until.toInstant().toEpochMilli() - System.currentTimeMillis()
        return if (millis <= 0) 0 else (millis / 1000).toInt()
    }
}
