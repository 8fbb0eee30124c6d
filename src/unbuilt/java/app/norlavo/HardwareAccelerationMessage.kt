/*
 * Builds a log message on demand reporting whether the given Provider uses hardware acceleration.
 */
package app.norlavo

internal class HardwareAccelerationMessage(
    private val renderConfig: Provider
) : Function0<String> {
    override fun invoke(): String {
        return "Using hardware acceleration for rendering: ${renderConfig.useHardwareAcceleration}"
    }
}
