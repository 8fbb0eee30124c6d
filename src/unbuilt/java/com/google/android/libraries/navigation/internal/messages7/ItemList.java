/*
 * Message type whose only field is the list items, which starts as the shared dl_2.a. The static
 * block registers a single default instance with bk_2.E. The a method dispatches by operation
 * number: method 1 gives byte 1, method 3 gives a dm_2 whose objects name TripOptions.class,
 * methods 4 to 6 give a new ItemList, an ItemListBuilder or the default instance, and method 7
 * gives a parser created once under the class lock.
 */
package com.google.android.libraries.navigation.internal.messages7;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.cb_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class ItemList extends bk_2 implements db_2 {
  private static volatile di_2 parser;
  private ItemList() {}
  public static final ItemList DEFAULT_INSTANCE;
  static {
    ItemList defaultInstance = new ItemList();
    DEFAULT_INSTANCE = defaultInstance;
    bk_2.E(ItemList.class, defaultInstance);
  }

  // Fields
  public cb_2 items = com.google.android.libraries.navigation.internal.ado.dl_2.a;

  // Dispatches the generated-message operations by their index.
  @Override
  protected final Object a(int method, Object arg) {
    // With method 4, index is 3, so the code skips the first two branches and returns a new
    // ItemList; method 2 or 8 return null.
    int index = method - 1;
    if (index != 0) {
      if (index != 2) {
        if (index != 3) {
          if (index != 4) {
            if (index != 5) {
              if (index != 6) {
                return null;
              }
              // The volatile field is copied to a local so the common non-null path costs one
              // volatile read.
              di_2 parser = ItemList.parser;
              if (parser == null) {
                synchronized (ItemList.class) {
                  parser = ItemList.parser;
                  if (parser == null) {
                    parser = new be_2(ItemList.DEFAULT_INSTANCE);
                    ItemList.parser = parser;
                  }
                }
              }
              return parser;
            }
            return ItemList.DEFAULT_INSTANCE;
          }
          return new ItemListBuilder();
        }
        return new ItemList();
      }
      // TripOptions.class is the only class entry, in second position.
      Object[] objects = {"", TripOptions.class};
      ItemList defaultInstance = ItemList.DEFAULT_INSTANCE;
      return new dm_2(defaultInstance, "", objects);
    }
    // There is no memoized flag in this type, so method 1 yields byte 1 unconditionally.
    return (byte) 1;
  }
}
