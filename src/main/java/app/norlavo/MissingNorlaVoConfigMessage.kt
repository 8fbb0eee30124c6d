/*
 * A singleton lambda that returns a fixed message saying the session replay config is missing.
 */
package app.norlavo

internal object MissingNorlaVoConfigMessage : () -> Any {
    override fun invoke(): Any {
        return "Missing session replay config in remote config"
    }
}
