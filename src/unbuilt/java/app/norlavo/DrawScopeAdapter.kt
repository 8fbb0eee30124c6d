/*
 * Exposes a SnapshotDrawScope as a Compose DrawContext by forwarding every property get and set to
 * the scope's shared drawParams. A canvas, density, direction or size change made through the
 * context is therefore what the scope itself then reads.
 */
package app.norlavo

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawTransform
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

internal class DrawScopeAdapter(
    private val scope: SnapshotDrawScope,
) : DrawContext {
    override var canvas: Canvas
        get() = scope.drawParams.canvas
        set(value) {
            scope.drawParams.canvas = value
        }

    override var density: Density
        get() = scope.drawParams.density
        set(value) {
            scope.drawParams.density = value
        }

    override var layoutDirection: LayoutDirection
        get() = scope.drawParams.layoutDirection
        set(value) {
            scope.drawParams.layoutDirection = value
        }

    override var size: Size
        get() = scope.drawParams.size
        set(value) {
            scope.drawParams.size = value
        }

    /**
     * Built once with this adapter as its argument, rather than on each access.
     */
    override val transform: DrawTransform = ScopedDrawTransform(this)
}
