/*
 * Hands out shared TileRequest objects, one per prefs value, and creates numbered ImageLoader
 * instances that share this factory's renderer factory and bitmap registry.
 */
package com.google.android.libraries.navigation.internal.stylecollection;

import android.util.SparseArray;

import com.google.android.libraries.navigation.internal.nz.RendererFactory;

import java.util.concurrent.atomic.AtomicInteger;

public final class LoaderFactory {
  private final RendererFactory resources;
  private final com.google.android.libraries.navigation.internal.support.BitmapRegistry executor;
  private final AtomicInteger nextId = new AtomicInteger();
  private final SparseArray loaders = new SparseArray();

  public LoaderFactory(RendererFactory resources, com.google.android.libraries.navigation.internal.support.BitmapRegistry executor) {
    this.resources = resources;
    this.executor = executor;
  }

  public final StyleResultSource getLoader(int prefs) {
    TileRequest loader;
    // The lookup and insert happen under one lock, so concurrent callers with the same prefs get
    // the same TileRequest.
    synchronized (this) {
      loader = (TileRequest) loaders.get(prefs);
      if (loader == null) {
        loader = new TileRequest(prefs);
        loaders.put(prefs, loader);
      }
    }
    return loader;
  }

  public final StyleMarker newLoader() {
    // Ids start at 0 and rise by one per call, with no repeats across threads.
    return new ImageLoader(nextId.getAndIncrement(), resources, executor);
  }
}
