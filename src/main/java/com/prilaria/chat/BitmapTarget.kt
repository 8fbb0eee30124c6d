package com.prilaria.chat

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import com.bumptech.glide.request.target.CustomTarget

import com.bumptech.glide.request.transition.Transition

class BitmapTarget(private val chatHelper: ChatHelper) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // The loaded bitmap goes straight into the chat binding's typingPic. The other override
        // swaps in the placeholder so the bitmap is no longer shown.
        chatHelper.binding.typingPic.setImageBitmap(resource)
    }
    override fun onLoadCleared(placeholder: Drawable?) {
        chatHelper.binding.typingPic.setImageDrawable(placeholder)
    }
}
