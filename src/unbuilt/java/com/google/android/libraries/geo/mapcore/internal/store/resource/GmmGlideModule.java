package com.google.android.libraries.geo.mapcore.internal.store.resource;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import androidx.work.b0_2;

import b9.a_2;
import b9.g_2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.google.android.libraries.navigation.internal.config.GmmConfig;
import com.google.android.libraries.navigation.internal.di.ServiceLocator;
import com.google.android.libraries.navigation.internal.diskcache.DiskStore;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.settings.GlideMemorySettings;

import java.io.InputStream;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/** {@link m9.b_2} controlling Glide-owned components. */
public class GmmGlideModule implements m9.b_2 {

  private static final Logger logger = Logger.forClassName("com/google/android/libraries/geo/mapcore/internal/store/resource/GmmGlideModule");

  /** Whether the disk cache factory has already been looked up. */
  private boolean initialized = false;

  /** The disk cache factory to use, or null if the disk cache is disabled. */
  private a_2.a_3 cachedConfig;

  /** Retrieves the disk cache factory to use. */
  private synchronized a_2.a_3 getOrCreateConfig() {
    if (initialized) {
      return cachedConfig; // Config was already created, use it
    }
    // Marked before the disabled check, so a disabled cache is remembered as null and the config
    // is read only once.
    initialized = true;
    GmmConfig gmm = ServiceLocator.get(com.google.android.libraries.navigation.internal.config.GmmConfigProvider.class).get();
    if (!gmm.imageSettings().diskCacheEnabled) {
      return null; // Config is disabled, don't create anything
    }
    // Stays null when no disk store is available, which every later call then returns as well.
    cachedConfig = (a_2.a_3) ServiceLocator.get(com.google.android.libraries.navigation.internal.diskcache.DiskStore.Provider.class).get().transform(DiskStoreCacheFactoryFunction.INSTANCE).orNull();
    return cachedConfig;
  }

  /** Schedules a disk store task to run once startup has fully completed. */
  private static void scheduleOnStartup(Context context) {
    com.google.android.libraries.navigation.internal.scheduling.TaskScheduler scheduler = ServiceLocator.get(com.google.android.libraries.navigation.internal.scheduling.TaskScheduler.Provider.class).get();
    Executor executor = ServiceLocator.get(com.google.android.libraries.navigation.internal.threading.ExecutorProvider.class).get();

    scheduler.schedule(
        () -> {
          com.google.android.libraries.navigation.internal.storage.StorageManager storage = ServiceLocator.get(com.google.android.libraries.navigation.internal.storage.StorageManager.Provider.class).get();
          com.google.android.libraries.navigation.internal.diskcache.DiskStoreStartupTask l = new com.google.android.libraries.navigation.internal.diskcache.DiskStoreStartupTask(b0_2.f(context), storage);

          try {
            // Blocks the executor thread until the startup task finishes, so the scheduled job
            // ends with it.
            l.start().get();
          } catch (InterruptedException e) {
            // Keep the interrupt visible to the executor thread.
            Thread.currentThread().interrupt();
            Log.w("GmmGlideModule", "Disk store startup task interrupted", e);
          } catch (ExecutionException e) {
            // Failures of this startup task are logged and otherwise ignored.
            Log.w("GmmGlideModule", "Disk store startup task failed", e);
          }
        },
        executor,
        com.google.android.libraries.navigation.internal.scheduling.TaskScheduler.Phase.ON_STARTUP_FULLY_COMPLETE);
  }

  /** Applies the cache and memory options to the Glide builder. */
  @Override
  public void applyOptions(Context context, GlideBuilder builder) {
    GmmConfig gmm = ServiceLocator.get(com.google.android.libraries.navigation.internal.config.GmmConfigProvider.class).get();

    a_2.a_3 diskCacheFactoryProvider = getOrCreateConfig();
    if (diskCacheFactoryProvider != null) {
      builder.d(new o9.i_2().g(z8.a_2.c));
      builder.e(diskCacheFactoryProvider);
      // Runs only when a disk cache factory exists, and again on every call that finds one.
      scheduleOnStartup(context);
    } else {
      builder.d(new o9.i_2().g(z8.a_2.b));
    }

    b9.i_2.a_2 size = new b9.i_2.a_2(context);
    if (gmm.imageSettings().memoryCacheScreens >= 0) {
      // Caps the setting at 2, so 5 becomes 2 and 1 stays 1; negative values leave the builder
      // unchanged.
      int limit = (gmm.imageSettings().memoryCacheScreens < 2) ? gmm.imageSettings().memoryCacheScreens : 2;
      size.c(limit);
    }
    if (gmm.imageSettings().bitmapPoolScreens >= 0) {
      // Caps the setting at 4, so 6 becomes 4; negative values leave the builder unchanged.
      int limit = (gmm.imageSettings().bitmapPoolScreens < 4) ? gmm.imageSettings().bitmapPoolScreens : 4;
      size.b(limit);
    }

    b9.i_2 calculator = size.a();
    builder.h(calculator);
    builder.f(false);
  
    GlideMemorySettings glide = gmm.glideMemorySettings();
    int percent = glide.percent;
    // When enabled, scale the calculated memory cache and bitmap pool sizes by the configured percentage.
    if (isEnabled(glide)) {
      // Widening to long before multiplying keeps the product from overflowing int; 100,000,000 at
      // 80 percent gives 80,000,000.
      long bitmapScaled = (long) calculator.d() * percent / 100;
      builder.g(new g_2(bitmapScaled));
      
      long arrayScaled = (long) calculator.b() * percent / 100;
      builder.b(new a9.j_2(arrayScaled));
    }
  }

  /** Registers components for this module. */
  @Override
  public void registerComponents(Context context, Glide glide, Registry registry) {
    registry.o(Uri.class, InputStream.class, new UriModelLoader.Factory());
    registry.s(d9.g_2.class, InputStream.class, new GmmUrlLoader.Factory());
  }

  /** Wraps the given disk store in a Glide disk cache factory. */
  static a_2.a_3 newDiskCacheFactory(DiskStore diskStore) {
    return new DiskStoreCacheFactory(diskStore);
  }

  private static boolean isEnabled(GlideMemorySettings config) {
    // Either flag alone turns on the percentage scaling.
    return config.enabled || config.forceEnabled;
  }
}
