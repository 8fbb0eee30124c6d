/*
 * Base builder whose build calls the subclass's create, casts the result to ImageSetEntry, and
 * rejects a width or height of zero or less through Preconditions.checkArgument. A null dimension
 * passes, so either one may be left unset.
 */
package com.google.android.libraries.navigation.internal.picture;

import com.google.android.libraries.navigation.internal.base.Preconditions;

public abstract class ImageSpecBuilder {
   public abstract void setFlag(boolean flag);

   public abstract ImageSpec create();

   public final ImageSpec build() {
      ImageSpec spec = this.create();
      // create must return an ImageSetEntry, or this cast throws ClassCastException before any
      // check runs.
      ImageSetEntry entry = (ImageSetEntry)spec;
      Integer dimension = entry.width;
      boolean valid;
      if (dimension != null && dimension <= 0) {
         valid = false;
      } else {
         valid = true;
      }

      Preconditions.checkArgument(valid, "width <= 0");
      dimension = entry.height;
      if (dimension != null && dimension <= 0) {
         valid = false;
      } else {
         valid = true;
      }

      Preconditions.checkArgument(valid, "height <= 0");
      return spec;
   }
}
