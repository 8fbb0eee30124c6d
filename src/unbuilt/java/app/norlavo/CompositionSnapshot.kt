/*
 * Captures a Compose composition as a downscaled image and reports its hash. The constructor
 * records each node that has a draw modifier into its own Picture at 0.4 scale, masked through
 * MaskingCanvas under CONSERVATIVE, and keeps the node's top-left position. serialize composites
 * those pictures relative to the composition origin into one bitmap, then hashes it. It renders
 * through RenderNode, HardwareRenderer and ImageReader on API 29+ when a picture needs hardware
 * acceleration, and onto a pooled software bitmap otherwise. The pictures are cleared at the end
 * of every call, so later calls return the stored hash.
 */
package app.norlavo

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.HardwareRenderer
import android.graphics.Picture
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.RenderNode
import android.hardware.HardwareBuffer
import android.media.Image
import android.media.ImageReader
import android.os.Build
import androidx.compose.ui.geometry.Offset
import com.amplitude.android.sessionreplay.config.MaskLevel

internal class CompositionSnapshot(compositionData: CompositionData, maskLevel: MaskLevel, logger: Logger) :
    NodeSerializer {
    private val rootId: String = compositionData.nodeName
    private val width: Int = compositionData.width
    private val height: Int = compositionData.height
    private val origin: Offset = compositionData.offset
    private val pictures: MutableList<PictureFrame> = mutableListOf()
    /**
     * Stays null until serialize hashes a bitmap; it also stays null when no picture was recorded.
     */
    private var bitmapHash: String? = null

    /**
     * Every capture is at 40% size: a 1080x1920 composition gives 432x768, truncated toward zero.
     */
    private val scale = 0.4f
    private val scaledWidth = (width * scale).toInt()
    private val scaledHeight = (height * scale).toInt()

    init {
        // A side that truncates to 0, such as width 2 (0.8), records no pictures, so serialize
        // returns null.
        if (scaledWidth > 0 && scaledHeight > 0) {
            // Layer alpha from nodes without a draw modifier multiplies in here in list order and
            // is never reset, so it carries into every later drawn node.
            var lastAlpha = compositionData.contentAlpha
            compositionData.nodes.forEach { node ->
                if (node.drawModifierNode != null) {
                    val nodeBounds = h2.w_2.a(node.modifierData.layoutInfo.a())
                    // The picture takes the node's bounds at the same scale, so a 300-pixel-wide
                    // node records at 120.
                    val pWidth = ((nodeBounds.right - nodeBounds.left) * scale).toInt()
                    val pHeight = ((nodeBounds.bottom - nodeBounds.top) * scale).toInt()
                    val picture = Picture()
                    val canvas = if (maskLevel == MaskLevel.CONSERVATIVE) {
                        val c = picture.beginRecording(pWidth, pHeight)
                        MaskingCanvas(c)
                    } else {
                        picture.beginRecording(pWidth, pHeight)
                    }
                    val composeCanvas = androidx.compose.ui.graphics.Canvas(canvas)
                    val drawParams = SnapshotDrawParams(compositionData.density, compositionData.layoutDirection, composeCanvas, nodeBounds.size)
                    val drawScope = SnapshotDrawScope(drawParams)
                    drawScope.alpha *= lastAlpha
                    // Scaling lets the node draw in full-size coordinates while landing inside the
                    // smaller picture.
                    composeCanvas.scale(scale, scale)
                    // A failing draw is only warned about; the picture is still ended and kept
                    // with whatever was drawn before the failure.
                    try {
                        node.drawModifierNode.draw(drawScope)
                    } catch (e: Exception) {
                        logger.warn(ComposeDrawErrorMessage(e))
                    }
                    picture.endRecording()
                    pictures.add(PictureFrame(picture, nodeBounds.topLeft))
                } else {
                    node.modifierData.layer?.let { lastAlpha *= it.alpha }
                }
            }
        }
    }

    override fun serialize(
        viewCache: ViewSnapshotCache,
        logger: Logger,
    ): String? {
        var bitmap: Bitmap? = null
        try {
            // Rendering happens at most once: a stored hash or an empty picture list skips
            // straight to cleanup.
            if (bitmapHash == null && pictures.isNotEmpty()) {
                // Pictures reporting a need for hardware acceleration go through the API 29
                // HardwareRenderer path; everything else is drawn on a software canvas.
                if (Build.VERSION.SDK_INT >= 29 && pictures.any { (p) -> p.requiresHardwareAcceleration() }) {
                    HardwareImageReaderMessage(this).also { logger.debug(it) }
                    var reader: ImageReader? = null
                    var hwRenderer: HardwareRenderer? = null
                    var image: Image? = null
                    var hBuffer: HardwareBuffer? = null
                    val rn = RenderNode(rootId)
                    rn.setPosition(0, 0, scaledWidth, scaledHeight)
                    val c = rn.beginRecording()
                    pictures.forEach { (p, offset) ->
                        val saveCount = c.save()
                        try {
                            // The offset is taken relative to the origin, then scaled: a node at
                            // (200, 400) with origin (100, 100) is drawn at (40, 120).
                            val o = (offset - origin) * scale
                            c.translate(o.x, o.y)
                            c.drawPicture(p)
                        } finally {
                            c.restoreToCount(saveCount)
                        }
                    }
                    rn.endRecording()
                    try {
                        // Creates a single RGBA image with GPU sampling and color-output usage, so
                        // the rendered frame can be wrapped as a hardware bitmap.
                        reader = ImageReader.newInstance(
                            scaledWidth,
                            scaledHeight,
                            PixelFormat.RGBA_8888,
                            1,
                            HardwareBuffer.USAGE_GPU_SAMPLED_IMAGE or HardwareBuffer.USAGE_GPU_COLOR_OUTPUT,
                        )
                        val readerSurface = reader.surface
                        hwRenderer = HardwareRenderer()
                        hwRenderer.setSurface(readerSurface)
                        hwRenderer.setContentRoot(rn)
                        val renderRequest = hwRenderer.createRenderRequest()
                        // Waiting for present makes syncAndDraw block until the frame reaches the
                        // reader's surface, so acquireNextImage has an image to return.
                        renderRequest.setWaitForPresent(true).syncAndDraw()
                        image = reader.acquireNextImage()
                            ?: throw RuntimeException("No Image")
                        hBuffer = image.hardwareBuffer
                            ?: throw RuntimeException("No HardwareBuffer")
                        // This local bitmap shadows the outer variable, so on this path nothing is
                        // handed to the pool at the end.
                        val bitmap = Bitmap.wrapHardwareBuffer(hBuffer, null)
                            ?: throw RuntimeException("Create Bitmap Failed")
                        // The hash is taken before the finally block closes the buffer it wraps.
                        bitmapHash = bitmap.hash()
                    } finally {
                        // Releases all resources whether rendering succeeded or not: buffer and
                        // image first, then renderer and reader.
                        hBuffer?.close()
                        image?.close()
                        hwRenderer?.destroy()
                        reader?.close()
                        rn.discardDisplayList()
                    }
                } else {
                    BitmapCreatedMessage(this).also { logger.debug(it) }
                    // The bitmap comes from the view cache and is returned to its pool after a
                    // successful run.
                    bitmap = viewCache.obtainBitmap(scaledWidth, scaledHeight)
                    val canvas = Canvas(bitmap)
                    pictures.forEach { (p, offset) ->
                        val saveCount = canvas.save()
                        try {
                            val o = (offset - origin) * scale
                            canvas.translate(o.x, o.y)
                            canvas.drawPicture(p)
                        } finally {
                            canvas.restoreToCount(saveCount)
                        }
                    }
                    bitmapHash = bitmap.hash()
                    // Clearing after hashing returns the bitmap to the pool blank.
                    canvas.drawColor(0, PorterDuff.Mode.CLEAR)
                }
            }
        } catch (e: Throwable) {
            try {
                logger.error(e, SnapshotErrorMessage)
            } finally {
                pictures.clear()
            }
            return bitmapHash
        }
        pictures.clear()
        bitmap?.also { viewCache.bitmapPool.value.addBitmap(it) }
        return bitmapHash
    }
}
