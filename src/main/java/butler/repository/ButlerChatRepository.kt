/*
 * Defines a chat session contract: initSession takes a location and yields an init response, and
 * endSession closes a session by its id. sendMessage returns nothing and carries a request type,
 * JSON data, a location and a first-message flag, while pollResponses exposes poll responses as a
 * Flow of ButlerResult values.
 */
package butler.repository

import com.google.gson.JsonObject
import com.prilaria.butler.data.api.model.ButlerChatRequestType
import com.prilaria.butler.data.api.model.ButlerInitResponse
import com.prilaria.butler.data.api.model.ButlerPollResponse
import com.prilaria.butler.data.api.model.ButlerResult
import com.prilaria.butler.data.api.model.LocationDto

import kotlinx.coroutines.flow.Flow

interface ButlerChatRepository {
    suspend fun initSession(location: LocationDto): ButlerResult<ButlerInitResponse>
    suspend fun sendMessage(type: ButlerChatRequestType, data: JsonObject, location: LocationDto, isFirstMessage: Boolean)
    suspend fun endSession(sessionId: String): ButlerResult<Unit>
    fun pollResponses(): Flow<ButlerResult<ButlerPollResponse>>
}
