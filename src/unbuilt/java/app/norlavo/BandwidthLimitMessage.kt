package app.norlavo

/**
 * log message for when upload limit is reached
 */
private class BandwidthLimitMessage(private val usage: UploadHistory) : () -> String {
    /**
     * The limit and count are read from usage when invoked, not when constructed.
     */
    override fun invoke() = "Bandwidth limit of ${usage.uploadLimit} bytes reached, already sent ${usage.uploadCount} today"
}
