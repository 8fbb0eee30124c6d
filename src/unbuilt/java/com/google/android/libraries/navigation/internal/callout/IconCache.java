/*
 * Creates maneuver icon bitmaps for labels and tracks them so their rendered resources can be
 * released together. The constructor wraps the renderer factory in an image factory and uses a
 * style from buildStyle to make a fallback resource and a map feature. createBitmap draws an icon
 * into a new bitmap, wraps it in a BitmapEntry and records it in a list guarded by the instance
 * lock; releaseAll releases the fallback, drains that list and releases whatever resource each
 * entry's bitmapRef still holds. Subclasses decide which handle to return for the selected,
 * placeholder and per-label cases.
 */
package com.google.android.libraries.navigation.internal.callout;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.google.android.libraries.navigation.internal.messages5.IconStyleBuilder;
import com.google.android.libraries.navigation.internal.messages5.TimingInfo;
import com.google.android.libraries.navigation.internal.messages5.RouteConfigBuilder;
import com.google.android.libraries.navigation.internal.messages5.RouteConfig;
import com.google.android.libraries.navigation.internal.messages5.RouteOptionsBuilder;
import com.google.android.libraries.navigation.internal.messages5.RouteOptions;
import com.google.android.libraries.navigation.internal.messages5.ConfigBuilder;
import com.google.android.libraries.navigation.internal.messages5.RouteGuidance;
import com.google.android.libraries.navigation.internal.maneuvericon.ManeuverIcons;
import com.google.android.libraries.navigation.internal.nz.RendererFactory;
import com.google.android.libraries.navigation.internal.nz.ResourceHandle;
import com.google.android.libraries.navigation.internal.ny.DelegatingImageFactory;
import com.google.android.libraries.navigation.internal.ny.ImageFactory;
import com.google.android.libraries.navigation.internal.oc.MapFeature;
import com.google.android.libraries.navigation.internal.qr.LegendMultiZoomStyle;
import com.google.android.libraries.navigation.internal.route.RouteLeg2;
import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

/**
 * A class for managing the creation and destruction of Bitmap objects associated with different
 * types of maneuver icons.
 */
public abstract class IconCache {
  protected final RendererFactory resourceManager;
  public final ImageFactory bitmapFactory;
  private final Resources resources;
  /**
   * Chooses between tinting the plain icon and asking for an icon already drawn in the color.
   */
  private final boolean tinted;
  public final ResourceHandle fallbackBitmap;
  public final MapFeature drawer;

  /**
   * Guarded by this; createBitmap appends to it and releaseAll empties it.
   */
  private final List<BitmapEntry> pendingEntries = new ArrayList<>();

  public IconCache(RendererFactory resourceManager, Resources resources, boolean tinted) {
    this.resourceManager = resourceManager;
    this.bitmapFactory = new DelegatingImageFactory(resourceManager);
    this.resources = resources;
    this.tinted = tinted;
    // buildStyle runs once for the fallback and again for the map feature, so each gets its own
    // freshly built style message.
    this.fallbackBitmap = ((DelegatingImageFactory) this.bitmapFactory).createResource(buildStyle());
    this.drawer = new LegendMultiZoomStyle(buildStyle());
  }

