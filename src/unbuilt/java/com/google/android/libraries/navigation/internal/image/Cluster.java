/*
 * Defines a message type whose only field is the list points, plus a dispatch method that answers
 * numbered operation requests from its superclass. One default instance is made in the static
 * block. ClusterBuilder and the lazily made parser both start from it, and reading
 * DEFAULT_INSTANCE from either runs that block first.
 */
package com.google.android.libraries.navigation.internal.image;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.cb_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class Cluster extends bk_2 implements db_2 {
  public static final Cluster DEFAULT_INSTANCE;
  private byte memoizedIsInitialized;
  public cb_2 points;
  private static volatile di_2 PARSER;

  // Generated message operations, selected by operation code.
  @Override
  protected final Object a(int method, Object arg0) {
    // Codes are shifted down by one, so a(5, x) lands on case 4 and returns a new ClusterBuilder.
    // Code 2, and any code outside 1 to 7, falls through to the statements below the switch.
    switch (method - 1) {
      case 0:
        {
          return memoizedIsInitialized;
        }
      case 2:
        {
          Object[] objects = new Object[] {
            "",
            Point2.class,
          };
          String info = "";
          Cluster defaultInstance = DEFAULT_INSTANCE;
          return new dm_2(defaultInstance, info, objects);
        }
      case 3:
        {
          return new Cluster();
        }
      case 4:
        {
          return new ClusterBuilder();
        }
      case 5:
        {
          return DEFAULT_INSTANCE;
        }
      case 6:
        {
          // Double-checked locking: the volatile read lets later callers skip the lock, and the
          // second read under the lock keeps two racing threads from both assigning a parser.
          di_2 parser = PARSER;
          if (parser == null) {
            synchronized (Cluster.class) {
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
    memoizedIsInitialized = arg0 == null ? (byte) 0 : (byte) 1;
    return null;
  }

  private Cluster() {
    memoizedIsInitialized = 2;
    points = dl_2.a;
  }

  static {
    Cluster defaultInstance = new Cluster();
    DEFAULT_INSTANCE = defaultInstance;
    bk_2.E(Cluster.class, defaultInstance);
  }
}
