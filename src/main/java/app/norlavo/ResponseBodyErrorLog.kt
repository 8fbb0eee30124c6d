package app.norlavo

/**
 * log message when the response body can't be read
 */
internal class ResponseBodyErrorLog : () -> String {
    override fun invoke() = "Error: Unable to read response body"
}
