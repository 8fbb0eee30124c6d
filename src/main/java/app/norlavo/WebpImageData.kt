/*
 * Holds a hash string alongside its image data string, both read-only.
 */
package app.norlavo

internal class WebpImageData(
    val hash: String,
    val data: String,
)
