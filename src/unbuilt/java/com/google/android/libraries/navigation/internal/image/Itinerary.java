/*
 * Holds an itinerary's distance, duration, walking distance, transit count and an n_2 traffic
 * field, and answers the runtime through a(int, Object). That method subtracts one from the
 * requested index and switches on it. Indices 1 and 2 read and set the memoized byte. Index 3
 * builds a dm_2 from DEFAULT_INSTANCE and a table that includes ValidityChecker.INSTANCE. Indices
 * 4 to 6 give a new Itinerary, a TrafficInfoBuilder or DEFAULT_INSTANCE, and 7 gives the shared
 * parser.
 */
package com.google.android.libraries.navigation.internal.image;

import com.google.android.libraries.navigation.internal.common.n_2;
import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.bl_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class Itinerary extends com.google.android.libraries.navigation.internal.ado.bk_2 implements db_2 {
   private int bitField0;
   private int distanceMeters;
   private int durationSeconds;
   private int walkingMeters;
   private int transitCount;
   private n_2 trafficInfo;
   /**
    * Starts at 2, a value case 1 never writes; case 1 then stores 0 for a null argument and 1 for
    * any other.
    */
   private byte memoizedIsInitialized = 2;
   public static final Itinerary DEFAULT_INSTANCE;
   private static volatile di_2 PARSER;

   private Itinerary() {
      bl_2 defaultValue = bl_2.a;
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
            Object[] objects = {"", "", ValidityChecker.INSTANCE, "", "", "", ""};
            return new dm_2(DEFAULT_INSTANCE, "", objects);
         }
         case 3: {
            return new Itinerary();
         }
         case 4: {
            return new TrafficInfoBuilder();
         }
         case 5: {
            return DEFAULT_INSTANCE;
         }
         case 6: {
            di_2 parser = PARSER;
            if (parser == null) {
               // Rechecks under the class lock, so racing threads create at most one be_2 and all
               // return the one stored in PARSER.
               synchronized (Itinerary.class) {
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
      DEFAULT_INSTANCE = new Itinerary();
      bk_2.E(Itinerary.class, DEFAULT_INSTANCE);
   }
}
