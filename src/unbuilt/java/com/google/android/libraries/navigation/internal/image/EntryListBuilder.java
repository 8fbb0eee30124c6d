/*
 * Builder seeded with ImageSet.DEFAULT_INSTANCE whose two methods append a Placemark to the
 * entries list, taken either from SettingsBuilder.v() cast to Placemark or passed in directly.
 */
package com.google.android.libraries.navigation.internal.image;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class EntryListBuilder extends bd_2 implements db_2 {

  public EntryListBuilder() {
    super(ImageSet.DEFAULT_INSTANCE);
  }

  public final void addEntryBuilder(SettingsBuilder builder) {
    // This check runs before the null check, so even a null Placemark first triggers x() whenever
    // G() reports false.
    if (!this.b.G()) {
      x();
    }
    ImageSet list = (ImageSet) this.b;
    Placemark placemark = (Placemark) builder.v();
    if (placemark == null) {
      throw new NullPointerException();
    }
    list.ensureEntriesIsMutable();
    list.entries.add(placemark);
  }

  public final void addEntryValue(Placemark placemark) {
    if (!this.b.G()) {
      x();
    }
    ImageSet list = (ImageSet) this.b;
    if (placemark == null) {
      throw new NullPointerException();
    }
    list.ensureEntriesIsMutable();
    list.entries.add(placemark);
  }
}
