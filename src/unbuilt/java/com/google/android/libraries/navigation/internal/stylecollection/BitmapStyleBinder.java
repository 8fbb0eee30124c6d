/*
 * Builds one loaded style from a list of zoom/bitmap pairs and stores it in the loader's resource
 * map. attach first takes a style id from the loader's shared counter. It then fills parallel
 * label-style and zoom arrays, and only after that creates the feature set and the LoadedStyle. A
 * null zoom or bitmap in any entry makes attach return before anything is stored. The node must be
 * a LoaderImpl, or the cast throws ClassCastException.
 */
package com.google.android.libraries.navigation.internal.stylecollection;

import android.graphics.Bitmap;

import com.google.android.libraries.navigation.internal.base.ZoomBitmap;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.proto.Handles;
import com.google.android.libraries.navigation.internal.proto.LoadedStyle;
import com.google.android.libraries.navigation.internal.proto.LoaderImpl;
import com.google.android.libraries.navigation.internal.nz.Loader;
import com.google.android.libraries.navigation.internal.nz.ResourceHandle;
import com.google.android.libraries.navigation.internal.styling2.BitmapDescriptor2;
import com.google.android.libraries.navigation.internal.styling2.FeatureSet;
import com.google.android.libraries.navigation.internal.styling2.LabelStyle;
import com.google.android.libraries.navigation.internal.styling2.LabelStyleBuilder;
import com.google.android.libraries.navigation.internal.tracing.TraceSpan;
import com.google.android.libraries.navigation.internal.tracing.Tracer;

import java.util.concurrent.atomic.AtomicInteger;

import trace.TraceCloser;

/**
 * Adds a map style with one bitmap label style per zoom level to a loader. If any zoom or bitmap
 * is missing, nothing is added.
 */
public final class BitmapStyleBinder implements StyleListener {

  public final ImmutableList<ZoomBitmap> bitmaps;

  public BitmapStyleBinder(ImmutableList<ZoomBitmap> b) {
    bitmaps = b;
  }

  @Override
  public final void attach(Loader node) {
    // Identify the style
    final LoaderImpl loader = (LoaderImpl) node;
    final AtomicInteger styleIds = loader.counter;
    // getAndIncrement on the shared counter gives each attach call its own id, even when several
    // binders attach to the same loader concurrently.
    final int styleId = styleIds.getAndIncrement();

    // Build parallel arrays of label styles and zoom levels.
    LabelStyle[] labelStyles = new LabelStyle[bitmaps.size()];
    byte[] zooms = new byte[bitmaps.size()];
    for (int i = 0; i < bitmaps.size(); ++i) {
      ZoomBitmap zb = bitmaps.get(i);
      Integer gmmZoom = (Integer) zb.zoom;
      Bitmap bitmap = (Bitmap) zb.bitmap;
      // Either null ends attach here; the resource is only built after the loop, so nothing
      // reaches the loader.
      if (gmmZoom == null) {
        ResourceHandle handle = Handles.DEFAULT;
        return;
      }
      if (bitmap == null) {
        ResourceHandle handle = Handles.DEFAULT;
        return;
      }
      LabelStyleBuilder builder = new LabelStyleBuilder();
      builder.icon = new BitmapDescriptor2(bitmap);
      LabelStyle labelStyle = new LabelStyle(builder);
      labelStyles[i] = labelStyle;
      // Index i in zooms pairs with index i in labelStyles; the narrowing cast keeps only the low
      // eight bits, so zoom 14 stays 14 while 200 would become -56.
      zooms[i] = (byte) gmmZoom.intValue();
    }

    // Add the style
    TraceSpan span = Tracer.begin("createMapStyleAndAddToNamespace-zooms");
    try {
      // Create the features.
      FeatureSet featureSet = new FeatureSet(0L, labelStyles, zooms, null, loader.options);
      LoadedStyle resource = new LoadedStyle(loader, featureSet, styleId);
      // The write holds the map's lock, so it cannot interleave with other code that synchronizes
      // on the same map.
      synchronized (loader.resources) {
        loader.resources.put(resource.key, resource);
      }
    } catch (Throwable throwable) {
      // On failure the trace is ended before rethrowing, and an error from ending it is attached
      // as suppressed so the original throwable still propagates.
      if (span != null) {
        try {
          TraceCloser.end();
        } catch (Throwable throwable2) {
          throwable.addSuppressed(throwable2);
        }
      }
      throw throwable;
    }
    if (span != null) {
      TraceCloser.end();
    }
  }
}
