package com.prilaria.butler.ui.model

/**
 * Sealed class representing the different UI states of the feedback system
 *
 */
sealed class FeedbackUiState {
    /**
     * Initial state - no feedback provided yet
     */
    object Initial : FeedbackUiState()

    /**
     * Additional details state - waiting for user to add feedback text
     *
     */
    data class AdditionalDetails(
        val feedbackSuggestions: List<FeedbackSuggestionItem>?
    ) : FeedbackUiState()

    /**
     * Submitted state - feedback has been submitted successfully
     */
    object Submitted : FeedbackUiState()
}