  /** Builds the style used for the fallback resource and for the map feature. */
  private static RouteGuidance buildStyle() {
    // Fields are written straight into each builder's instance, with copyOnWrite first whenever
    // that instance is not mutable, and each write also sets the field's presence bit in
    // bitField0_.
    ConfigBuilder config = (ConfigBuilder) RouteGuidance.DEFAULT_INSTANCE.createBuilder();

    RouteConfigBuilder route = (RouteConfigBuilder) RouteConfig.DEFAULT_INSTANCE.createBuilder();
    if (!route.instance.isMutable()) {
      route.copyOnWrite();
    }
    RouteConfig routeConfig = (RouteConfig) route.instance;
    routeConfig.bitField0_ |= 1;
    routeConfig.type_ = 0;

    RouteOptionsBuilder geometry =
        (RouteOptionsBuilder) RouteOptions.DEFAULT_INSTANCE.createBuilder();
    if (!geometry.instance.isMutable()) {
      geometry.copyOnWrite();
    }
    RouteOptions routeOptions = (RouteOptions) geometry.instance;
    routeOptions.bitField0_ |= 1;
    // Opaque black in ARGB.
    routeOptions.outlineColor_ = 0xFF000000;

    IconStyleBuilder visibility = (IconStyleBuilder) TimingInfo.DEFAULT_INSTANCE.createBuilder();
    if (!visibility.instance.isMutable()) {
      visibility.copyOnWrite();
    }
    TimingInfo timing = (TimingInfo) visibility.instance;
    // Bit 4 marks retryCount_ as set and bit 1 below marks extendedRetryDelayMs_.
    timing.bitField0_ |= 4;
    timing.retryCount_ = 100;
    if (!visibility.instance.isMutable()) {
      visibility.copyOnWrite();
    }
    timing = (TimingInfo) visibility.instance;
    timing.bitField0_ |= 1;
    timing.extendedRetryDelayMs_ = 16;

    if (!geometry.instance.isMutable()) {
      geometry.copyOnWrite();
    }
    RouteOptions options = (RouteOptions) geometry.instance;
    // getClass() throws NullPointerException if the built message is null, before it is stored;
    // bit 0x10 then marks timing_ as present.
    TimingInfo builtTiming = (TimingInfo) visibility.build();
    builtTiming.getClass();
    options.timing_ = builtTiming;
    options.bitField0_ |= 0x10;

    if (!route.instance.isMutable()) {
      route.copyOnWrite();
    }
    RouteConfig configWithOptions = (RouteConfig) route.instance;
    RouteOptions builtOptions = (RouteOptions) geometry.build();
    builtOptions.getClass();
    configWithOptions.options_ = builtOptions;
    // Bit 4 marks options_ as present.
    configWithOptions.bitField0_ |= 4;

    config.addRouteConfig(route);

    return (RouteGuidance) config.build();
  }

  public abstract ResourceHandle getSelected();

  public abstract ResourceHandle getPlaceholder();

  public abstract ResourceHandle getBitmapFor(RouteLeg2 label);

  /**
   * Draws the maneuver icon of the given label, in the color of the given color resource, into a
   * new {@link BitmapEntry}. Entries created here are released by {@link #releaseAll()}.
   */
  public final BitmapEntry createBitmap(RouteLeg2 icon, int colorInt) {
    Drawable bitmap = tinted
        ? ManeuverIcons.tint(
          ManeuverIcons.getIcon(icon),
          resources.getColor(colorInt))
        : ManeuverIcons.getColoredIcon(icon, resources.getColor(colorInt));

    // 22 density-independent pixels per side: at density 2.0 this is 44 px, at 1.5 it is 33.
    int width = Math.round(22 * resources.getDisplayMetrics().density);
    int height = Math.round(22 * resources.getDisplayMetrics().density);

    Bitmap.Config config = Bitmap.Config.ARGB_8888;

    // A very small density could round a side to 0, which Bitmap.createBitmap rejects, so zero is
    // checked first.
    Preconditions.checkArgument(
        width > 0);
    Preconditions.checkArgument(
        height > 0);
    Bitmap canvasBitmap =
        Bitmap.createBitmap(width, height, config);

    Canvas canvas = new Canvas(canvasBitmap);
    // Bounds span the whole bitmap so the drawable is scaled to fill it.
    bitmap.setBounds(0, 0, width, height);
    bitmap.draw(canvas);

    BitmapEntry entry = new BitmapEntry(this, canvasBitmap);
    synchronized (this) {
      this.pendingEntries.add(entry);
    }
    return entry;
  }

  public final void releaseAll() {
    resourceManager.release(fallbackBitmap);
    List<BitmapEntry> bitmapEntries;
    synchronized (this) {
      // Copying and clearing under the lock lets the release calls run outside it; entries added
      // after the copy wait for the next call.
      bitmapEntries = ImmutableList.copyOf(this.pendingEntries);
      this.pendingEntries.clear();
    }
    int size = bitmapEntries.size();
    for (int i = 0; i < size; i++) {
      var pendingEntry = bitmapEntries.get(i);
      // getAndSet(null) hands each supplier to only one releaser; entries whose reference was
      // never set are skipped.
      var resourceSupplier = pendingEntry.bitmapRef.getAndSet(null);
      if (resourceSupplier != null) {
        pendingEntry.owner.resourceManager.release((ResourceHandle) resourceSupplier.get());
      }
    }
  }
}
