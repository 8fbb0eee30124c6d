/*
 * Holds one shared UnimplementedProviderSupplier in a static final field.
 */
package com.google.android.libraries.navigation.internal.directions;

public final class ProviderFactoryHolder {

  public static final UnimplementedProviderSupplier supplier = new UnimplementedProviderSupplier();
}
