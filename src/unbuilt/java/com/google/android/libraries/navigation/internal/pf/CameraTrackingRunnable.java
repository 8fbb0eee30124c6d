/*
 * Passes a tracked camera update to an indoor map controller when run, inside a named trace span.
 * Each run calls the executor's d with itself and then the controller's onCameraUpdate. The span
 * end is reached on both the normal and the exception path, and any error from ending it is added
 * as suppressed to the original throwable.
 */
package com.google.android.libraries.navigation.internal.pf;

import com.google.android.libraries.navigation.internal.proto.gn_2;

/** Runnable that passes its tracked camera to the controller. */
final class CameraTrackingRunnable implements Runnable {
  public final com.google.android.libraries.navigation.internal.oo.t_2 cameraUpdate;
  public final gn_2 executor;
  final IndoorMapController controller;

  public CameraTrackingRunnable(IndoorMapController controller,
      com.google.android.libraries.navigation.internal.oo.t_2 cameraUpdate, gn_2 executor) {
    this.controller = controller;
    this.cameraUpdate = cameraUpdate;
    this.executor = executor;
  }

  @Override
  public void run() {
    com.google.android.libraries.navigation.internal.np.d_2 span =
        com.google.android.libraries.navigation.internal.np.e_2
            .b("PhoenixIndoorMapControllerImpl.CameraTrackingRunnable.run");
    try {
      // Called before the controller, so it still runs when onCameraUpdate throws.
      executor.d(this);
      controller.onCameraUpdate(cameraUpdate);
    } catch (Throwable e) {
      if (span != null) {
        try {
          o7.a_2.f();
        } catch (Throwable closeError) {
          e.addSuppressed(closeError);
        }
      }
      throw e;
    }
    if (span != null) {
      o7.a_2.f();
    }
  }
}
