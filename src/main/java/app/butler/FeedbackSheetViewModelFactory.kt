/*
 * Builds FeedbackSheetViewModel instances for a ViewModelProvider from a fixed session id,
 * feedback repository and session manager.
 */
package app.butler

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.common.SessionManager
import butler.repository.ButlerFeedbackRepository

class FeedbackSheetViewModelFactory(
    private val sessionId: String,
    private val butlerFeedbackRepository: ButlerFeedbackRepository,
    private val prilariaSessionManager: SessionManager
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any unrelated class is rejected here, and that check is what lets the cast below return
        // FeedbackSheetViewModel as T.
        if (!modelClass.isAssignableFrom(FeedbackSheetViewModel::class.java)) {
            throw IllegalArgumentException("Unknown ViewModel class")
        }

        @Suppress("UNCHECKED_CAST")
        return FeedbackSheetViewModel(
            sessionId,
            butlerFeedbackRepository,
            prilariaSessionManager
        ) as T
    }
}
