package com.google.android.libraries.navigation.internal.proto;

import com.google.android.libraries.geo.mapcore.renderer.dx_2;
import com.google.android.libraries.navigation.internal.np.d_2;
import com.google.android.libraries.navigation.internal.np.e_2;
import com.google.android.libraries.navigation.internal.indoortiles.f_2;

/**
 * Task which removes an {@link ao_2} from the renderer.
 */
public final class RemoveFromRendererTask implements Runnable {
  public final ao_2 owner;

  /** Constructs a RemoveFromRendererTask where {@code owner} is the {@link ao_2} being removed. */
  public RemoveFromRendererTask(ao_2 owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    dx_2.b();

    d_2 trace = e_2.b("onRemoveFromRendererInternal");
    skip:
    {
      try {
        // A destroyed overlay is skipped, since its layer was already released by DestroyTask.
        synchronized (owner) {
          // If this overlay is destroyed, don't bother removing it.
          if (owner.b) {
            break skip;
          }
        }
        // Only remove the overlay if it is still added.
        if (owner.e) {
          // e is cleared before the layer is removed, so a later add task sees the overlay as not
          // added.
          owner.e = false;
          f_2 layer = owner.d;
          if (layer != null) {
            layer.h();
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
    if (trace != null) {
      o7.a_2.f();
    }
  }
}
