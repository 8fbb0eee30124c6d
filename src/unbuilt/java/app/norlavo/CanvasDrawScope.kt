/*
 * Implements Compose's DrawScope and ContentDrawScope by turning each draw call into a call on
 * drawParams.canvas, with a Paint configured for that call. Two Paint objects are created lazily,
 * one for fills and one for strokes, and every draw reuses them. Each configure helper therefore
 * rewrites every property it relies on, and skips any write whose value already matches. Color
 * draws fold the scope alpha into the color itself, while brush draws pass the combined alpha to
 * Brush.applyTo. Density, font scale and layout direction are read from drawParams on each access,
 * and drawContext is a DrawScopeAdapter that wraps this scope.
 */
package app.norlavo

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

/**
 * Draw calls mutate the shared cached Paint objects, so a returned Paint keeps its configuration
 * only until the next draw call on this scope.
 */
class CanvasDrawScope : DrawScope, ContentDrawScope {

    /**
     * Supplies the target canvas, density and layout direction; it is fixed at construction and
     * read on every call.
     */
    private val drawParams: DrawParams

    /**
     * A lazily created Stroke-style paint, shared by obtainPaint's Stroke branch and both line
     * helpers, so stroke settings carry over between those calls until they are rewritten.
     */
    private var strokePaint: Paint? = null
    /**
     * A lazily created Fill-style paint, reused by every Fill draw, whether colored, brushed or an
     * image.
     */
    private var fillPaint: Paint? = null

    constructor(drawParams: DrawParams) {
        this.drawParams = drawParams
    }

    override val density: Float
        get() = drawParams.density.density

    override val fontScale: Float
        get() = drawParams.density.fontScale

    override val layoutDirection: LayoutDirection
        get() = drawParams.layoutDirection

    /**
     * Returns the single adapter that was created over this scope when the object was built.
     */
    override val drawContext: DrawContext
        get() = adapter

    private val adapter: DrawContext = DrawScopeAdapter(this)

    /**
     * Satisfies ContentDrawScope without drawing anything, so a content pass through this scope
     * renders nothing.
     */
    override fun drawContent() {
        // Intentionally left empty
    }

    /**
     * A scope-wide opacity that is multiplied into every call's alpha and given to each newly
     * created Paint; it starts at 1, which leaves call alphas unchanged.
     */
    private var alpha = 1f

    /**
     * A variant of configurePaint that pins filter quality to DrawScope.DefaultFilterQuality;
     * brush shapes and drawImage use it.
     */
    private fun applyBrushPaint(
        brush: Brush?,
        style: DrawStyle,
        alpha: Float,
        colorFilter: ColorFilter?,
        blendMode: BlendMode
    ): Paint = configurePaint(brush, style, alpha, colorFilter, blendMode, DrawScope.DefaultFilterQuality)

    /**
     * Takes the cached paint for the style from obtainPaint. With a brush, the brush configures
     * the paint; without one, the paint is reset to black with no shader, and only the combined
     * alpha is applied.
     */
    private fun configurePaint(
        brush: Brush?,
        style: DrawStyle,
        alpha: Float,
        colorFilter: ColorFilter?,
        blendMode: BlendMode,
        filterQuality: FilterQuality
    ): Paint {
        // Fill and Stroke each have their own cached paint, so a fill draw never disturbs stroke
        // settings.
        val paint = obtainPaint(style)
        if (brush != null) {
            // Brush.applyTo receives the scope's draw size and the product of call and scope
            // alpha, e.g. call 0.5 × scope 1 = 0.5.
            brush.applyTo(size, paint, alpha * this.alpha)
        } else {
            if (paint.shader != null) {
                // Since we are reusing Paint objects we need to reset any shader
                // that could have been previously applied.
                paint.shader = null
            }
            // With no brush, the color is reset to black so that a color left by an earlier
            // colored draw is not reused.
            if (paint.color != Color.Black) {
                paint.color = Color.Black
            }
            // The alpha is the call value times the scope alpha; with the default scope alpha of
            // 1, a call alpha of 0.3 stays 0.3.
            paint.alpha = alpha * this.alpha
        }
        // A null colorFilter is a real value here: it clears any filter left by an earlier draw.
        if (paint.colorFilter != colorFilter) {
            paint.colorFilter = colorFilter
        }
        if (paint.blendMode != blendMode) {
            paint.blendMode = blendMode
        }
        if (paint.filterQuality != filterQuality) {
            paint.filterQuality = filterQuality
        }
        return paint
    }

