/*
 * Appends size and fit query parameters to image URLs whose host contains .imgix.net or
 * images.shop.example, and returns every other URL unchanged. The view and size helpers pass their
 * height and width into buildResizedUrl with FitType.CROP.
 */
package app.common

import android.net.Uri
import android.text.TextUtils
import android.view.View
import com.prilaria.shopmenu.bean.FitType
import java.net.URL

object ImageUrlResizer {
    fun buildResizedUrl(originalUrl: String?, height: Int, width: Int, fittype: FitType): String {
        // A zero or negative dimension, such as a view not yet measured, skips resizing. A null
        // URL comes back as an empty string.
        if (height <= 0 || width <= 0) {
            return originalUrl.orEmpty()
        }
        try {
            if (!TextUtils.isEmpty(originalUrl)) {
                val host = URL(originalUrl).host
                if (host.contains(".imgix.net") || URL(originalUrl).host.contains("images.shop.example")) {
                    // CLIP sets exact w and h, and any other fit type sets max-w and max-h. For
                    // example, width 300 and height 200 with CROP append max-w=300&max-h=200 plus
                    // fit with the fit type's string form.
                    return Uri.parse(originalUrl)
                        .buildUpon()
                        .appendQueryParameter(
                            if (fittype == FitType.CLIP) "w" else "max-w",
                            width.toString()
                        )
                        .appendQueryParameter(
                            if (fittype == FitType.CLIP) "h" else "max-h",
                            height.toString()
                        )
                        .appendQueryParameter("fit", fittype.toString())
                        .build()
                        .toString()
                } else {
                    return originalUrl.orEmpty()
                }
            }
        } catch (e: Exception) {
            // A URL that java.net.URL cannot parse ends up here, and the original comes back
            // unresolved.
            e.printStackTrace()
        }
        return originalUrl.orEmpty()
    }
    fun buildResizedUrlForView(originalUrl: String?, targetView: View): String {
        return buildResizedUrl(originalUrl, targetView.height, targetView.width, FitType.CROP)
    }

    fun buildResizedUrlForSize(originalUrl: String?, size: ViewSizeHelper.Size): String {
        return buildResizedUrl(originalUrl, size.height, size.width, FitType.CROP)
    }
}
