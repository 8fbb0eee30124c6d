/*
 * Builds a detach log message from the view's string form when invoked.
 */
package app.norlavo

import android.view.View

class DetachViewMessage(private val view: View) : () -> String {
    override fun invoke(): String {
        return "[detachFromView] view=$view"
    }
}
