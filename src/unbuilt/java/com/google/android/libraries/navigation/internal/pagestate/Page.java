/*
 * Message type holding a page number and a PageState, with its operations served by the dispatch
 * method a and an integer code. Class loading creates the shared default instance used for the
 * descriptor, the builder and the lazily made parser.
 */
package com.google.android.libraries.navigation.internal.pagestate;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class Page extends bk_2 implements
    db_2 {

  public int pageNumber;

  public PageState state;
  public static final Page DEFAULT_INSTANCE;
  private static volatile di_2 PARSER;

  private Page() {
  }

  // Serves the generated-message operations selected by index.
  @Override
  protected final Object a(int method, Object arg) {
    switch (method - 1) {
      case 0:
        // Code 1 always answers 1 and code 2 returns null, since Page keeps no cached
        // initialization byte.
        return (byte) 1;
      case 1:
        return null;
      case 2:
        return new dm_2(DEFAULT_INSTANCE, "", new Object[]{"", ""});
      case 3:
        return new Page();
      case 4:
        return new PageBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        // The volatile read skips the lock once a parser exists, and the re-read under the lock
        // keeps concurrent first callers from making two parsers.
        di_2 parser = PARSER;
        if (parser == null) {
          synchronized (Page.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new be_2(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
    }
    return null;
  }

  static {
    final Page defaultInstance = new Page();
    DEFAULT_INSTANCE = defaultInstance;
    bk_2.E(Page.class, defaultInstance);
  }
}
