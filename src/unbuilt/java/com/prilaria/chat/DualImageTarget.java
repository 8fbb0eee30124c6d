package com.prilaria.chat;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import vb.CustomTarget;

import wb.ImageTransition;

/**
 * Target for providing two imageviews to glide engine get back resolved image in Bitmap which we
 * set at respective image view of chat.
 */

class DualImageTarget extends CustomTarget<Bitmap> {
    private final ChatActivity chatActivity;

    DualImageTarget(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    /**
     * Called with the loaded bitmap, which is shown in both the expanded and collapsed headers.
     */
    @Override
    public void e(Bitmap resource, ImageTransition<? super Bitmap> transition) {
        ChatActivity.getHeaderImageView(chatActivity).setImageBitmap(resource);
        ChatActivity.getCollapsedHeaderImageView(chatActivity).setImageBitmap(resource);
    }

    /**
     * Nothing is cleared here, so the headers keep the last bitmap after the request is released.
     */
    @Override
    public void d(Drawable placeholder) {

    }
}
