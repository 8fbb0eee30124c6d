package com.google.android.libraries.navigation.internal.callout;

import android.graphics.Bitmap;

import com.google.android.libraries.navigation.internal.base.Supplier2;
import com.google.android.libraries.navigation.internal.ny.ImageFactory;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A Bitmap wrapper which turns its bitmap into an image through a given image factory.
 */
final class BitmapEntry {
  private final Bitmap bitmap;
  final IconCache owner;
  /**
   * Holds the supplier whose resource is released by IconCache.releaseAll; getAndSet(null) there
   * makes sure it is released at most once.
   */
  public final AtomicReference<Supplier2> bitmapRef = new AtomicReference<>();

  public BitmapEntry(IconCache owner, Bitmap bitmap) {
    this.owner = owner;
    this.bitmap = bitmap;
  }

  /**
   * Each call asks the factory for a fresh image made from the same bitmap.
   */
  public Object unwrap(ImageFactory imageFactory) {
    return imageFactory.fromBitmap(bitmap);
  }
}
