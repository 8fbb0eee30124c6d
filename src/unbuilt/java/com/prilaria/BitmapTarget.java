package com.prilaria;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import vb.c_2;
import wb.f_2;

class BitmapTarget extends c_2<Bitmap> {
    final HomeActivity activity;
    final ImageView imageView;

    BitmapTarget(HomeActivity activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }
    @Override
    public void e(Bitmap bitmap, f_2<? super Bitmap> transition) {
        // The tag is set before the bitmap, so code that reads it treats the view as showing a
        // loaded image.
        imageView.setTag("url");
        imageView.setImageBitmap(bitmap);
    }

    /**
     * Left empty so the image view keeps its current content when the load is cleared.
     */
    @Override
    public void d(Drawable placeholder) {
    }
}
