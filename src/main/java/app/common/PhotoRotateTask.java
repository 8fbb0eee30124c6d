/*
 * Reads the EXIF orientation of a photo file in the background and, for 90, 180 or 270 degrees,
 * rewrites the file as a rotated JPEG at quality 90. The file and size come from setSourceFile,
 * which has to be called before the task runs, since doInBackground ignores its params. The
 * progress title, message, listener and cancellable flag go to BaseProgressTask.
 */
package app.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;

import com.prilaria.R;

import java.io.File;
import java.io.IOException;

/**
 * Asynchronously checks the EXIF orientation of a captured photo and rotates it if necessary.
 */
public class PhotoRotateTask extends BaseProgressTask {

    private String filePath;
    private int maxSize;

    public PhotoRotateTask(Context context, boolean cancellable, Listener listener) {
        super(context,
                context.getString(R.string.lbl_camera_process),
                context.getString(R.string.lbl_processing_your_photo),
                listener,
                cancellable);
    }

    /**
     * Returns TRUE whether a rotation happened or an IOException was caught; other orientation
     * values, including flips, leave the file untouched.
     */
    @Override
    protected Boolean doInBackground(String... params) {
        try {
            ExifInterface exif = new ExifInterface(filePath);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);

            int rotationDegrees = 0;
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotationDegrees = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotationDegrees = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotationDegrees = 270;
                    break;
                default:
                    break;
            }

            if (rotationDegrees > 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(rotationDegrees);

                // Decodes sampled toward maxSize, or 1000 when maxSize is zero or less, so the
                // rewritten file can be smaller than the original.
                Bitmap original = BitmapUtils.decodeBitmap(filePath, maxSize > 0 ? maxSize : 1000);
                Bitmap rotated = Bitmap.createBitmap(original, 0, 0,
                        original.getWidth(), original.getHeight(), matrix, true);

                BitmapUtils.saveBitmapAsJpeg(rotated, new File(filePath), 90);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return Boolean.TRUE;
    }

    public PhotoRotateTask setSourceFile(String filePath, int maxSize) {
        this.filePath = filePath;
        this.maxSize = maxSize;
        return this;
    }
}
