/*
 * Loads a bitmap for a URL on a background thread, consulting and filling a map cache first. The
 * bitmap is then set on an ImageView back on the UI thread. The view is held through a weak
 * reference, so a task that outlives its view does not keep it alive, and a result for a collected
 * view is dropped.
 */
package app.guard;

import static app.text.AppHelpers.decodeSecond2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class ImageLoadTask extends AsyncTask {

    public ImageLoadTask(ImageView imageView, Map<String, Bitmap> imageCache) {
        this.imageViewRef = new WeakReference<>(imageView);
        this.bitmapCache = imageCache;
    }

    public WeakReference<ImageView> imageViewRef;
    public Map<String, Bitmap> bitmapCache;

    @Override
    public Object doInBackground(Object[] objects) {
        // The first element of the parameter array is taken as the URL.
        String imageUrl = ((String[]) objects)[0];
        Bitmap bitmap = null;

        // Without a caller-supplied map a fresh one is made, so caching then lasts only for this
        // task.
        if (bitmapCache == null)
            bitmapCache = new HashMap<>();

        // decodeStream can return null and that null is cached too, so later tasks sharing this
        // map get null for that URL without fetching it again.
        if (bitmapCache.containsKey(imageUrl)) {
            bitmap = bitmapCache.get(imageUrl);
        } else {

            try (InputStream in = FirebasePerfUrlConnection.openStream(new URL(imageUrl))) {
                bitmap = BitmapFactory.decodeStream(in);
                bitmapCache.put(imageUrl, bitmap);
            } catch (Exception e) {
                // Open or read failures are logged and null is returned, which onPostExecute
                // passes to setImageBitmap, clearing the image.
                SecurityClient.instance.logDebug(decodeSecond2(601, 30, 16) + imageUrl + decodeSecond2(631, 3, 46) + e.getMessage());
            }
        }
        return bitmap;
    }

    @Override
    public void onPostExecute(Object o) {
        Bitmap bitmap = (Bitmap) o;

        if (imageViewRef != null) {
            ImageView imageView = imageViewRef.get();

            if (imageView != null) {
                imageView.setImageBitmap(bitmap);
            }
        }
    }

}
