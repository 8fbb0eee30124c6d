/*
 * Defines feedback operations: fetch suggestions for a given rating, and submit a session's
 * rating, chosen suggestions and comment, each returning its response inside a ButlerResult.
 */
package butler.repository

import com.prilaria.butler.data.api.model.ButlerFeedbackSubmitResponse
import com.prilaria.butler.data.api.model.ButlerFeedbackSuggestionsResponse
import com.prilaria.butler.data.api.model.ButlerResult

interface ButlerFeedbackRepository {
    suspend fun getFeedbackSuggestions(rating: Int): ButlerResult<ButlerFeedbackSuggestionsResponse>
    suspend fun submitFeedback(
        sessionId: String,
        rating: Int,
        suggestions: List<String>,
        comment: String
    ): ButlerResult<ButlerFeedbackSubmitResponse>
}
