/*
 * Supplies a new EventBuffer instance on every invocation, taking no arguments.
 */
package app.norlavo

private object EventBufferFactory : () -> EventBuffer {
    override fun invoke() = EventBuffer()
}
