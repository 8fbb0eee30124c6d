package app.norlavo

import com.amplitude.android.sessionreplay.Diagnostics
import com.amplitude.android.sessionreplay.a_2
import kotlinx.coroutines.channels.Channel
import java.net.HttpURLConnection
import java.util.concurrent.atomic.AtomicInteger

/**
 * ReplayUploader uploads batches of events previously stored to disk and
 * removes a stored batch once its upload succeeds.
 */
internal class ReplayUploader(
    /**
     * configuration reference
     */
    private val config: a_2,
    /**
     * replay storage - write/read data from storage
     */
    val storage: ReplaySequenceStorage,
    /**
     * the dispatchers to use
     */
    private val dispatchers: UploadDispatchers,
    /**
     * a logger
     */
    val logger: Logger,
    /**
     * a checker to ensure uploads are below some bandwidth threshold
     */
    private val throttler: UploadHistory,
) {
    /**
     * files pending
     */
    var pendingFiles: List<String> = listOf()

    /**
     * count upload attempts
     */
    private val uploadAttempts = AtomicInteger(0)

    /**
     * count the sequences to send to the server
     */
    private val nextSequence = AtomicInteger(1)

    private var uploadInProgress = false
    private val dataChannel: Channel<Any> = Channel(Channel.UNLIMITED)
    private var shutdownRequested = false

    /**
     * file upload
     */
    private val fileChannel: Channel<Any> = Channel(Channel.UNLIMITED)

    /**
     * Each constructed instance registers its own FlushThread to run at JVM shutdown.
     */
    init {
        val thread = FlushThread(this@ReplayUploader)
        Runtime.getRuntime().addShutdownHook(thread)
    }

    /**
     * upload
     */
    fun upload(dataItems: ArrayList<RecordedEvent>, uri: String): SimpleUrlResponse {
        // re-check the optIn
        if (!config.captureEnabled) {
            // Code 4 is not 200, so handleUploadResponse keeps the stored batch.
            return SimpleUrlResponse("Session replay is disabled", 4)
        }

        // re-check the optOut
        if (config.optOut) {
            return SimpleUrlResponse("Session is opted out", 4)
        }

        // The uri must end in "-<sessionId>-<sequenceId>". For example, "x-1700-3" gives session
        // 1700 and sequence 3. Fewer pieces or non-numeric parts throw.
        val uriPieces = uri.split("-")
        val sessionId = uriPieces[uriPieces.size - 2].toLong()
        val sequenceId = uriPieces[uriPieces.size - 1].toInt()

        // find out if the session is sampled
        if (!config.sampler.isSampled(sessionId)) {
            return SimpleUrlResponse("Session not in sample", 4)
        }

        // prepare diagnostics that contains details about unexpected failures during execution
        var diagnostics: String
        // A diagnostics failure does not stop the upload. An empty string is sent instead.
        try {
            diagnostics = Diagnostics.toJsonAndClear(config.gson)
        } catch (e: Throwable) {
            config.norlaVoLogger.logException(e) {
                DiagnosticsErrorMessage(e.message)
            }
            diagnostics = ""
        }

        config.norlaVoLogger.debug {
            UploadingEventsLog(dataItems)
        }

        // Full payloads are logged only when logPayloads is set.
        if (config.internalOptions.logPayloads) {
            config.logger?.debug(config.prettyGson.toJson(dataItems))
        }

        val response = config.norlaVoServer
            .buildRequest(
                url = config.getServerUrl(config.serverZone),
                apiKey = config.apiKey,
                deviceId = config.deviceId,
                sessionId = sessionId,
                sequenceId = sequenceId,
                windows = dataItems,
                diagnostics = diagnostics,
                packageName = config.context.packageName,
                library = config.library,
                sampleRate = config.sampleRate
            )

        // update the upload count
        config.bandwidthThrottler.increaseUploadCount(response.attempts)

        config.norlaVoLogger.debug {
            UploadSuccessMessage(dataItems, response)
        }
        return response
    }

    /**
     * Only HTTP 200 deletes the stored batch. Every other code, including other 2xx codes, keeps
     * it for retry.
     */
    suspend fun handleUploadResponse(result: SimpleUrlResponse, upload: String) {
        // if successful, then remove the file
        // if not, then keep the data for the next upload attempt
        if (result.code == HttpURLConnection.HTTP_OK /* 200 */) {
            val storageTask = dispatchers.asyncStorageIO(DeleteFileAction(this@ReplayUploader, upload))
            // Awaiting here means the file is gone before this function returns.
            storageTask.await()
        } else {
            logger.error("Error response: ${result.code}. Keeping data block for next upload attempt.")
        }
    }
}
