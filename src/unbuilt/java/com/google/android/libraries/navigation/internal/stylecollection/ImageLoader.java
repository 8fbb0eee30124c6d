/*
 * Collects style suppliers and listeners, giving each submission an id from the
 * StyleCollectionHolder and exposing the suppliers as a lazily built shared snapshot. submit and
 * getSnapshot lock the same monitor, so a snapshot is never built while a supplier is half added.
 */
package com.google.android.libraries.navigation.internal.stylecollection;

import com.google.android.libraries.navigation.internal.nz.RendererFactory;
import com.google.android.libraries.navigation.internal.yi.er_2;

import java.util.ArrayList;
import java.util.List;

public final class ImageLoader implements ImageSource {
  public static final com.google.android.libraries.navigation.internal.yk.j_2 logger =
      com.google.android.libraries.navigation.internal.yk.j_2.e("com.google.android.libraries.navigation.internal.qx.p");
  private final com.google.android.libraries.navigation.internal.support.BitmapRegistry settings;
  private final List callbacks = new ArrayList();
  private final StyleCollectionHolder loader;
  private StylesHolder snapshot;

  public ImageLoader(int id, RendererFactory rendererFactory, com.google.android.libraries.navigation.internal.support.BitmapRegistry bitmapRegistry) {
    loader = new StyleCollectionHolder(id, rendererFactory);
    settings = bitmapRegistry;
  }

  public final IntStyleResult submit(StyleListener styleListener, StyleSupplier styleSupplier) {
    int id;
    synchronized (this) {
      callbacks.add(styleSupplier);
      id = loader.addListener(styleListener);
      // Dropping the snapshot forces the next getSnapshot to rebuild it with the supplier just
      // added.
      snapshot = null;  // Invalidate cache.
    }
    return new IntStyleResult(id);
  }

  @Override
  public final synchronized SharedStylesRef getSnapshot() {
    // Reuses one StylesHolder until the next submit; each call still takes a fresh reference
    // through acquire.
    if (snapshot == null) {
      snapshot = new StylesHolder(er_2.o(callbacks), settings);
    }
    return snapshot.acquire();
  }

  @Override
  public final StyleCollectionRef getSettings() {
    // Not locked; it reads only the final holder created in the constructor.
    return loader.acquire();
  }
}