    /**
     * Maps topLeft and size to the arc's bounding rectangle; e.g. topLeft (10, 20) with size (30,
     * 40) gives left 10, top 20, right 40, bottom 60.
     */
    override fun drawArc(
        color: Color,
        startAngle: Float,
        sweepAngle: Float,
        useCenter: Boolean,
        topLeft: Offset,
        size: Size,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilter?,
        blendMode: BlendMode
    ) {
        // The paint comes from configureColorFillPaint, so despite the helper's name, a Stroke
        // style still receives the stroke paint through obtainPaint.
        drawParams.canvas.drawArc(
            left = topLeft.x,
            top = topLeft.y,
            right = topLeft.x + size.width,
            bottom = topLeft.y + size.height,
            startAngle = startAngle,
            sweepAngle = sweepAngle,
            useCenter = useCenter,
            paint = configureColorFillPaint(
                color,
                style,
                alpha,
                colorFilter,
                blendMode
            )
        )
    }

    /**
     * Circles pass center and radius straight through, and configureColorFillPaint picks the paint
     * by style.
     */
    override fun drawCircle(
        color: Color,
        radius: Float,
        center: Offset,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilter?,
        blendMode: BlendMode
    ) {
        this.drawParams.canvas.drawCircle(
            center,
            radius,
            configureColorFillPaint(
                color,
                style,
                alpha,
                colorFilter,
                blendMode
            )
        )
    }

    /**
     * The brush variant for lines uses the shared stroke paint directly instead of obtainPaint,
     * because line stroke settings arrive as explicit arguments rather than as a Stroke style.
     */
    private fun configureBrushStrokePaint(
        brush: Brush?,
        strokeWidth: Float,
        cap: StrokeCap,
        join: StrokeJoin,
        pathEffect: PathEffect?,
        alpha: Float,
        colorFilter: ColorFilter?,
        blendMode: BlendMode
    ): Paint {
        // Brush lines always use the default filter quality.
        val filterQuality = DrawScope.DefaultFilterQuality
        var paint = strokePaint
        // Uses the same lazy creation as obtainPaint's Stroke branch, so whichever path runs first
        // creates the one shared stroke paint.
        if (paint == null) {
            paint = Paint().also {
                it.style = PaintingStyle.Stroke
                strokePaint = it
                it.alpha = this.alpha
            }
        }

        if (brush != null) {
            brush.applyTo(size, paint, alpha * this.alpha)
        } else {
            paint.alpha = alpha * this.alpha
        }

        if (paint.colorFilter != colorFilter) {
            paint.colorFilter = colorFilter
        }
        if (paint.blendMode != blendMode) {
            paint.blendMode = blendMode
        }
        // The width from the argument replaces any width left on the paint by a Stroke style in
        // obtainPaint.
        if (paint.strokeWidth != strokeWidth) {
            paint.strokeWidth = strokeWidth
        }
        if (paint.strokeMiterLimit != 4f) {
            // Lines always use the default miter limit of 4
            paint.strokeMiterLimit = 4f
        }
        if (paint.strokeCap != cap) {
            paint.strokeCap = cap
        }
        if (paint.strokeJoin != join) {
            paint.strokeJoin = join
        }
        if (paint.pathEffect != pathEffect) {
            paint.pathEffect = pathEffect
        }
        if (paint.filterQuality != filterQuality) {
            paint.filterQuality = filterQuality
        }
        return paint
    }

