@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.norlavo

import androidx.compose.ui.platform.AndroidComposeView

/** True when the Compose UI runtime is available. */
object ComposeAvailabilityCheck : () -> Boolean {
    override fun invoke(): Boolean {
        // Throwable is caught because a missing class surfaces as NoClassDefFoundError, which is
        // an Error and not an Exception.
        return try {
            // Access the companion object to ensure it's initialized
            AndroidComposeView.Companion
            true // If no exception, the class exists
        } catch (e: Throwable) {
            false // If an exception is thrown, the class doesn't exist
        }
    }
}
