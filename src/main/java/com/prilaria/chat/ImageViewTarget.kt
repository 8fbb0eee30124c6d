/*
 * Glide target that puts each loaded bitmap straight into the given ImageView; built with
 * CustomTarget's no-argument constructor, it asks for the image at its original size.
 */
package com.prilaria.chat

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class ImageViewTarget(private val imageView: ImageView) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        imageView.setImageBitmap(resource)
    }

    /**
     * When Glide clears the request, the last bitmap stays on the view and the placeholder is not
     * used.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        // Nothing to release here.
    }
}