    /**
     * The color variant for lines folds the combined alpha into the color and clears any shader,
     * then writes the same stroke settings as the brush variant.
     */
    private fun configureColorStrokePaint(
        color: Color,
        strokeWidth: Float,
        cap: StrokeCap,
        join: StrokeJoin,
        pathEffect: PathEffect?,
        alpha: Float,
        colorFilter: ColorFilter?,
        blendMode: BlendMode
    ): Paint {
        val filterQuality = DrawScope.DefaultFilterQuality
        var paint = strokePaint
        if (paint == null) {
            paint = Paint().also {
                it.style = PaintingStyle.Stroke
                strokePaint = it
                it.alpha = this.alpha
            }
        }

        // Combined opacity: e.g. scope 1 × call 0.5 = 0.5, and a color with alpha 0.8 then gives
        // the paint color an alpha of 0.4.
        val actualAlpha = this.alpha * alpha
        // When the product is exactly 1.0, the color is kept as given and no copy is made.
        val stylePaintColor = if (actualAlpha == 1.0f) {
            color
        } else {
            color.copy(alpha = color.alpha * actualAlpha)
        }
        // The color is written only when it changes, so repeated draws in one color skip the
        // setter.
        if (paint.color != stylePaintColor) {
            paint.color = stylePaintColor
        }
        if (paint.shader != null) {
            // Drop any shader left over from a previous brush draw
            paint.shader = null
        }
        if (paint.colorFilter != colorFilter) {
            paint.colorFilter = colorFilter
        }
        if (paint.filterQuality != filterQuality) {
            paint.filterQuality = filterQuality
        }
        if (paint.strokeWidth != strokeWidth) {
            paint.strokeWidth = strokeWidth
        }
        if (paint.strokeMiterLimit != 4f) {
            // Lines always use the default miter limit of 4
            paint.strokeMiterLimit = 4f
        }
        if (paint.strokeCap != cap) {
            paint.strokeCap = cap
        }
        if (paint.strokeJoin != join) {
            paint.strokeJoin = join
        }
        if (paint.pathEffect != pathEffect) {
            paint.pathEffect = pathEffect
        }
        if (paint.blendMode != blendMode) {
            paint.blendMode = blendMode
        }
        return paint
    }

    /**
     * Draws the bitmap at topLeft with a brushless paint: black, carrying only the combined alpha,
     * plus the requested filter and blend mode.
     */
    override fun drawImage(
        image: ImageBitmap,
        topLeft: Offset,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilter?,
        blendMode: BlendMode
    ) {
        this.drawParams.canvas.drawImage(
            image,
            topLeft,
            applyBrushPaint(
                null,
                style,
                alpha,
                colorFilter,
                blendMode
            )
        )
    }

    /**
     * Unlike drawImage, this passes the caller's filterQuality through to the paint instead of the
     * default.
     */
    override fun drawImageRect(
        image: ImageBitmap,
        srcOffset: IntOffset,
        srcSize: IntSize,
        dstOffset: IntOffset,
        dstSize: IntSize,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilter?,
        blendMode: BlendMode,
        filterQuality: FilterQuality
    ) {
        drawParams.canvas.drawImageRect(
            image,
            srcOffset,
            srcSize,
            dstOffset,
            dstSize,
            configurePaint(null, style, alpha, colorFilter, blendMode, filterQuality)
        )
    }

    /**
     * The line signature supplies a cap but no join, so the join is fixed to Miter.
     */
    override fun drawLine(
        brush: Brush,
        start: Offset,
        end: Offset,
        strokeWidth: Float,
        cap: StrokeCap,
        pathEffect: PathEffect?,
        alpha: Float,
        colorFilter: ColorFilter?,
        blendMode: BlendMode
    ) {
        this.drawParams.canvas.drawLine(
            start,
            end,
            configureBrushStrokePaint(
                brush,
                strokeWidth,
                cap,
                StrokeJoin.Miter,
                pathEffect,
                alpha,
                colorFilter,
                blendMode
            )
        )
    }

