/*
 * Captures one view's appearance when the renderer is built, then reduces that capture to a
 * content hash. The init block picks a scale and a CaptureMode. View groups record only their
 * background into a Picture, and plain views record their whole draw into one. Texture and surface
 * views, unless useRecordingCanvas is set, start an asynchronous PixelCopy whose callback runs on
 * the looper of viewCache.thread and stores the copied bitmap. serialize draws whatever was
 * captured into a pooled bitmap, hashes it, returns the bitmap to viewCache's pool and caches the
 * hash, so later calls return the same value without drawing again.
 */
package app.norlavo

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Picture
import android.graphics.PorterDuff
import android.os.Handler
import android.view.PixelCopy
import android.view.Surface
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import kotlin.time.TimeSource

internal class ViewBitmapRenderer(
    view: View,
    logger: Logger,
    useRecordingCanvas: Boolean,
    viewCache: ViewSnapshotCache,
) : NodeSerializer {
    /**
     * Stays null when a scaled side truncates to zero, because nothing is captured then.
     */
    var renderMode: CaptureMode? = null
    val createdAt: Long
    /**
     * Scaled output size, which is also the size of every pooled bitmap obtained here.
     */
    val width: Int
    val height: Int
    /**
     * Set only by a successful PixelCopy callback or inside serialize, and cleared again in
     * serialize's finally block.
     */
    var bitmap: Bitmap? = null
    /**
     * Only the path for a view group with a background changes this from 1000.
     */
    var captureDelay: Long = 1000
    /**
     * Recorded drawing commands, replayed once by serialize and then dropped.
     */
    var picture: Picture? = null
    /**
     * Set at most once, by serialize. Once it is non-null, later serialize calls skip drawing and
     * return it.
     */
    var contentHash: String? = null

    companion object {
        /**
         * PixelCopy callback for a SurfaceView. On success the bitmap becomes this renderer's
         * capture; otherwise it goes straight back to the pool.
         */
        private fun onSurfaceCopied(
            renderer: ViewBitmapRenderer,
            surfaceBitmap: Bitmap,
            logger: Logger,
            viewCache: ViewSnapshotCache,
            resultCode: Int,
        ) {
            if (resultCode == PixelCopy.SUCCESS) {
                renderer.bitmap = surfaceBitmap
                logger.debug("AndroidViewBitmapRendering: Successfully copied surface view to bitmap")
            } else {
                viewCache.bitmapPool.value.addBitmap(surfaceBitmap)
                logger.error("AndroidViewBitmapRendering: Failed to copy surface view to bitmap: $resultCode")
            }
        }

        private fun onTextureCopied(
            surface: Surface,
            renderer: ViewBitmapRenderer,
            textureBitmap: Bitmap,
            logger: Logger,
            viewCache: ViewSnapshotCache,
            resultCode: Int,
        ) {
            // Released whatever the result, since this Surface was created only for this one copy.
            surface.release()

            if (resultCode == PixelCopy.SUCCESS) {
                renderer.bitmap = textureBitmap
                logger.debug("AndroidViewBitmapRendering: Successfully copied texture view to bitmap $renderer")
            } else {
                viewCache.bitmapPool.value.addBitmap(textureBitmap)
                logger.error("AndroidViewBitmapRendering: Failed to copy texture view to bitmap: $resultCode")
            }
        }
    }

    /**
     * Requests an asynchronous copy of the surface's pixels. If the surface is not valid, nothing
     * is captured and bitmap stays null.
     */
    private fun copySurfaceView(view: SurfaceView, viewCache: ViewSnapshotCache, logger: Logger) {
        val surface = view.holder.surface;

        if (surface.isValid) {
            val bitmap = viewCache.obtainBitmap(this.width, this.height);
            // Completes later on the looper of viewCache.thread, so bitmap may still be null when
            // serialize first runs.
            PixelCopy.request(
                surface,
                bitmap,
                { result -> onSurfaceCopied(this, bitmap, logger, viewCache, result) },
                Handler(viewCache.thread.looper)
            )
        } else {
            logger.warn("AndroidViewBitmapRendering: SurfaceView holder surface is not valid, skipping screenshot")
        }
    }

    private fun copyTextureView(view: TextureView, viewCache: ViewSnapshotCache, logger: Logger) {
        if (view.isAvailable) {
            logger.debug("TextureView is available, proceeding with screenshot")

            // A Surface wrapping the view's SurfaceTexture is the copy source; onTextureCopied
            // releases it.
            val surface = Surface(view.surfaceTexture)
            val textureBitmap = viewCache.obtainBitmap(width, height)

            PixelCopy.request(
                surface,
                textureBitmap,
                { result ->
                    onTextureCopied(
                        surface,
                        this,
                        textureBitmap,
                        logger,
                        viewCache,
                        result,
                    )
                },
                Handler(viewCache.thread.looper)
            )
        } else {
            logger.warn("AndroidViewBitmapRendering: TextureView is not available, skipping screenshot")
        }
    }

    init {
        this.createdAt = System.currentTimeMillis()

        val viewWidth = view.width
        val viewHeight = view.height

        val isViewGroup = view is ViewGroup
        // Plain leaf views get scale 0.5, while ImageView, TextureView, SurfaceView and any
        // ViewGroup get 0.25. For example, a 400x200 plain view gives 200x100, and a 400x200
        // ImageView gives 100x50.
        val shouldScale = !isViewGroup &&
            view !is ImageView &&
            view !is TextureView &&
            view !is SurfaceView
        val scale = if (shouldScale) 0.50f else 0.25f

        // toInt truncates toward zero, so a 3-pixel-wide view at 0.25 gets width 0, which skips
        // all capture below.
        this.width = (view.width.times(scale)).toInt()
        this.height = (view.height.times(scale)).toInt()

        if (this.width > 0 && this.height > 0) {
            if (isViewGroup) {
                renderMode = CaptureMode.VIEW_GROUP
                // Only the background drawable is recorded here; the children are not drawn into
                // this Picture.
                val background = (view as ViewGroup).background
                if (background != null) {
                    val renderStartTime = TimeSource.Monotonic.markNow()
                    val capture = Picture()
                    val canvas = capture.beginRecording(this.width, this.height)
                    canvas.scale(scale, scale)
                    background.draw(canvas)
                    capture.endRecording()
                    this.picture = capture
                    val renderTime = renderStartTime.elapsedNow().inWholeMilliseconds
                    // The lower bound from coerceAtLeast is never below renderTime, so the upper
                    // bound never clips. captureDelay is therefore max(1000, 1000 × renderTime): 0
                    // ms gives 1000, and 5 ms gives 5000.
                    val cappedRenderTime = renderTime.coerceAtLeast(1000)
                    this.captureDelay = (1000 * renderTime).coerceIn(1000, 1000 * cappedRenderTime)
                }
            } else {
                if (view is TextureView) {
                    renderMode = CaptureMode.TEXTURE_VIEW
                    // With useRecordingCanvas set, texture and surface views get a mode but no
                    // bitmap or picture, so serialize returns null for them.
                    if (!useRecordingCanvas) {
                        this.copyTextureView(view, viewCache, logger)
                    }
                } else if (view is SurfaceView) {
                    renderMode = CaptureMode.SURFACE_VIEW
                    if (!useRecordingCanvas) {
                        this.copySurfaceView(view, viewCache, logger)
                    }
                } else if (useRecordingCanvas) {
                    renderMode = CaptureMode.BASIC_VIEW
                    val capture = Picture()
                    // Recording bounds are the full view size, but with the scale applied the
                    // drawing falls within width x height, the size of the bitmap it is later
                    // replayed onto.
                    val canvas = RecordingCanvas(capture.beginRecording(viewWidth, viewHeight))
                    canvas.canvas.scale(scale, scale)
                    view.draw(canvas)
                    capture.endRecording()
                    this.picture = capture
                } else {
                    renderMode = CaptureMode.BASIC_VIEW
                    val capture = Picture()
                    val canvas = capture.beginRecording(viewWidth, viewHeight)
                    canvas.scale(scale, scale)
                    view.draw(canvas)
                    capture.endRecording()
                    this.picture = capture
                }
            }
        }
    }

    /**
     * Returns null when nothing was captured, which includes a PixelCopy that failed or has not
     * completed yet.
     */
    override fun serialize(viewCache: ViewSnapshotCache, logger: Logger): String? {
        try {
            if (contentHash == null && (bitmap != null || picture != null)) {
                logger.debugLazy(BitmapRenderingLog(this))
                // A PixelCopy result is hashed as it is. A picture-only capture instead draws into
                // a pooled bitmap of the scaled size.
                val bitmapToDraw = bitmap ?: viewCache.obtainBitmap(width, height)
                val canvas = Canvas(bitmapToDraw)
                picture?.draw(canvas)

                contentHash = BitmapHasher.hash(bitmapToDraw)

                // Clears the pixels after hashing so the bitmap goes back to the pool blank.
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
                bitmap = bitmapToDraw
            }
        } catch (e: Throwable) {
            // A failure is only logged. contentHash may stay null, and the capture is still
            // discarded below.
            logger.error(e, BitmapRenderingErrorMessage)
        } finally {
            // Runs on success and failure alike: any bitmap returns to the pool and both captures
            // are dropped, so each capture is drawn at most once.
            bitmap?.let { viewCache.bitmapPool.value.addBitmap(it) }
            bitmap = null
            picture = null
        }
        return contentHash
    }
}
