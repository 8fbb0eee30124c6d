/*
 * Abstract image description with nullable width and height, insets, a cacheable query and a
 * recycle hook, built through newBuilder. DEFAULT and DEFAULT_SPEC both come from newBuilder and
 * differ only in the argument passed to setFlag: false for DEFAULT, true for DEFAULT_SPEC.
 */
package com.google.android.libraries.navigation.internal.picture;

import com.google.android.libraries.navigation.internal.insets.FloatInsets;

public abstract class ImageSpec {
   public static final ImageSpec DEFAULT = newBuilder().build();
   public static final ImageSpec DEFAULT_SPEC;

   public abstract Integer getWidth();

   public abstract Integer getHeight();

   public abstract FloatInsets getInsets();

   public abstract boolean isCacheable();

   public abstract void recycle();

   public static ImageSpecBuilder newBuilder() {
      ImageSpecBuilderImpl builder = new ImageSpecBuilderImpl();
      builder.setBits |= 1;
      builder.setFlag(false);
      return builder;
   }

   static {
      // Runs after DEFAULT is assigned, because static initializers run in textual order.
      ImageSpecBuilder builder = newBuilder();
      builder.setFlag(true);
      DEFAULT_SPEC = builder.build();
   }
}
