/*
 * Builds a log message naming the key whose stored data couldn't be found.
 */
package app.norlavo

class StoredDataMissingMessage(
    private val key: String,
) : () -> String {
    override fun invoke(): String {
        return "Unable to locate stored data for $key"
    }
}
