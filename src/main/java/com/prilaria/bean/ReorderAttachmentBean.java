/*
 * Holds one image for reordering: a URI given at construction, an optional bitmap that stays null
 * until set, and a flag, false by default, marking a server image.
 */
package com.prilaria.bean;

import android.graphics.Bitmap;

public class ReorderAttachmentBean {
    private Bitmap bitmapRes;
    private String imageUri;
    private boolean isServerImage;

    public ReorderAttachmentBean(String imageUri) {
        this.imageUri = imageUri;
    }

    public Bitmap getBitmapRes() {
        return this.bitmapRes;
    }

    public String getImageUri() {
        return this.imageUri;
    }

    public boolean isServerImage() {
        return this.isServerImage;
    }

    public void setBitmapRes(Bitmap bitmapRes) {
        this.bitmapRes = bitmapRes;
    }

    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }

    public void setServerImage(boolean isServerImage) {
        this.isServerImage = isServerImage;
    }
}
