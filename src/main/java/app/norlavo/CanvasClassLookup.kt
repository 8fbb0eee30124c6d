/*
 * Returns the Compose Canvas class object each time it is invoked.
 */
package app.norlavo

import androidx.compose.ui.graphics.Canvas

object CanvasClassLookup : () -> Class<*> {
    override fun invoke(): Class<*> {
        return Canvas::class.java
    }
}
