package com.google.android.libraries.navigation.internal.styling2;

import com.google.android.libraries.navigation.internal.styletable.PrimaryStyleTable;
import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * List view of the global IDs in a primary style table. This is used for efficient binary search.
 */
final class LongEntryList extends AbstractList<Long> implements RandomAccess {
  private final PrimaryStyleTable table;
  
  public LongEntryList(PrimaryStyleTable table) {
    super();
    this.table = table;
  }
  
  /**
   * Each element is boxed on every access; binary search reads only about log2(size) of them, e.g.
   * about 10 reads for 1000 entries.
   */
  @Override
  public final Long get(int index) {
    return table.globalIdAt(index);
  }
  
  @Override
  public final int size() {
    // The size comes from the global ID count, so Collections.binarySearch sees exactly that many
    // elements.
    return table.globalIdCount();
  }
}
