/*
 * Supplies read and write leases. StreamFetcher treats a null read lease as no lease.
 */
package com.google.android.libraries.navigation.internal.storage;

public interface LeaseProvider {
  ReadLease getReadLease();

  WriteLease getWriteLease();
}
