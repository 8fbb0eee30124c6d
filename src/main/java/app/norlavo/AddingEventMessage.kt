/*
 * Supplies a log message with an event's size, built only when invoked.
 */
package app.norlavo

class AddingEventMessage(private val size: Long) : () -> String {
    override fun invoke(): String {
        return "Adding event. size=$size"
    }
}
