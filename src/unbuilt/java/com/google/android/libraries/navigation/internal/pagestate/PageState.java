/*
 * Message type holding a page index and a page count, with every operation reached through the
 * dispatch method a and an integer code. Its default instance is made once at class load and
 * reused for the descriptor, the builder and the parser.
 */
package com.google.android.libraries.navigation.internal.pagestate;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class PageState extends bk_2 implements
    db_2 {

  public int pageIndex;

  public int pageCount;
  public static final PageState DEFAULT_INSTANCE;
  private static volatile di_2 PARSER;

  private PageState() {
  }

  // Serves the generated-message operations selected by index.
  @Override
  protected final Object a(int method, Object arg) {
    switch (method - 1) {
      case 0:
        // Code 1 always yields 1 because this type keeps no initialization byte; code 2 yields
        // null.
        return (byte) 1;
      case 1:
        return null;
      case 2:
        return new dm_2(DEFAULT_INSTANCE, "", new Object[]{"", ""});
      case 3:
        return new PageState();
      case 4:
        return new PageStateBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        // PARSER is read once, then re-checked under the class lock, so concurrent first calls
        // still create only one be_2.
        di_2 parser = PARSER;
        if (parser == null) {
          synchronized (PageState.class) {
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
    final PageState defaultInstance = new PageState();
    DEFAULT_INSTANCE = defaultInstance;
    bk_2.E(PageState.class, defaultInstance);
  }
}
