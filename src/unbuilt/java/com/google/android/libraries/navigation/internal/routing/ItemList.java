/*
 * Holds one public cb_2 field, items, which each new instance points at the shared dl_2.a value.
 * The dm_2 array includes Coordinates.class. Method a returns a new ThrottleBuilder for code 5
 * and, for code 7, a parser that is built once.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.cb_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class ItemList extends bk_2 implements db_2 {
  public static final ItemList DEFAULT_INSTANCE;
  private static volatile di_2 PARSER;
  public cb_2 items;

  private ItemList() {
    // Every instance, the default one included, starts with the same dl_2.a reference, so items is
    // not null right after construction.
    this.items = dl_2.a;
  }

  static {
    ItemList defaultInstance = new ItemList();
    DEFAULT_INSTANCE = defaultInstance;
    bk_2.E(ItemList.class, defaultInstance);
  }

  @Override
  protected final Object a(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        break;
      case 2:
        return new dm_2(DEFAULT_INSTANCE, "", new Object[]{"", Coordinates.class});
      case 3:
        return new ItemList();
      case 4:
        return new ThrottleBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // Read once into a local so the common path, after creation, touches the volatile field
        // only once.
        di_2 parser = PARSER;
        if (parser == null) {
          synchronized (ItemList.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new be_2(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      default:
        return null;
    }
    return null;
  }
}
