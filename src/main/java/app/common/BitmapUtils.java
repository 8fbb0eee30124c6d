package app.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import io.sentry.instrumentation.file.SentryFileOutputStream;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Helper to decode, scale, and save bitmaps with memory-aware sampling.
 */
public class BitmapUtils {

    /* ---------------------------------------------------------------------
     * Image metadata
     * ---------------------------------------------------------------------*/

    /**
     * Compute the inSampleSize for the given options so the resulting bitmap fits the requested size.
     *
     * @param options    options already populated with outWidth/outHeight via inJustDecodeBounds
     * @param reqWidth   target width
     * @param reqHeight  target height
     * @return power-of-two sample size
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // Images already within both bounds keep a sample size of 1.
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Doubling stops once either half-dimension would drop below the target, so the
            // decoded image stays at least the requested size. Example: 4000x3000 with a 1000x1000
            // target gives 1, 2, then 4, decoding to 1000x750.
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    /**
     * Returns the width & height of the provided image path.
     *
     * @param path absolute path
     * @return int[2] {width, height}
     */
    public static int[] getImageSize(String path) {
        int[] size = new int[2];
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the bounds are read here; if the file cannot be decoded, the width and height are
        // not filled in by this call.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        size[0] = options.outWidth;
        size[1] = options.outHeight;
        return size;
    }

    /* ---------------------------------------------------------------------
     * Decoding helpers
     * ---------------------------------------------------------------------*/

    public static Bitmap decodeBitmap(String path, int defaultSize) {
        return decodeSampledBitmap(path, defaultSize, defaultSize);
    }

    /**
     * Decode a bitmap from a file using sampling for memory efficiency.
     */
    public static Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        // The bounds pass must come first, because calculateInSampleSize reads outWidth and
        // outHeight.
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        Logger.debug("inSampleSize:"+options.inSampleSize);
        // Turned back off so the second decode returns pixels and not just bounds.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Decode and resize to exact dimensions (aspect ratio not preserved).
     */
    public static Bitmap decodeScaledBitmap(String path, int targetWidth, int targetHeight) {
        Bitmap sampled = decodeSampledBitmap(path, targetWidth, targetHeight);
        // Sampling keeps the image at least about the target size, so this final scale gives exact
        // dimensions and may change the aspect ratio.
        return Bitmap.createScaledBitmap(sampled, targetWidth, targetHeight, true);
    }

    /* ---------------------------------------------------------------------
     * Persistence
     * ---------------------------------------------------------------------*/

    /**
     * Save the provided bitmap as a JPEG to the destination file.
     */
    public static boolean saveBitmapAsJpeg(Bitmap bitmap, File destination, int quality) {
        if (bitmap == null || destination == null) return false;

        // The Sentry wrapper is around the stream; try-with-resources closes it on both success
        // and failure.
        try (FileOutputStream fos = SentryFileOutputStream.Factory.create(new FileOutputStream(destination), destination)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Rewrites the provided file with decoded + scaled bitmap capped at {@code maxDimension}.
     */
    public static void compressImageFile(String path, int maxDimension, int quality) {
        int[] size = getImageSize(path);
        int width = size[0];
        int height = size[1];

        // A height of 0, for example from a bounds read that failed, makes this float division
        // give infinity or NaN rather than throw.
        float ratio = (float) width / (float) height;

        int targetWidth = width;
        int targetHeight = height;

        // The longer side is capped. Example: 3000x2000 with a max of 1000 gives a ratio of 1.5
        // and a target of 1000x666.
        if (ratio > 1 && width > maxDimension) {
            targetWidth = maxDimension;
            targetHeight = (int) (targetWidth / ratio);
        } else if (ratio <= 1 && height > maxDimension) {
            targetHeight = maxDimension;
            targetWidth = (int) (targetHeight * ratio);
        }

        // The file is rewritten only when a side changed, so images already within the limit keep
        // their original bytes.
        if (targetWidth != width || targetHeight != height) {
            Bitmap scaled = decodeScaledBitmap(path, targetWidth, targetHeight);
            saveBitmapAsJpeg(scaled, new File(path), quality);
        }
    }
}
