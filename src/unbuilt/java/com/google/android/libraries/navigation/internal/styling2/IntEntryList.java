package com.google.android.libraries.navigation.internal.styling2;

import com.google.android.libraries.navigation.internal.styletable.PrimaryStyleTable;
import com.google.android.libraries.navigation.internal.wire.MalformedDataException;
import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * List view of the named style indices in a primary style table; entries that cannot be read
 * yield -1. This is used for efficient binary search.
 */
final class IntEntryList extends AbstractList<Integer> implements RandomAccess {
  private final PrimaryStyleTable table;
  
  public IntEntryList(PrimaryStyleTable table) {
    super();
    this.table = table;
  }
  
  @Override
  public final Integer get(int index) {
    // Entries are decoded on demand rather than copied, so each lookup parses the table again.
    try {
      return table.entryAt(index).namedStyleIndex;
    } catch (MalformedDataException e) {
      // A malformed entry is reported as -1 so that binary search can go on; a -1 in the middle of
      // the sorted data can send the search the wrong way.
      return -1;
    }
  }
  
  @Override
  public final int size() {
    // The size is the table's entry count, which sets the range that binary search covers.
    return table.entryCount();
  }
}
