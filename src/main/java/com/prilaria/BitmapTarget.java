/*
 * Glide target that puts a loaded bitmap into the given ImageView and tags the view with the
 * string "url".
 */
package com.prilaria;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

class BitmapTarget extends CustomTarget<Bitmap> {
    final HomeActivity activity;
    final ImageView imageView;

    BitmapTarget(HomeActivity activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }
    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        // The tag is set before the bitmap, so code that reads the tag sees "url" once the image
        // is in place.
        imageView.setTag("url");
        imageView.setImageBitmap(bitmap);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
