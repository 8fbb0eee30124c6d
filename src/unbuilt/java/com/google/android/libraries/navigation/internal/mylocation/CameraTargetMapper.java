package com.google.android.libraries.navigation.internal.mylocation;

import java.util.function.Function;

/**
 * Maps the target override to a camera position.
 */
public final class CameraTargetMapper implements Function {
  /**
   * The input must be a qt.a_2, or the cast throws ClassCastException. Its a() value is wrapped by
   * oq.d_2.e.
   */
  @Override
  public final Object apply(Object viewport) {
    return com.google.android.libraries.navigation.internal.oq.d_2.e(((com.google.android.libraries.navigation.internal.qt.a_2) viewport).a());
  }
}
