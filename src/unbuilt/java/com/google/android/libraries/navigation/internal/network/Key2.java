package com.google.android.libraries.navigation.internal.network;

import com.google.android.libraries.navigation.internal.api.RequestType;

/**
 * A pair consisting of a {@code Class} and a {@code RequestType}.
 */
public abstract class Key2 {
  /**
   * Implementations compare equal on both getters, as ServiceKey does.
   */
  public abstract Class getType();

  public abstract RequestType getValue();
}
