/*
 * Holds two ImageCache instances configured from one CacheConfig and two ReferenceMap instances
 * for pictures and bitmaps. PictureProvider locks on svgPictureCache while it reads and writes
 * both svgPictureCache and pictureMemCache, so other code touching those two should take the same
 * lock.
 */
package com.google.android.libraries.navigation.internal.picture;

import com.google.android.libraries.navigation.internal.imagecache.CacheConfig;
import com.google.android.libraries.navigation.internal.imagecache.CacheType;
import com.google.android.libraries.navigation.internal.imagecache.ImageCache;
import com.google.android.libraries.navigation.internal.mv.ReferenceMap;
import com.google.android.libraries.navigation.internal.mv.SoftReferenceFactory;
import com.google.android.libraries.navigation.internal.mv.WeakReferenceFactory;

public final class PictureCaches {
   public final ImageCache svgPictureCache;
   public final ImageCache svgBitmapCache;
   /**
    * PictureProvider consults this only after a miss in svgPictureCache.
    */
   public final ReferenceMap pictureMemCache;
   public final ReferenceMap bitmapMemCache;

   public PictureCaches(CacheConfig config) {
      super();
      this.pictureMemCache = new SoftReferenceFactory();
      this.bitmapMemCache = new WeakReferenceFactory();
      this.svgPictureCache = new ImageCache(16, CacheType.SVG_PICTURE, config);
      this.svgBitmapCache = new ConfirmationRequirement(CacheType.SVG_BITMAP, config);
   }
}
