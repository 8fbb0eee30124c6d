/*
 * Holds a route request's avoidance, destination, preferences, vehicle and origin references, a
 * reroute flag and two strings, and answers the runtime through a(int, Object) after lowering the
 * index by one. Index 1 returns the memoized byte, which starts at 2, and index 2 overwrites it
 * with 0 for a null argument or 1 otherwise. Index 3 builds a dm_2 from DEFAULT_INSTANCE and a
 * nine-entry table. Indices 4 to 6 return a new RouteRequest, a RequestBuilder or
 * DEFAULT_INSTANCE, and 7 returns the lazily created parser.
 */
package com.google.android.libraries.navigation.internal.image;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class RouteRequest extends bk_2 implements db_2 {
   public int bitField0;
   public RouteAvoidance avoidance;
   public RouteDestination destinationRef;
   private byte memoizedIsInitialized = 2;
   public RoutePreferences preferencesRef;
   public boolean reroute;
   public RouteVehicle vehicleRef;
   public NavConfig originRef;
   public String label = "";
   public String tag = "";
   public static final RouteRequest DEFAULT_INSTANCE;
   private static volatile di_2 PARSER;

   private RouteRequest() {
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
            // Reached for index 2 and for every index without its own case, such as 0 or 8; each
            // call replaces the byte.
            memoizedIsInitialized = argument == null ? (byte) 0 : (byte) 1;
            return null;
         }
         case 2: {
            Object[] objects = {"", "", "", "", "", "", "", "", ""};
            return new dm_2(
                    DEFAULT_INSTANCE,
                    "",
                    objects);
         }
         case 3: {
            return new RouteRequest();
         }
         case 4: {
            return new RequestBuilder();
         }
         case 5: {
            return DEFAULT_INSTANCE;
         }
         case 6: {
            di_2 parser = PARSER;
            if (parser == null) {
               synchronized (RouteRequest.class) {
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
      DEFAULT_INSTANCE = new RouteRequest();
      bk_2.E(RouteRequest.class, DEFAULT_INSTANCE);
   }
}
