/*
 * Holds a leg's start and end indices and two cb_2 fields named start and end, and answers the
 * runtime through a(int, Object) after shifting the index down by one. Index 1 always returns 1,
 * and index 2, like any unmatched index, returns null with no effect, since no memoized byte is
 * kept. Index 3 builds a dm_2 from DEFAULT_INSTANCE and a four-entry table. Indices 4 to 6 return
 * a new RouteLeg, a RouteSegmentBuilder seeded with DEFAULT_INSTANCE, or DEFAULT_INSTANCE itself,
 * and 7 returns the parser.
 */
package com.google.android.libraries.navigation.internal.image;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.cb_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class RouteLeg extends bk_2 implements db_2 {
   public int startIndex;
   public int endIndex;
   public cb_2 start;
   public cb_2 end;
   public static final RouteLeg DEFAULT_INSTANCE;
   private static volatile di_2 PARSER;

   private RouteLeg() {
      // Chained assignment: start takes dl_2.a first, then end takes the same object.
      this.end = this.start = dl_2.a;
   }

   // Dispatches the message runtime's operations by index.
   @Override
   protected final Object a(int method, Object argument) {
      switch (method - 1) {
         case 0: {
            return (byte) 1;
         }
         case 1:
         default: {
            return null;
         }
         case 2: {
            Object[] objects = {"", "", "", ""};
            return new dm_2(DEFAULT_INSTANCE, "", objects);
         }
         case 3: {
            return new RouteLeg();
         }
         case 4: {
            return new RouteSegmentBuilder();
         }
         case 5: {
            return DEFAULT_INSTANCE;
         }
         case 6: {
            di_2 parser = PARSER;
            if (parser == null) {
               synchronized (RouteLeg.class) {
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
   }

   static {
      DEFAULT_INSTANCE = new RouteLeg();
      bk_2.E(RouteLeg.class, DEFAULT_INSTANCE);
   }
}
