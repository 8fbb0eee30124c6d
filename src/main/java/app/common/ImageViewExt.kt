package app.common

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.prilaria.appmodel.ImagePath
import app.common.PaymentCardIconHelper.ImageCropType

/**
 * Loads an image from an [ImagePath] into this [ImageView].
 * Clears previous content first; a null or invalid path leaves the view empty.
 */
fun ImageView.loadImagePath(path: ImagePath?, isCircle: Boolean = false) {
    // Clear previous content
    Glide.with(this).clear(this)
    setImageDrawable(null)
    
    // An empty string from loadImageUrl reaches here as a Url path, so validity decides whether
    // anything loads at all.
    if (path == null || !path.isValid()) {
        return
    }

    when (path) {
        is ImagePath.Resource -> {
            // Each non-URL branch only adds circleCrop when requested; otherwise Glide applies its
            // default transform for the view.
            var requestBuilder = Glide.with(this).load(path.path)
            if (isCircle) requestBuilder = requestBuilder.circleCrop()
            requestBuilder.into(this)
        }
        is ImagePath.Url -> {
    
            // URLs go through ImageLoader rather than Glide, so crop is expressed as an
            // ImageCropType instead of circleCrop.
            var requestBuilder = ImageLoader.with(this).dataToLoad(path.path)
                if (isCircle) requestBuilder = requestBuilder.fitType(ImageCropType.CIRCLE_CROP)
            // The target view was bound in with(this), so load() takes no argument here.
            requestBuilder.build().load()
            
        }
        is ImagePath.Bitmap -> {
            var requestBuilder = Glide.with(this).load(path.bitmap)
            if (isCircle) requestBuilder = requestBuilder.circleCrop()
            requestBuilder.into(this)
        }
        is ImagePath.Drawable -> {
            var requestBuilder = Glide.with(this).load(path.drawable)
            if (isCircle) requestBuilder = requestBuilder.circleCrop()
            requestBuilder.into(this)
        }
    }
}

/**
 * Helper to load image from a nullable String URL.
 */
fun ImageView.loadImageUrl(path: String?, isCircle: Boolean = false) {
    // A null URL becomes an empty one, which then goes through the same validity check as any
    // other path.
    loadImagePath(ImagePath.Url(path ?: ""), isCircle)
}
