package app.referrer

/**
 * Outcome of an install referrer read.
 */
data class InstallReferrerResult(
    val appStore: String?,
    val latestInstallTimestamp: Long,
    val latestRawReferrer: String?,
    val latestClickTimestamp: Long,
    val isClickThrough: Boolean = true,
) {
}
