package com.google.android.libraries.navigation.internal.proto;

import com.google.android.libraries.geo.mapcore.renderer.dx_2;
import com.google.android.libraries.navigation.internal.np.d_2;
import com.google.android.libraries.navigation.internal.np.e_2;
import com.google.android.libraries.navigation.internal.indoortiles.f_2;

/**
 * Task which adds an {@link ao_2} to the renderer.
 */
public final class AddToRendererTask implements Runnable {
  public final ao_2 owner;

  /** Constructs an AddToRendererTask where {@code owner} is the {@link ao_2} being added. */
  public AddToRendererTask(ao_2 owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    // dx_2.b() comes before any state change.
    dx_2.b();

    d_2 trace = e_2.b("onAddToRenderInternal");
    skip:
    {
      try {
        // Only the destroyed check is locked; e and d are read and written after the lock is
        // released.
        synchronized (owner) {
          // If this overlay is destroyed, don't bother running the add task.
          if (owner.b) {
            break skip;
          }
        }
        // Only add the overlay if it is not added yet.
        if (!owner.e) {
          // A layer is created only when f is set and no layer exists yet.
          if (owner.f && owner.d == null) {
            owner.e(true);
          }
          // Mark the overlay as added to the renderer.
          owner.e = true;
          f_2 layer = owner.d;
          if (layer != null) {
            layer.f();
          }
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
    // Also reached through break skip, so the trace is always closed.
    if (trace != null) {
      o7.a_2.f();
    }
  }
}
