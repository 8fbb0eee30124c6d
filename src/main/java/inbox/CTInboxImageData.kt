/*
 * Pairs an image URL with its content description text.
 */
package inbox

data class CTInboxImageData(
    val url: String,
    val contentDescription: String
)
