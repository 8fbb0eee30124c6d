/*
 * Lambda finding drawLayer(Canvas) on the located layer class, or null without one.
 */
package app.norlavo

import androidx.compose.ui.graphics.Canvas

internal val DrawLayerLookup = {
    ServiceLocator.layerClass.value?.let { findDeclaredMethod(it, "drawLayer", Canvas::class.java) }
}
