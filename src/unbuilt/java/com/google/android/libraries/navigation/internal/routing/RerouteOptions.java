/*
 * Message type with private HeaderMessage and count fields and no public state, driven through the
 * id switch in a. It builds DEFAULT_INSTANCE at class initialization and keeps one lazily created
 * be_2 parser over it.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.messages.HeaderMessage;
import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class RerouteOptions extends bk_2 implements db_2 {
   private HeaderMessage config;
   private static volatile di_2 PARSER;
   public static final RerouteOptions DEFAULT_INSTANCE;
   private int count;

   private RerouteOptions() {
   }

   // Message runtime operations, selected by method id.
   @Override
   protected final Object a(int method, Object argument) {
      // Ids are one-based; ids 1 and 2 need no state here, since id 1 always yields 1 and id 2,
      // like any unknown id such as 8, returns null without side effects.
      switch(method - 1) {
      case 0:
         return (byte)1;
      case 1:
      default:
         return null;
      case 2:
         Object[] objects = new Object[]{"", ""};
         RerouteOptions defaultInstance = DEFAULT_INSTANCE;
         return new dm_2(defaultInstance, "", objects);
      case 3:
         return new RerouteOptions();
      case 4:
         return new RerouteOptionsBuilder();
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         // Reads PARSER once outside the lock; only a null result pays for synchronizing and a
         // second check.
         di_2 parser = PARSER;
         if (parser == null) {
            synchronized(RerouteOptions.class) {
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

   static {
      RerouteOptions instance = new RerouteOptions();
      DEFAULT_INSTANCE = instance;
      bk_2.E(RerouteOptions.class, instance);
   }
}
