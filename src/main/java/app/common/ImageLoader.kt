/*
 * Builds and runs Glide image requests from settings collected on a mutable Builder. Callers start
 * with one of the two with() factories, chain setters, and call build(), which fills in a missing
 * context from the ImageView and may rewrite a String source through ImageUrlResizer. The
 * resulting ImageLoader then reads the same Builder for every request: buildRequestOptions() turns
 * crop, radius, cache, placeholder and size settings into Glide options, and load(),
 * loadWithoutAnimation() and getBitmap() share them. loadAsGif() bypasses those options and uses
 * only the error, progress drawable and view.
 */
package app.common

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import app.extensions.RoundedTopCornersTransformation
import app.extensions.notNull
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.bumptech.glide.request.transition.Transition
import com.prilaria.shopmenu.bean.FitType

class ImageLoader private constructor(val builder: Builder) {

    companion object {
        @JvmStatic
        fun with(context: Context): Builder = Builder(context)

        /**
         * Leaves context null; build() takes it from the view, and every request dereferences
         * context with !!, so build() must run before loading.
         */
        @JvmStatic
        fun with(imageView: ImageView): Builder = Builder(imageView = imageView)
    }

    /**
     * submit().get() blocks the calling thread until Glide delivers the bitmap, using the same
     * options and cross-fade setting as load().
     */
    fun getBitmap(): Bitmap? = tryOrNull {
        var request = Glide.with(builder.context!!)
            .asBitmap()
            .load(builder.loadData)
            .apply(buildRequestOptions())

        if (builder.needTransition) {
            request = request.transition(BitmapTransitionOptions.withCrossFade())
        }

        request.submit().get()
    }

    /**
     * Only constructor properties take part in the data class equals, hashCode and copy, so
     * skipCache is left out of them.
     */
    data class Builder(
        var imageView: ImageView? = null,
        var context: Context? = null,
        var loadData: Any = "",
        var pbProgress: ProgressBar? = null,
        var placeholder: Int? = null,
        var errorHolder: Int? = null,
        var fitType: PaymentCardIconHelper.ImageCropType? = null,
        var height: Int = 0,
        var width: Int = 0,
        var requestListener: RequestListener<Drawable>? = null,
        var customTargetListener: CustomTarget<Bitmap>? = null,
        var circularProgressDrawable: CircularProgressDrawable? = null,
        var topRadius: Int? = null,
        var radius: Int? = null,
        var needImgixUrl: Boolean = true,
        var requestSize: ViewSizeHelper.Size? = null,
        var imgixFitType: FitType? = null,
        var needTransition: Boolean = true
    ) {

        constructor(mContext: Context) : this(context = mContext)

        /** Set by disableCache: the image is fetched again instead of read from Glide's caches. */
        var skipCache: Boolean = false

        fun disableCache() = apply { this.skipCache = true }

        /**
         * A null source is stored as an empty string so loadData stays non-null.
         */
        fun dataToLoad(loadData: Any?) = apply { this.loadData = loadData ?: "" }

        fun circularProgressDrawable(circularProgressDrawable: CircularProgressDrawable) =
            apply { this.circularProgressDrawable = circularProgressDrawable }

        fun into(imageView: ImageView) = apply { this.imageView = imageView }

        fun error(errorHolder: Int) = apply { this.errorHolder = errorHolder }

        fun disableImgixUrl() = apply { this.needImgixUrl = false }

        fun fitType(fitType: PaymentCardIconHelper.ImageCropType) = apply { this.fitType = fitType }

        fun imgixFitType(imgixFitType: FitType) = apply { this.imgixFitType = imgixFitType }

        fun transition(needTransition: Boolean) = apply { this.needTransition = needTransition }

        fun topRadius(topRadius: Int) = apply { this.topRadius = topRadius }

        fun placeholder(placeholder: Int) = apply { this.placeholder = placeholder }

        fun bindProgressBar(pbProgress: ProgressBar) = apply { this.pbProgress = pbProgress }

        fun size(width: Int, height: Int) = apply {
            this.width = width
            this.height = height
        }

        fun requestSize(requestSize: ViewSizeHelper.Size) = apply {
            this.requestSize = requestSize
        }

        fun addCustomTarget(customTargetListener: CustomTarget<Bitmap>) = apply {
            this.customTargetListener = customTargetListener
        }

        fun addRequestListener(requestListener: RequestListener<Drawable>) = apply {
            this.requestListener = requestListener
        }

        /**
         * Fills defaults and rewrites the source before an ImageLoader is created; the same
         * Builder instance is kept, so later setter calls still affect the loader.
         */
        fun build(): ImageLoader {
            if (context == null && imageView != null) {
                context = imageView!!.context
            }

            // Only String sources are resized; other models such as resource ids or files pass
            // through unchanged, as do Strings when disableImgixUrl() was called.
            if (needImgixUrl && loadData is String) {
                // Priority is fit type plus request size, then request size alone, then the view;
                // height is passed before width in the first call.
                if (imgixFitType != null && requestSize != null) {
                    loadData = ImageUrlResizer.buildResizedUrl(
                        loadData.toString(),
                        requestSize!!.height,
                        requestSize!!.width,
                        imgixFitType!!
                    )
                } else if (requestSize != null) {
                    loadData = ImageUrlResizer.buildResizedUrlForSize(loadData.toString(), requestSize!!)
                } else if (imageView != null) {
                    loadData = ImageUrlResizer.buildResizedUrlForView(loadData.toString(), imageView!!)
                }
            }

            return ImageLoader(this)
        }
    }

