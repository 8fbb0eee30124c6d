/*
 * Supplies a fixed log message for a failure to base64-encode a bitmap for rendering.
 */
package app.norlavo

internal object Base64ErrorMessage : () -> String {
    override fun invoke() = "Error getting base64 for bitmap rendering"
}
