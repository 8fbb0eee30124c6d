/*
 * A Glide bitmap transformation that center-crops an image to the requested size and then clips it
 * so only the two top corners are rounded by a fixed pixel radius. The radius is the only state,
 * and it feeds the disk cache key, equals and hashCode, so transformations with different radii
 * are cached separately.
 */
package app.extensions

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

class RoundedTopCornersTransformation constructor(
        private val radius: Int
) : BitmapTransformation() {
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        val idBytes = "com.prilaria.RoundedTopCornersTransformation$radius".toByteArray(Key.CHARSET)
        messageDigest.update(idBytes)
    }

    override fun transform(
            pool: BitmapPool,
            toTransform: Bitmap,
            outWidth: Int,
            outHeight: Int
    ): Bitmap {
        val bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight)
        // The output bitmap comes from Glide's pool at outWidth by outHeight, and the cropped
        // bitmap has that same size, so the mask and the image line up.
        val result = pool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(result)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG or Paint.FILTER_BITMAP_FLAG)

        val rectF = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        val roundedRadius = radius.toFloat()
        // Radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left, so a
        // radius of 16 gives 16px curves on the top corners and square bottom corners.
        val topRadii = floatArrayOf(
                roundedRadius,
                roundedRadius,
                roundedRadius,
                roundedRadius,
                0f,
                0f,
                0f,
                0f
        )

        val roundedRectPath = Path().apply {
            addRoundRect(rectF, topRadii, Path.Direction.CW)
        }

        canvas.drawPath(roundedRectPath, paint)

        // SRC_IN keeps image pixels only where the path was already painted, so the mask must be
        // drawn before the bitmap.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, 0f, 0f, paint)

        return result
    }

    override fun equals(other: Any?): Boolean {
        return other is RoundedTopCornersTransformation && other.radius == radius
    }

    override fun hashCode(): Int {
        return -1177958340 + radius.hashCode()
    }

    companion object
}
