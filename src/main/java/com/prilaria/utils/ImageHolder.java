package com.prilaria.utils;

import java.io.File;

import app.common.BitmapUtils;

/**
 * A picked or captured image file on disk, by path: checks it is a decodable image and shrinks it
 * in place before it is attached or uploaded.
 */
public class ImageHolder {

    private static final int JPEG_QUALITY = 90;

    private final String path;

    public ImageHolder(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getImagePath() {
        return path;
    }

    public File getFile() {
        return new File(path);
    }

    /** The file exists and is not empty. */
    public boolean hasImage() {
        File file = getFile();
        return file.exists() && file.length() > 0;
    }

    /** The file exists and its bounds decode as an image. */
    public boolean isValid() {
        if (path == null || !hasImage()) return false;
        int[] size = BitmapUtils.getImageSize(path);
        return size[0] > 0 && size[1] > 0;
    }

    /** Rewrites the file so its longer side is at most maxDimension pixels. */
    public void resize(int maxDimension) {
        if (!isValid()) return;
        BitmapUtils.compressImageFile(path, maxDimension, JPEG_QUALITY);
    }

    public void compress(int maxDimension) {
        resize(maxDimension);
    }

    public void compressImage(int maxDimension) {
        resize(maxDimension);
    }

    // the bill's images (EditBillActivity)
    /** As resize, the JPEG written at that quality. */
    public void compress(int maxDimension, int quality) {
        if (!isValid()) return;
        BitmapUtils.compressImageFile(path, maxDimension, quality);
    }
}
