/*
 * Reports whether a file exists and BitmapFactory can read its image bounds, without decoding
 * pixels.
 */
package download

import android.graphics.BitmapFactory

import java.io.File

fun File?.isValidImage(): Boolean {
    if (this == null || !exists()) return false
    val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    BitmapFactory.decodeFile(path, options)
    return options.outWidth != -1 && options.outHeight != -1
}
