package app.butler

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.Analytics
import app.common.SessionManager
import app.di2.DependencyProvider
import butler.repository.ButlerFeedbackRepository
import com.prilaria.butler.data.api.model.ButlerFeedbackSuggestionsResponse
import com.prilaria.butler.data.api.model.ButlerResult
import com.prilaria.butler.ui.model.FeedbackUiState
import com.prilaria.butler.ui.model.toQuickFeedbackModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Holds one feedback sheet for one session id, which is attached to every analytics event and to
 * the submit request.
 */
class FeedbackSheetViewModel(
    private val sessionId: String,
    private val butlerFeedbackRepository: ButlerFeedbackRepository,
    private val prilariaSessionManager: SessionManager
) : ViewModel() {

    private val _uiState = MutableStateFlow<FeedbackUiState>(FeedbackUiState.Initial)
    val uiState: StateFlow<FeedbackUiState> = _uiState

    /**
     * Has no replay, so an error emitted while nothing collects is lost; only emitted as true, for
     * failed submits.
     */
    private val _errorEvent = MutableSharedFlow<Boolean>()
    val errorEvent: SharedFlow<Boolean> = _errorEvent

    // replay = 1 keeps the last unauthenticated event for collectors that subscribe later
    private val _sessionUnauthEvent = MutableSharedFlow<Unit>(replay = 1)
    val unauthenticatedEvent: SharedFlow<Unit> = _sessionUnauthEvent

    /**
     * Logged once per ViewModel instance, so a configuration change that keeps the ViewModel does
     * not log the sheet twice.
     */
    init {
        Analytics.getInstance().logFeedbackSheetShown("ai_feedback", "home", sessionId)
        DependencyProvider.socketClient.trackAiFeedbackLoaded("ai_feedback", "home", sessionId)
    }

    /**
     * Every non-auth failure still moves to AdditionalDetails with null suggestions, so the sheet
     * can go on without quick options; an unauthenticated result leaves the state unchanged.
     */
    fun getButlerFeedbackSuggestions(rating: Int) {
        viewModelScope.launch {
            when (val result = butlerFeedbackRepository.getFeedbackSuggestions(rating)) {
                is ButlerResult.Success -> {
                    // Cast throws ClassCastException if the repository returns other data on
                    // success.
                    val response = result.data as ButlerFeedbackSuggestionsResponse
                    _uiState.value = FeedbackUiState.AdditionalDetails(response.suggestions?.toQuickFeedbackModel())
                }

                is ButlerResult.Error -> {
                    _uiState.value = FeedbackUiState.AdditionalDetails(null)
                }

                is ButlerResult.SessionExpired -> {
                    _uiState.value = FeedbackUiState.AdditionalDetails(null)
                }

                is ButlerResult.UserUnauthenticated -> {
                    _sessionUnauthEvent.emit(Unit)
                }
            }
        }
    }

    fun submitFeedback(rating: Int, quickFeedback: List<String>? = null, freeText: String? = null) {
        // Logged before the request, so a submit that later fails is still counted; quick feedback
        // is joined as "a,b".
        Analytics.getInstance().logFeedbackSubmitted("ai_feedback", "home", rating, quickFeedback?.joinToString(","),freeText ,sessionId)
        DependencyProvider.socketClient.trackAiFeedbackClicked("ai_feedback", "home", rating, quickFeedback?.joinToString(","), freeText, sessionId)
        viewModelScope.launch {
            when (val result = butlerFeedbackRepository.submitFeedback(
                sessionId = sessionId,
                rating = rating,
                suggestions = quickFeedback.orEmpty(),
                comment = freeText.orEmpty()
            )) {
                is ButlerResult.Success -> {
                    // Flag is set only after a successful submit, so a failed one lets the sheet
                    // be shown again.
                    prilariaSessionManager.saveUniBoolean("butler_feedback_shown", true)
                    _uiState.value = FeedbackUiState.Submitted
                }
                is ButlerResult.Error -> _errorEvent.emit(true)
                is ButlerResult.SessionExpired -> _errorEvent.emit(true)
                is ButlerResult.UserUnauthenticated -> _sessionUnauthEvent.emit(Unit)
            }
        }
    }
}
