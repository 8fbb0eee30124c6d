/*
 * Supplier that loads a Picture from a raw resource on each get: it opens the resource as a
 * stream, gives it to an ImageReaderBuilder told to close that stream, and returns the picture
 * field of the built reader.
 */
package com.google.android.libraries.navigation.internal.picture;

import android.content.res.Resources;

import com.google.android.libraries.navigation.internal.svg.ImageReaderBuilder;
import com.google.android.libraries.navigation.internal.base.Supplier2;

public final class RawPictureLoader implements Supplier2 {
   public final Resources resources;
   public final int resId;

   public RawPictureLoader(Resources resources, int resId) {
      super();
      this.resources = resources;
      this.resId = resId;
   }

   @Override
   public final Object get() {
      GammaProvider source = new GammaProvider(this.resources, this.resId);
      ImageReaderBuilder builder = new ImageReaderBuilder();
      builder.reset();
      builder.stream = source.resources.openRawResource(source.resId);
      builder.closeStream = true;
      return builder.build().picture;
   }
}
