package butler.repository

import app.common.Utils
import app.session.UuidHolder
import butler.ButlerApi
import com.google.gson.JsonParseException
import com.google.gson.JsonObject
import com.prilaria.butler.data.api.model.ButlerChatRequest
import com.prilaria.butler.data.api.model.ButlerChatRequestType
import com.prilaria.butler.data.api.model.ButlerChatResponse
import com.prilaria.butler.data.api.model.ButlerEndSessionRequest
import com.prilaria.butler.data.api.model.ButlerInitRequest
import com.prilaria.butler.data.api.model.ButlerInitResponse
import com.prilaria.butler.data.api.model.ButlerPollResponse
import com.prilaria.butler.data.api.model.ButlerPollStatus
import com.prilaria.butler.data.api.model.ButlerResult
import com.prilaria.butler.data.api.model.LocationDto
import com.prilaria.utils.AppPrefs
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.withContext

class DefaultButlerChatRepository(
    private val api: ButlerApi,
    private val butlerSessionManager: UuidHolder,
    private val appUtils: Utils,
    private val userUtils: AppPrefs,
    private val chatMessageBufferSize: Int = 5,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ButlerChatRepository {

    /**
     * With replay 0, a result emitted while nothing collects is dropped, and late collectors never
     * see earlier results. Once the extra buffer of chatMessageBufferSize is full, emit suspends
     * until a slow collector catches up.
     */
    private val pollResultsChannel =
        MutableSharedFlow<ButlerResult<ButlerPollResponse>>(
            replay = 0,
            extraBufferCapacity = chatMessageBufferSize
        )
    private suspend fun emitResult(context: CoroutineContext, result: ButlerResult<ButlerPollResponse>) {
        // Throws CancellationException if the caller's job is cancelled, so nothing is emitted
        // after cancellation.
        context.ensureActive()       // prevent use after cancel/dispose
        pollResultsChannel.emit(result)
    }
    /* polling logic */
    private suspend fun startPolling(pollingConfig: ButlerChatResponse) {
        // Counts attempts, not successful polls. Each attempt waits pollIntervalTime first, so
        // apiCallFrequency 3 with interval 2000 ms gives at most three polls, roughly 6 s apart
        // from the first send.
        var pollingCount = 0
        var previousStatus = ButlerPollStatus.PENDING
        while (
            previousStatus == ButlerPollStatus.PENDING &&
            pollingCount < pollingConfig.apiCallFrequency
        ) {
            try {
                delay(pollingConfig.pollIntervalTime)
                if (!appUtils.isNetworkConnected) {
                    previousStatus = ButlerPollStatus.FAILED
                    emitResult(coroutineContext, ButlerResult.Error())
                    return
                }

                val response = api.pollChat(pollingConfig.pollingKey)

                if (response.isSuccessful) {
                    val body = response.body() ?: throw Exception("Empty body")
                    emitResult(coroutineContext, ButlerResult.Success(body))
                    // Read after emitting, so the non-PENDING response that ends the loop still
                    // reaches collectors.
                    previousStatus = body.status
                }  else {
                    when (response.code()) {
                        401 -> {
                            emitResult(coroutineContext, ButlerResult.UserUnauthenticated)
                            return
                        }
                        else -> {
                            throw Exception("Polling failed")
                        }
                    }
                }

            } catch (e: Exception) {
                // An empty body or a non-401 failure is swallowed here, and the loop simply tries
                // again on the next attempt.
                if (e is CancellationException) throw e // always rethrow cancellation
            } finally {
                // Runs even after a failed attempt, so errors use up the attempt budget and the
                // loop cannot spin forever.
                pollingCount++
            }
        }

            // Reached only when attempts run out while still PENDING. The early returns above
            // already emitted their own result and skip this.
            if (previousStatus == ButlerPollStatus.PENDING) {
                emitResult(coroutineContext, ButlerResult.Error())
            }

    }

    /**
     * Unlike sendMessage, the outcome is returned directly and never goes through pollResponses.
     */
    override suspend fun initSession(dto: LocationDto): ButlerResult<ButlerInitResponse> = withContext(dispatcher) {

        try {

            if (!appUtils.isNetworkConnected) {
                return@withContext ButlerResult.Error("No Internet")
            }

            val request = ButlerInitRequest(userUtils.languageCode, dto)
            val response = api.initChat(request)

            if (response.isSuccessful) {
                val body = response.body()
                    ?: return@withContext ButlerResult.Error("Empty response body")

                ButlerResult.Success(body)

            } else {
                when (response.code()) {
                    401 -> {
                        ButlerResult.UserUnauthenticated
                    }

                    else -> {
                        ButlerResult.Error(response.message())
                    }
                }
            }

        }catch (e: Exception) {
            ButlerResult.Error(e.message ?: "")
        }

    }

    /* send message + drive polling */
    override suspend fun sendMessage(
        type: ButlerChatRequestType,
        data: JsonObject,
        location: LocationDto,
        isFirstMessage: Boolean
    ) = withContext(dispatcher) {

        try {

            if (!appUtils.isNetworkConnected) {
                emitResult(coroutineContext, ButlerResult.Error())
                return@withContext
            }

            val request =
                ButlerChatRequest(butlerSessionManager.getUuid(), type = type, data = data, location = location, isFirstMessage = isFirstMessage)

            // Stops a cancelled send before the request goes out.
            ensureActive()

            val response = api.sendChat(request)

            if (response.isSuccessful) {
                val body = response.body()

                if (body == null) {
                    emitResult(coroutineContext, ButlerResult.Error())
                } else {
                    // Suspends until polling ends, so sendMessage returns only after the last poll
                    // result is emitted.
                    startPolling(
                        pollingConfig = body
                    )
                }

            } else {
                when (response.code()) {
                    // SessionExpired is reported only here, not by initSession or polling.
                    440 -> {
                        emitResult(coroutineContext, ButlerResult.SessionExpired)
                    }
                    401 -> {
                        emitResult(coroutineContext, ButlerResult.UserUnauthenticated)
                    }
                    else -> {
                        emitResult(coroutineContext, ButlerResult.Error())
                    }
                }
            }

        }catch (e: Exception) {
            // Rethrown so cancellation of withContext still propagates.
            if (e is CancellationException) throw e
            if (e is JsonParseException) {

                emitResult(coroutineContext, ButlerResult.Error())
            } else {
                emitResult(coroutineContext, ButlerResult.Error())
            }
        }

    }

    override suspend fun endSession(sessionId: String): ButlerResult<Unit> = withContext(dispatcher) {
        try {

            if (!appUtils.isNetworkConnected) {
                return@withContext ButlerResult.Error("No Internet")
            }

            val request = ButlerEndSessionRequest(sessionId)
            val response = api.endSession(request)

            if (response.isSuccessful) {
                 ButlerResult.Success(Unit)

            } else {
                ButlerResult.Error(response.message())
            }

        }catch (e: Exception) {
            ButlerResult.Error(e.message ?: "")
        }

    }

    override fun pollResponses(): Flow<ButlerResult<ButlerPollResponse>> {
        // Read-only view; callers cannot emit into the stream.
        return pollResultsChannel.asSharedFlow()
    }



}
