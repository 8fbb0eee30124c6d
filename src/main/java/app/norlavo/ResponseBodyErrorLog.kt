package app.norlavo

/**
 * log message when the response body can't be read
 */
private class ResponseBodyErrorLog : () -> String {
    override fun invoke() = "Error: Unable to read response body"
}