    /**
     * The color line uses the same fixed Miter join, with its paint built by
     * configureColorStrokePaint.
     */
    override fun drawLine(
        color: Color,
        start: Offset,
        end: Offset,
        strokeWidth: Float,
        cap: StrokeCap,
        pathEffect: PathEffect?,
        alpha: Float,
        colorFilter: ColorFilter?,
        blendMode: BlendMode
    ) {
        this.drawParams.canvas.drawLine(
            start,
            end,
            configureColorStrokePaint(
                color,
                strokeWidth,
                cap,
                StrokeJoin.Miter,
                pathEffect,
                alpha,
                colorFilter,
                blendMode
            )
        )
    }

    /**
     * Obtain a [Paint] instance to be used for the given [DrawStyle]
     * If the DrawStyle is a [Fill] the same paint instance is re-used
     * If the DrawStyle is a [Stroke] a separate paint instance is utilized to avoid losing
     * the previous styling
     */
    private fun obtainPaint(style: DrawStyle): Paint {
        // Fill is matched by equality as a singleton object, while any Stroke instance takes the
        // second branch.
        return when (style) {
            // A new paint starts with the current scope alpha.
            Fill -> fillPaint ?: Paint().also {
                it.style = PaintingStyle.Fill
                fillPaint = it
                it.alpha = alpha
            }
            is Stroke -> {
                val stylePaint = strokePaint ?: Paint().also {
                    it.style = PaintingStyle.Stroke
                    strokePaint = it
                    it.alpha = alpha
                }
                // Copies each Stroke property onto the shared paint, so values written by the line
                // helpers, such as the fixed miter of 4, are replaced by the style's own.
                if (stylePaint.strokeWidth != style.width) {
                    stylePaint.strokeWidth = style.width
                }

                if (stylePaint.strokeCap != style.cap) {
                    stylePaint.strokeCap = style.cap
                }

                if (stylePaint.strokeMiterLimit != style.miter) {
                    stylePaint.strokeMiterLimit = style.miter
                }
                if (stylePaint.strokeJoin != style.join) {
                    stylePaint.strokeJoin = style.join
                }

                if (stylePaint.pathEffect != style.pathEffect) {
                    stylePaint.pathEffect = style.pathEffect
                }
                stylePaint
            }
        }
    }

    /**
     * Obtain a [Paint] instance and configure it with the given parameters
     * to be utilized when rendering in the [Canvas]. A [Paint] instance to be used
     * will be retrieved utilizing the [DrawStyle] utilized as it contains information such as
     * [Stroke.width] for a [Path] and [Fill]
     */
    private fun configureColorFillPaint(
        color: Color,
        style: DrawStyle,
        alpha: Float,
        colorFilter: ColorFilter?,
        blendMode: BlendMode
    ): Paint {
        // Colored shapes always use the default filter quality.
        val filterQuality = DrawScope.DefaultFilterQuality
        // Gets the fill or stroke paint for the style; for a stroke, the width, cap, join and
        // miter already come from the Stroke style.
        val paint: Paint = obtainPaint(style)
        // E.g. scope alpha 1 and call alpha 0.25 on an opaque color give a paint color alpha of
        // 0.25.
        val actualAlpha = this.alpha * alpha
        val stylePaintColor = if (actualAlpha == 1.0f) {
            color
        } else {
            color.copy(alpha = color.alpha * actualAlpha)
        }
        if (paint.color != stylePaintColor) {
            paint.color = stylePaintColor
        }
        if (paint.shader != null) {
            // Drop any shader left over from a previous brush draw
            paint.shader = null
        }
        if (paint.colorFilter != colorFilter) {
            paint.colorFilter = colorFilter
        }
        if (paint.blendMode != blendMode) {
            paint.blendMode = blendMode
        }
        if (paint.filterQuality != filterQuality) {
            paint.filterQuality = filterQuality
        }
        return paint
    }

