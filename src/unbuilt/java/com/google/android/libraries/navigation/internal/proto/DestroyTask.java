package com.google.android.libraries.navigation.internal.proto;

import com.google.android.libraries.geo.mapcore.renderer.dx_2;
import com.google.android.libraries.navigation.internal.np.d_2;
import com.google.android.libraries.navigation.internal.np.e_2;
import com.google.android.libraries.navigation.internal.indoortiles.f_2;

/**
 * Task which marks an {@link ao_2} as destroyed and releases its layers.
 */
public final class DestroyTask implements Runnable {
  public final ao_2 owner;

  /** Constructs a DestroyTask where {@code owner} is the {@link ao_2} being destroyed. */
  public DestroyTask(ao_2 owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    dx_2.b();

    d_2 trace = e_2.b("onDestroyInternal");
    skip:
    {
      try {
        synchronized (owner) {
          // Only destroy an overlay once.
          if (owner.b) {
            break skip;
          }

          owner.b = true; // Mark as destroyed so that the overlay won't get re-added to the renderer.
          owner.r();
          f_2 secondaryLayer = owner.c;
          if (secondaryLayer != null) {
            secondaryLayer.g();
          }
        }

        // The main layer is released outside the lock, after b is set so that add tasks skip it.
        f_2 layer = owner.d;
        if (layer != null) {
          layer.g();
        }
      } catch (Throwable e) {
        if (trace != null) {
          try {
            o7.a_2.f();
          } catch (Throwable suppressed) {
            e.addSuppressed(suppressed);
          }
        }
        throw e;
      }
    }
    if (trace != null) {
      o7.a_2.f();
    }
  }
}
