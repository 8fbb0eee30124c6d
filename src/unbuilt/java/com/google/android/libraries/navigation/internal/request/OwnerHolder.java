/*
 * Carries a reference to one DataStore in a final field that is set at construction.
 */
package com.google.android.libraries.navigation.internal.request;

public final class OwnerHolder {
  public final DataStore owner;

  public OwnerHolder(DataStore owner) {
    this.owner = owner;
  }
}