    /**
     * The bounds come from topLeft plus size, but configurePaint sizes the brush by the scope's
     * size, not by this oval's size.
     */
    override fun drawOval(
        brush: Brush,
        topLeft: Offset,
        size: Size,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilter?,
        blendMode: BlendMode
    ) {
        this.drawParams.canvas.drawOval(
            left = topLeft.x,
            top = topLeft.y,
            right = topLeft.x + size.width,
            bottom = topLeft.y + size.height,
            paint = applyBrushPaint(
                brush,
                style,
                alpha,
                colorFilter,
                blendMode
            )
        )
    }

    /**
     * A brush path, filled or stroked according to style, with its paint set up by
     * applyBrushPaint.
     */
    override fun drawPath(
        path: Path,
        brush: Brush,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilter?,
        blendMode: BlendMode
    ) {
        this.drawParams.canvas.drawPath(
            path = path,
            paint = applyBrushPaint(
                brush,
                style,
                alpha,
                colorFilter,
                blendMode
            )
        )
    }

    /**
     * A color path: the paint is chosen by style, and its color carries the combined alpha.
     */
    override fun drawPath(
        path: Path,
        color: Color,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilter?,
        blendMode: BlendMode
    ) {
        this.drawParams.canvas.drawPath(
            path,
            configureColorFillPaint(
                color,
                style,
                alpha,
                colorFilter,
                blendMode
            )
        )
    }

    /**
     * A brush rectangle whose bounds are right = x + width and bottom = y + height.
     */
    override fun drawRect(
        brush: Brush,
        topLeft: Offset,
        size: Size,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilter?,
        blendMode: BlendMode
    ) {
        this.drawParams.canvas.drawRect(
            left = topLeft.x,
            top = topLeft.y,
            right = topLeft.x + size.width,
            bottom = topLeft.y + size.height,
            paint = applyBrushPaint(
                brush,
                style,
                alpha,
                colorFilter,
                blendMode
            )
        )
    }

    /**
     * A color rectangle that follows the same bounds rule as the brush overload.
     */
    override fun drawRect(
        color: Color,
        topLeft: Offset,
        size: Size,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilter?,
        blendMode: BlendMode
    ) {
        drawParams.canvas.drawRect(
            left = topLeft.x,
            top = topLeft.y,
            right = topLeft.x + size.width,
            bottom = topLeft.y + size.height,
            paint = configureColorFillPaint(
                color,
                style,
                alpha,
                colorFilter,
                blendMode
            )
        )
    }

    /**
     * Corner radii are passed as separate x and y values, which allows elliptical corners.
     */
    override fun drawRoundRect(
        brush: Brush,
        topLeft: Offset,
        size: Size,
        cornerRadius: CornerRadius,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilter?,
        blendMode: BlendMode
    ) {
        this.drawParams.canvas.drawRoundRect(
            left = topLeft.x,
            top = topLeft.y,
            right = topLeft.x + size.width,
            bottom = topLeft.y + size.height,
            radiusX = cornerRadius.x,
            radiusY = cornerRadius.y,
            paint = applyBrushPaint(
                brush,
                style,
                alpha,
                colorFilter,
                blendMode
            )
        )
    }

    /**
     * This overload takes style before alpha, unlike the brush overload, so positional callers
     * must keep that order.
     */
    override fun drawRoundRect(
        color: Color,
        topLeft: Offset,
        size: Size,
        cornerRadius: CornerRadius,
        style: DrawStyle,
        alpha: Float,
        colorFilter: ColorFilter?,
        blendMode: BlendMode
    ) {
        this.drawParams.canvas.drawRoundRect(
            left = topLeft.x,
            top = topLeft.y,
            right = topLeft.x + size.width,
            bottom = topLeft.y + size.height,
            radiusX = cornerRadius.x,
            radiusY = cornerRadius.y,
            paint = configureColorFillPaint(
                color,
                style,
                alpha,
                colorFilter,
                blendMode
            )
        )
    }
}
