package com.prilaria.chat

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import vb.c_2

import wb.f_2

class BitmapTarget(private val chatHelper: ChatHelper) : c_2<Bitmap?>() {
    override fun e(resource: Bitmap, transition: f_2<in Bitmap?>?) {
        // The loaded bitmap goes straight into the chat binding's ivUserPic. The other override
        // leaves the view unchanged.
        chatHelper.getBinding().ivUserPic.setImageBitmap(resource)
    }
    override fun d(placeholder: Drawable?) {
    }
}
