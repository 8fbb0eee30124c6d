/*
 * Builds, once at class load, an array indexed by FormatKind value minus one, where the listed
 * kinds get a holder with the empty list and every other slot stays null.
 */
package com.google.android.libraries.navigation.internal.enumformat;

import com.google.android.libraries.navigation.internal.lists.EmptyImmutableList;
import com.google.android.libraries.navigation.internal.lists.ImmutableList;

/**
 * A table from {@link com.google.android.libraries.navigation.internal.formatkind.FormatKind}
 * values to holders of {@link ImmutableList}s, or {@code null}.
 */
public final class EnumFormatTable {
  public static final EnumFormatTable INSTANCE = new EnumFormatTable();

  private final ImmutableListHolder[] table;

  private EnumFormatTable() {
    int tableSize = 0;
    for (int key : com.google.android.libraries.navigation.internal.formatkind.FormatKind.values()) {
      // Tracks the largest index, key - 1; because it starts at 0, keys of 0 or below never shrink
      // it.
      tableSize = Math.max((key - 1), tableSize);
    }
    // The size is the largest index plus one, e.g. a largest key of 84 gives index 83 and an
    // 84-slot array.
    tableSize += 1;
    table = new ImmutableListHolder[tableSize];
    for (int key : com.google.android.libraries.navigation.internal.formatkind.FormatKind.values()) {
      // The cases are indexes, not keys: case 17 matches key 18.
      switch (key - 1) {
        case 17:
        case 27:
        case 78:
        case 82:
        case 12:
        case 13:
        case 14:
        case 15:
        case 19:
        case 20:
        case 21:
        case 31:
        case 32:
        case 33:
        case 34:
        case 35:
        case 36:
        case 37:
        case 38:
        case 39:
        case 40:
        case 41:
        case 42:
        case 43:
        case 44:
        case 45:
        case 46:
        case 47:
        case 48:
        case 49:
        case 56:
        case 57:
        case 58:
        case 59:
        case 60:
        case 61:
        case 62:
        case 63:
        case 64:
        case 65:
        case 66:
        case 67:
        case 68:
        case 69:
        case 70:
        case 71:
        case 72:
        case 73:
          // Each listed kind gets its own holder, so the holders share only the EMPTY list object.
          table[key - 1] = new ImmutableListHolder();
          // Reading the field initializes ImmutableList.
          int unused = ImmutableList.INIT_MARKER;
          table[key - 1].list = EmptyImmutableList.EMPTY;
          break;
        // Unlisted kinds leave their slot null, and a key below 1 gives a negative index that
        // lands here and is skipped.
        default: break;
      }
    }
  }
}
