/*
 * Holds one TrafficInfo reference behind a bit field, and serves the runtime through a(int,
 * Object), which lowers the index by one before switching. Indices 1 and 2 read and set the
 * memoized byte, which starts at 2. Index 3 wraps DEFAULT_INSTANCE and a two-entry table in a
 * dm_2. Indices 4 to 6 return a new RouteSummary, a RouteLegBuilder seeded with DEFAULT_INSTANCE,
 * or DEFAULT_INSTANCE, and 7 returns the parser built once under the class lock.
 */
package com.google.android.libraries.navigation.internal.image;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class RouteSummary extends bk_2 implements db_2 {
   private int bitField0;
   private TrafficInfo itineraryRef;
   private byte memoizedIsInitialized = 2;
   public static final RouteSummary DEFAULT_INSTANCE;
   private static volatile di_2 PARSER;

   private RouteSummary() {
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
            Object[] objects = {"", ""};
            return new dm_2(DEFAULT_INSTANCE, "", objects);
         }
         case 3: {
            return new RouteSummary();
         }
         case 4: {
            return new RouteLegBuilder();
         }
         case 5: {
            return DEFAULT_INSTANCE;
         }
         case 6: {
            // Copying the volatile PARSER into a local means it is read once on the fast path, and
            // the cached value is returned without taking the lock.
            di_2 parser = PARSER;
            if (parser == null) {
               synchronized (RouteSummary.class) {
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
      DEFAULT_INSTANCE = new RouteSummary();
      bk_2.E(RouteSummary.class, DEFAULT_INSTANCE);
   }
}
