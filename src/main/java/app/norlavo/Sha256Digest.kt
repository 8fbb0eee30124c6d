/*
 * Supplies a new SHA-256 MessageDigest on each call, shared through sha256Factory.
 */
package app.norlavo

import java.security.MessageDigest

internal class Sha256Digest : Function0<MessageDigest> {
    override fun invoke(): MessageDigest = MessageDigest.getInstance("SHA-256")

    companion object {
        val sha256Factory: Function0<MessageDigest> = Sha256Digest()
    }
}
