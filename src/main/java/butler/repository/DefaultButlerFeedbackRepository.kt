/*
 * Fetches feedback suggestions for a rating and submits completed feedback through ButlerApi, each
 * on a background dispatcher. Both methods follow one pattern: check connectivity, call the API,
 * then map a 2xx body to Success, a null body to an Error, 401 to UserUnauthenticated, other codes
 * to an Error with the status message, and any thrown exception to an Error.
 */
package butler.repository

import app.common.Utils
import butler.ButlerApi
import com.prilaria.butler.data.api.model.ButlerFeedbackSubmitRequest
import com.prilaria.butler.data.api.model.ButlerFeedbackSubmitResponse
import com.prilaria.butler.data.api.model.ButlerFeedbackSuggestionsResponse
import com.prilaria.butler.data.api.model.ButlerResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DefaultButlerFeedbackRepository(
    private val api: ButlerApi,
    private val appUtils: Utils,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : ButlerFeedbackRepository {

    override suspend fun getFeedbackSuggestions(rating: Int): ButlerResult<ButlerFeedbackSuggestionsResponse> =
        withContext(dispatcher) {
            try {
                // Returns from withContext early, so no request is made while offline.
                if (!appUtils.isNetworkConnected) return@withContext ButlerResult.Error("")
                val response = api.getFeedbackSuggestions(rating = rating)
                if (response.isSuccessful) {
                    response.body()?.let { ButlerResult.Success(it) }
                        ?: ButlerResult.Error("Empty response body")
                } else {
                    when (response.code()) {
                        401 -> ButlerResult.UserUnauthenticated
                        else -> ButlerResult.Error(response.message())
                    }
                }
            } catch (e: Exception) {
                // A thrown exception becomes an Error holding its message, or no text when the
                // message is null.
                ButlerResult.Error(e.message.orEmpty())
            }
        }

    override suspend fun submitFeedback(
        sessionId: String,
        rating: Int,
        suggestions: List<String>,
        comment: String
    ): ButlerResult<ButlerFeedbackSubmitResponse> = withContext(dispatcher) {
        try {
            if (!appUtils.isNetworkConnected) return@withContext ButlerResult.Error("")
            // The four parameters are packed into one ButlerFeedbackSubmitRequest; none are
            // validated here, so an empty suggestions list or comment is passed through as given.
            val response = api.submitFeedback(
                request = ButlerFeedbackSubmitRequest(
                    sessionId = sessionId,
                    rating = rating,
                    suggestions = suggestions,
                    comment = comment
                )
            )
            if (response.isSuccessful) {
                response.body()?.let { ButlerResult.Success(it) }
                    ?: ButlerResult.Error("Empty response body")
            } else {
                when (response.code()) {
                    401 -> ButlerResult.UserUnauthenticated
                    else -> ButlerResult.Error(response.message())
                }
            }
        } catch (e: Exception) {
            ButlerResult.Error(e.message.orEmpty())
        }
    }
}
