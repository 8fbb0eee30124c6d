/*
 * Holds one shared EmptyObserverRegistrationProvider, created when this class first initializes.
 */
package com.google.android.libraries.navigation.internal.providers;

final class EmptyObserverRegistrationHolder {
  public static final EmptyObserverRegistrationProvider INSTANCE = new EmptyObserverRegistrationProvider();
}
