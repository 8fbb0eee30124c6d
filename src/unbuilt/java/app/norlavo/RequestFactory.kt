/*
 * Uploads a batch of recorded events: buildRequest puts session identifiers in query parameters,
 * serializes the events with one shared Gson into a versioned JSON body, carries client metadata
 * and Base64 diagnostics in headers, and sends it all as a POST through HttpRequest, returning its
 * response.
 */
package app.norlavo

import android.util.Base64
import com.google.gson.Gson

internal class RequestFactory(private val logger: Logger) {

    fun buildRequest(
        serverUrl: String,
        apiKey: String,
        deviceId: String,
        sessionId: Long,
        seqNumber: Int,
        events: ArrayList<RecordedEvent>,
        diagnosticsStr: String,
        packageName: String,
        library: String,
        sampleRate: Number,
    ): SimpleUrlResponse {

        val queryParams = listOf(
            KeyValuePair("device_id", deviceId),
            KeyValuePair("session_id", sessionId.toString()),
            KeyValuePair("seq_number", seqNumber.toString()),
            KeyValuePair("mobile_translation", "false")
        )

        val requestJson = gson.toJson(
            mapOf(
                "version" to 2,
                "events" to events
            )
        )
        // NO_WRAP keeps the encoded diagnostics on a single line with no line breaks, as a header
        // value needs.
        val base64Diagnostics = Base64.encode(diagnosticsStr.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
        // Every header value is text: the sample rate goes through toString (0.5 becomes "0.5", an
        // Int 1 becomes "1") and the API key is sent as a Bearer token.
        val headers = mapOf(
            "Content-Type" to "application/json",
            "Accept" to "*/*",
            "Authorization" to "Bearer $apiKey",
            "X-Client-Version" to "2",
            "X-Client-Bundle-Id" to packageName,
            "X-Client-Sample-Rate" to sampleRate.toString(),
            "X-Client-Library" to library,
            "X-Client-Platform" to "Android",
            "X-Client-Diagnostics" to String(base64Diagnostics, Charsets.UTF_8)
        )

        val simpleWebRequest = HttpRequest(
            method = "POST",
            url = serverUrl,
            body = requestJson,
            headers = headers,
            queryParams = queryParams,
            logger = logger
        )

        // Returns whatever execute() yields; failures are not caught here.
        return simpleWebRequest.execute()
    }

    companion object {
        private val gson = Gson()
    }
}
