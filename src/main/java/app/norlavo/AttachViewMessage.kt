/*
 * Lazily builds a log message naming a view and whether it is currently visible.
 */
package app.norlavo

import android.view.View

internal class AttachViewMessage(private val view: View) : () -> String {
    override fun invoke() = "[attachToView] view=$view. Visible: ${view.visibility == View.VISIBLE}"
}
