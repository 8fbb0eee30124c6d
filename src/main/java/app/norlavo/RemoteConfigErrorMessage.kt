/*
 * Lazily builds a remote-config fetch error message from the response's code and body.
 */
package app.norlavo

internal class RemoteConfigErrorMessage(
    private val remoteConfig: SimpleUrlResponse
) : () -> Any {
    override fun invoke(): Any {
        return "Error fetching remote config: ${remoteConfig.code} ${remoteConfig.body}"
    }
}
