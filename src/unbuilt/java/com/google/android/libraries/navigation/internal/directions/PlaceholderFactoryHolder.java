package com.google.android.libraries.navigation.internal.directions;

/**
 * Holder for {@link PlaceholderMessage} supplier
 *
 */
public final class PlaceholderFactoryHolder {
  /**
   * Shared factory instance for the placeholder message.
   */
  public static final PlaceholderMessageSupplier supplier = new PlaceholderMessageSupplier();
}
