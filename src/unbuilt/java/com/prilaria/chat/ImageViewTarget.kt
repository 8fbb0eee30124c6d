package com.prilaria.chat

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import vb.c_2
import wb.f_2

/**
 * Loads a bitmap straight into the given ImageView; the placeholder callback leaves the current
 * image untouched.
 */
class ImageViewTarget(private val imageView: ImageView) : c_2<Bitmap?>() {

    override fun e(resource: Bitmap, transition: f_2<in Bitmap?>?) {
        imageView.setImageBitmap(resource)
    }

    override fun d(placeholder: Drawable?) {
        // Nothing to release here.
    }
}
