/*
 * Stores one RREvent by wrapping it in a single-element list passed to storeEvents.
 */
package app.norlavo

internal class StoreEventReference(
    private val receiver: ReceiverAdapter
) : (RREvent) -> Unit {
    override fun invoke(p1: RREvent) {
        receiver.storeEvents(listOf(p1))
    }
}
