/*
 * Message naming the storage key for which no stored data could be found.
 */
package app.norlavo

/**
 * @suppress
 */
internal class MissingStoredDataMessage(private val storageKey: String) : Message {
    /**
     * @suppress
     */
    override fun invoke(): Any {
        return "Unable to locate stored data for $storageKey"
    }
}