    /**
     * Settings are applied in a fixed order, so later steps override earlier ones where Glide
     * treats an option as single-valued.
     */
    fun buildRequestOptions(): RequestOptions {
        // centerCrop is the default; a fitType replaces it below.
        var options: RequestOptions = RequestOptions().centerCrop()

        // Example: CIRCLE_CROP turns the default centerCrop into circleCrop.
        builder.fitType.notNull {
            options = when (this) {
                PaymentCardIconHelper.ImageCropType.FIT_CENTER -> options.fitCenter()
                PaymentCardIconHelper.ImageCropType.CENTER_CROP -> options.centerCrop()
                PaymentCardIconHelper.ImageCropType.CIRCLE_CROP -> options.circleCrop()
            }
        }

        if (builder.skipCache) {
            options = options.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
        }
        builder.placeholder.notNull { options = options.placeholder(this) }
        // By default each Glide transform() call replaces the previous transformation, so with
        // both set, radius wins over topRadius, and either replaces the crop chosen above.
        builder.topRadius.notNull { options = options.transform(RoundedTopCornersTransformation(this)) }
        builder.radius.notNull { options = options.transform(RoundedCorners(this)) }
        builder.errorHolder.notNull { options = options.error(this) }

        // Both sides must be non-zero; size(200, 0) gives no override.
        val hasSize = builder.height != 0 && builder.width != 0

        if (hasSize) options = options.override(builder.width, builder.height)

        // The progress drawable is a placeholder only when no placeholder resource id was given.
        if (builder.circularProgressDrawable != null && builder.placeholder == null) {
            options = options.placeholder(builder.circularProgressDrawable)
        }

        // Uses the measured view size only when imgix resizing is off and the view already has
        // non-zero width and height.
        val needSizing = !builder.needImgixUrl &&
            (builder.imageView?.height ?: 0) != 0 &&
            (builder.imageView?.width ?: 0) != 0

        // Applied after the explicit size, so when needSizing holds it replaces the width and
        // height from size().
        if (needSizing) options = options.override(builder.imageView!!.width, builder.imageView!!.height)

        // Falls back to the view's size when no explicit size was set
        if (!needSizing && !hasSize &&
            (builder.imageView?.height ?: 0) != 0 &&
            (builder.imageView?.width ?: 0) != 0
        ) {
            options.override(builder.imageView!!.width, builder.imageView!!.height)
        }

        return options
    }

    /**
     * Loads a bitmap into either the custom target or the ImageView, hiding the progress bar in
     * the ImageView path.
     */
    fun load() {
        Utils.runSafely {
            var request = Glide.with(builder.context!!)
                .asBitmap()
                .load(builder.loadData)
                .apply(buildRequestOptions())

            if (builder.needTransition) {
                request = request.transition(BitmapTransitionOptions.withCrossFade())
            }

            // With a custom target, the bitmap goes only there; the ImageView and progress bar are
            // left untouched.
            if (builder.customTargetListener != null) {
                request.into(builder.customTargetListener!!)
            } else {
                request.into(object : BitmapImageViewTarget(builder.imageView!!) {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        // Returns before setting the bitmap and hiding the progress bar when the
                        // hosting Activity is finishing.
                        if (isFinishing(builder.context)) return
                        builder.imageView!!.setImageBitmap(resource)
                        builder.pbProgress?.visibility = View.GONE
                    }

                    // The progress bar is hidden when the request is cleared or fails as well as
                    // when it succeeds.
                    override fun onLoadCleared(placeholder: Drawable?) {
                        super.onLoadCleared(placeholder)
                        builder.pbProgress?.visibility = View.GONE
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        builder.pbProgress?.visibility = View.GONE
                    }
                })
            }
        }
    }

    /**
     * Uses none of buildRequestOptions(), so crop, radius, size, placeholder resource and cache
     * settings do not apply to GIFs.
     */
    fun loadAsGif() {
        Glide.with(builder.context!!)
            .asGif()
            .load(builder.loadData)
            .error(builder.errorHolder)
            .placeholder(builder.circularProgressDrawable)
            .into(builder.imageView!!)
    }

    /**
     * Loads as a Drawable rather than a Bitmap, so it uses the Drawable listener and transition
     * types.
     */
    fun loadWithoutAnimation() {
        Utils.runSafely {
            var request = Glide.with(builder.context!!)
                .load(builder.loadData)
                .apply(buildRequestOptions())
                .dontAnimate()

            // A caller's listener takes precedence; the built-in progress-bar listener is attached
            // only when there is none and a progress bar is bound.
            if (builder.requestListener != null) {
                request = request.listener(builder.requestListener)
            } else if (builder.pbProgress != null) {
                request = request.listener(object : RequestListener<Drawable> {
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        builder.pbProgress!!.visibility = View.GONE
                        // Returning false leaves handling to Glide, which still sets the resource
                        // on the ImageView target.
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        builder.pbProgress!!.visibility = View.GONE
                        // Also returns false, so Glide goes on to show the error drawable if one
                        // was set.
                        return false
                    }
                })
            }

            // Cross-fade is enabled so the new image fades in over the placeholder.
            if (builder.needTransition) {
                request = request.transition(
                    DrawableTransitionOptions.withCrossFade(
                        DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()
                    )
                )
            }

            request.into(builder.imageView!!)
        }
    }

    /**
     * Unwraps ContextWrapper layers until an Activity is found; Activity is checked first because
     * it is itself a ContextWrapper. Any other context, or null, counts as not finishing.
     */
    private fun isFinishing(context: Context?): Boolean {
        return if (context is Activity) {
            context.isFinishing
        } else if (context is ContextWrapper) {
            isFinishing(context.baseContext)
        } else {
            false
        }
    }
}
