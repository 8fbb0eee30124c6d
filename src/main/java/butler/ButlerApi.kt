/*
 * Declares the Retrofit endpoints for the Butler chat service: starting, sending, polling and
 * ending a chat, loading bottom-sheet content, and fetching and submitting feedback. Every method
 * is a suspend function that returns Retrofit's Response wrapper, so callers read the status code
 * and body themselves instead of catching HTTP error exceptions. All paths are relative and
 * resolve against the orchestrator URL held in the companion object.
 */
package butler

import com.prilaria.butler.data.api.model.ButlerAiSheetDto
import com.prilaria.butler.data.api.model.ButlerChatRequest
import com.prilaria.butler.data.api.model.ButlerChatResponse
import com.prilaria.butler.data.api.model.ButlerEndSessionRequest
import com.prilaria.butler.data.api.model.ButlerEndSessionResponse
import com.prilaria.butler.data.api.model.ButlerFeedbackSubmitRequest
import com.prilaria.butler.data.api.model.ButlerFeedbackSubmitResponse
import com.prilaria.butler.data.api.model.ButlerFeedbackSuggestionsResponse
import com.prilaria.butler.data.api.model.ButlerInitRequest
import com.prilaria.butler.data.api.model.ButlerInitResponse
import com.prilaria.butler.data.api.model.ButlerPollResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import retrofit2.Response

/**
 * Butler client network API (Retrofit).
 */
interface ButlerApi {

    /**
     * The request object is serialized as the JSON body.
     */
    @POST("api/v1/chat/init")
    suspend fun initChat(
        @Body request: ButlerInitRequest
    ): Response<ButlerInitResponse>

    @POST("api/v1/chat")
    suspend fun sendChat(
        @Body request: ButlerChatRequest
    ): Response<ButlerChatResponse>

    /**
     * sheetType is sent as the type query parameter, for example
     * api/v1/bottomsheet/content?type=value.
     */
    @GET("api/v1/bottomsheet/content")
    suspend fun getAiSheetContent(
        @Query("type") sheetType: String
    ): Response<ButlerAiSheetDto>

    @POST("api/v1/chat/end-session")
    suspend fun endSession(
        @Body request: ButlerEndSessionRequest
    ): Response<ButlerEndSessionResponse>

    /**
     * The polling key goes in the query string as polling_key, so Retrofit URL-encodes it.
     */
    @GET("api/v1/chat/poll")
    suspend fun pollChat(@Query("polling_key") pollingKey: String): Response<ButlerPollResponse>

    /**
     * rating is sent as a query parameter, for example rating=4.
     */
    @GET("api/v1/feedback/suggestions")
    suspend fun getFeedbackSuggestions(@Query("rating") rating: Int): Response<ButlerFeedbackSuggestionsResponse>

    @POST("api/v1/feedback/submit")
    suspend fun submitFeedback(
        @Body request: ButlerFeedbackSubmitRequest,
    ): Response<ButlerFeedbackSubmitResponse>

    /**
     * Only ORCHESTRATOR_URL can be reassigned at run time, because BASE_URL is a compile-time
     * constant.
     */
    companion object {
        private const val BASE_URL = "https://api.company.example/"
        // Resolves to the base URL followed by llm-orchestrator/, and the relative paths above are
        // resolved against this. A setting, read when the DI graph builds the client (tests point it
        // at a local server).
        var ORCHESTRATOR_URL = "${BASE_URL}llm-orchestrator/"

        // Reads the field on each call, so callers see any reassignment made before they ask.
        fun getOrchestratorUrl() = ORCHESTRATOR_URL
    }
}
