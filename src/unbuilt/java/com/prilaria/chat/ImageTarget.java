package com.prilaria.chat;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import vb.CustomTarget;

import wb.ImageTransition;

/**
 * Target for providing actual image view to glide engine get back resolved image in Bitmap which we
 * set at respective image view of chat.
 */

class ImageTarget extends CustomTarget<Bitmap> {
    private final ChatActivity chatActivity;

    ImageTarget(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    /**
     * Called with the loaded bitmap, which goes into the chat preview image.
     */
    @Override
    public void e(Bitmap resource, ImageTransition<? super Bitmap> transition) {
        ChatActivity.getPreviewImageView(chatActivity).setImageBitmap(resource);
    }

    /**
     * Leaves the preview bitmap in place when the load is cleared.
     */
    @Override
    public void d(Drawable placeholder) {

    }

}
