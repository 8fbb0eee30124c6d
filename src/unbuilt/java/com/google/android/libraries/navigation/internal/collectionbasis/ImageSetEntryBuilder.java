/*
 * Mutable holder for the fields of an entry: context starts null, and all three Lookup fields
 * start as Absent.INSTANCE.
 */
package com.google.android.libraries.navigation.internal.collectionbasis;

import android.content.Context;

import com.google.android.libraries.navigation.internal.lookup.Absent;
import com.google.android.libraries.navigation.internal.lookup.Lookup;

/** Concrete builder for {@link ImageSetEntry}. */
public final class ImageSetEntryBuilder extends ImageSetEntryBuilderBase {
  public Context context;
  public byte unsetProperties1;
  public final Lookup accountNames = Absent.INSTANCE;
  /**
   * Non-final, unlike the other two Lookup fields, so callers can replace the absent executor.
   */
  public Lookup executor = accountNames;
  public final Lookup stacktrace = accountNames;

  @Override
  public void markInitialized() {
    this.unsetProperties1 = 1;
  }
}
