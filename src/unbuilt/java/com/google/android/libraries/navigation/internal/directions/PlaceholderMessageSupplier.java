package com.google.android.libraries.navigation.internal.directions;

import com.google.android.libraries.navigation.internal.aes.Factory;

/**
 * Supplier for {@link PlaceholderMessage}
 *
 */
public final class PlaceholderMessageSupplier implements Factory {

  /**
   * Creates and returns new instance of {@link PlaceholderMessage}
   *
   */
  @Override
  public final Object get() {
    // Returns a new instance on every call; instances are never shared.
    return new PlaceholderMessage();
  }
}
