/*
 * When invoked, returns a log message naming the storage key whose stored data was not found.
 */
package app.norlavo

internal class MissingStoredDataLog(val storageKey: String) : Function0<Any?> {
    public override fun invoke(): Any {
        return "Unable to locate stored data for $storageKey"
    }
}
