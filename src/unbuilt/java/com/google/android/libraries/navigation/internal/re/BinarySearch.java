package com.google.android.libraries.navigation.internal.re;

import java.util.Collections;
import java.util.List;

/** An abstraction of the implementation of binary search in a list. */
public final class BinarySearch {

  /**
   * Searches the sorted list {@code list} for {@code value}.
   *
   * <p>When {@code value} is found, its index is returned. Otherwise the index of the last item
   * smaller than {@code value} is returned, or -1 when there is none (including an empty list).
   *
   * @param value the value to search for.
   * @param list the list to search. Assumed to be already sorted in ascending order.
   * @return the index of {@code value}, or of the last item smaller than it.
   */
  public static int findInsertionIndex(int value, List list) {
    // The list must hold Integer-comparable items. With duplicates, any matching index may be
    // returned.
    int index = Collections.binarySearch(list, value);
    if (index < 0) {
      // Collections.binarySearch returned (-(insertion point) - 1); convert it to the index just
      // before the insertion point.
      index++;
      // Example: list [10, 20, 30], value 25 gives -3, then -2, then 2, then 1 (item 20). Value 5
      // gives -1.
      index = Math.abs(index) - 1;
    }

    return index;
  }
}
