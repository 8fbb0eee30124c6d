/*
 * Holds a RouteLeg, a version number and an Itinerary, and serves the runtime through a(int,
 * Object), which subtracts one from the index before switching. Index 1 returns the memoized byte,
 * and index 2 sets it to 0 for a null argument and 1 otherwise; any index below 1 or above 7 also
 * lands in that setter. Index 3 builds a dm_2 with a three-entry table. Indices 4 to 6 return a
 * new RouteOptions2, a RouteSummaryBuilder seeded with DEFAULT_INSTANCE, or DEFAULT_INSTANCE, and
 * 7 returns the parser.
 */
package com.google.android.libraries.navigation.internal.image;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.ado.z_2;

public final class RouteOptions2 extends bk_2 implements db_2 {
   public RouteLeg leg;
   public int version;
   private Itinerary itinerary;
   private byte memoizedIsInitialized = 2;
   public static final RouteOptions2 DEFAULT_INSTANCE;
   private static volatile di_2 PARSER;

   private RouteOptions2() {
      z_2 defaultValue = z_2.b;
      dl_2 emptyList = dl_2.a;
   }

   // Dispatches the message runtime's operations by index.
   @Override
   protected final Object a(int method, Object argument) {
      switch (method - 1) {
         case 0: {
            return memoizedIsInitialized;
         }
         case 1:
         default: {
            memoizedIsInitialized = argument == null ? (byte) 0 : (byte) 1;
            return null;
         }
         case 2: {
            Object[] objects = {"", "", ""};
            return new dm_2(DEFAULT_INSTANCE, "", objects);
         }
         case 3: {
            return new RouteOptions2();
         }
         case 4: {
            return new RouteSummaryBuilder();
         }
         case 5: {
            return DEFAULT_INSTANCE;
         }
         case 6: {
            di_2 parser = PARSER;
            // The first read skips the lock once PARSER is set; the second read under the lock
            // keeps two racing threads from each storing a new be_2.
            if (parser == null) {
               synchronized (RouteOptions2.class) {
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
      DEFAULT_INSTANCE = new RouteOptions2();
      bk_2.E(RouteOptions2.class, DEFAULT_INSTANCE);
   }
}
