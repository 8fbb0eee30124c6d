/*
 * Sends one HTTP request through HttpURLConnection and collects the status code, the response text
 * and the payload size into a SimpleUrlResponse. execute gets its connection from openConnection,
 * which appends the form-encoded query pairs to the URL and sets the method, timeouts and headers.
 * It then writes the UTF-8 body when there is one, reads the status code and reads the text
 * through readResponseBody. A throwable in these steps is logged and the partly filled response is
 * returned, and the connection is disconnected on both the success and failure paths.
 */
package app.norlavo

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

public class HttpRequest(
    public val method: String,
    public val url: String,
    public val body: String?,
    public val headers: Map<String, String>,
    public val queryParams: List<KeyValuePair>,
    public val logger: Logger
) {
    public fun execute(): SimpleUrlResponse {
        // If a step fails, the catch returns this object as it stands, keeping any fields that
        // were already set.
        var response = SimpleUrlResponse(null, 3)
        var connection: HttpURLConnection? = null
        try {
            connection = openConnection(url, headers, queryParams)
            val payloadBytes = body?.toByteArray(Charsets.UTF_8) ?: byteArrayOf()
            // A null or empty body skips the write, so no output stream is opened; for example,
            // body "" sends nothing.
            if (payloadBytes.isNotEmpty()) {
                connection.outputStream.use { output ->
                    output.write(payloadBytes)
                    output.flush()
                }
            }
            // Holds the count of body bytes sent, which is 0 when nothing was written.
            response.attempts = payloadBytes.size
            response.code = connection.responseCode
            response.body = readResponseBody(connection)
        } catch (e: Throwable) {
            // The finally block still disconnects if logging itself throws.
            try {
                logger.error(e, ConnectionErrorMessage(e))
            } finally {
                connection?.disconnect()
            }
            return response
        }
        connection?.disconnect()
        return response
    }

    public fun readResponseBody(connection: HttpURLConnection): String {
        return try {
            val responseCode = connection.responseCode
            // Only 2xx codes read inputStream. Other codes use errorStream, or a fixed text stream
            // when errorStream is null.
            val stream = if (responseCode in 200 until 300) {
                connection.inputStream!!
            } else {
                connection.errorStream ?: ByteArrayInputStream("Error: No stream available".toByteArray(Charsets.UTF_8))
            }

            BufferedReader(InputStreamReader(stream, Charsets.UTF_8)).use { reader ->
                reader.readText()
            }
        } catch (e: Throwable) {
            // A read failure, including a null inputStream on a 2xx code, is logged and replaced
            // by a fixed error text.
            logger.error(e, ResponseBodyErrorLog())
            "Error: Unable to read response body"
        }
    }

    @Throws(IOException::class)
    public fun openConnection(
        url: String,
        headers: Map<String, String>,
        queryParams: List<KeyValuePair>
    ): HttpURLConnection {
        val urlWithQuery = buildString {
            append(url)
            // Base plus pairs (a,1),(b,2) gives base?a=1&b=2. Keys and values are form-encoded in
            // UTF-8.
            queryParams.forEachIndexed { index, pair ->
                if (index == 0) {
                    append("?")
                } else {
                    append("&")
                }
                append(URLEncoder.encode("${pair.key}", "UTF-8"))
                append("=")
                append(URLEncoder.encode("${pair.value}", "UTF-8"))
            }
        }

        // The connection is wrapped by Firebase Performance instrumentation before it is cast.
        val connection = FirebasePerfUrlConnection.instrument(URL(urlWithQuery).openConnection()) as HttpURLConnection
        connection.requestMethod = method
        // Output is enabled for every method except GET, so the body write in execute only works
        // for non-GET requests.
        connection.setDoOutput(method != "GET")
        connection.setDoInput(true)
        connection.connectTimeout = 15000
        // Both timeouts are in milliseconds: 15 s to connect and 201 s to read.
        connection.readTimeout = 201000

        headers.forEach { (key, value) ->
            connection.setRequestProperty(key, value)
        }

        return connection
    }
}
