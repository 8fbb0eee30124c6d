/*
 * Returns the Picture for a raw resource, keyed by the resource id together with a copy of the
 * current Configuration, so the same id under a different configuration is cached separately. All
 * cache reads and writes happen under the svgPictureCache monitor.
 */
package com.google.android.libraries.navigation.internal.picture;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Picture;

import com.google.android.libraries.navigation.internal.base.Supplier2;

public final class PictureProvider {
   private final PictureCaches caches;

   public PictureProvider(PictureCaches caches) {
      super();
      this.caches = caches;
   }

   public final Picture getPicture(Resources resources, int resId) {
      Supplier2 loader = new RawPictureLoader(resources, resId);
      Configuration configuration = resources.getConfiguration();
      // Copying keeps the key stable if the Configuration object returned by Resources is later
      // modified in place.
      PictureKey key = new PictureKey(new Configuration(configuration), resId);
      PictureCaches caches = this.caches;
      Object picture;
      // Looks in the picture cache, then in the reference cache, and loads from resources last.
      synchronized (caches.svgPictureCache) {
         picture = (Picture)caches.svgPictureCache.get(key);
         if (picture == null) {
            picture = (Picture)caches.pictureMemCache.get(key);
            if (picture == null) {
               // Loading runs while the lock is held, so concurrent callers wait for it instead of
               // loading the same picture twice.
               picture = loader.get();
            }

            // A hit in pictureMemCache is copied back into svgPictureCache, as is a newly loaded
            // picture.
            caches.svgPictureCache.put(key, picture);
         }

         // Runs on every path, including a direct svgPictureCache hit.
         caches.pictureMemCache.put(key, picture);
      }

      return (Picture)picture;
   }
}
