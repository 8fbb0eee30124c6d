/*
 * Message type holding a timestamp, a count, a flag, a private HeaderMessage and an entries list,
 * with operations chosen by id in a. The array built for id 3 refers to RouteSettings2, and like
 * that type it caches an initialization byte, builds DEFAULT_INSTANCE at class initialization and
 * lazily makes one be_2 parser.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.messages.HeaderMessage;
import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.cb_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class TrafficOptions3 extends bk_2 implements db_2 {
   public long timestamp;
   private static volatile di_2 PARSER;
   private byte isInitialized = 2;
   public int count;
   private HeaderMessage config;
   public cb_2 entries;
   public static final TrafficOptions3 DEFAULT_INSTANCE;
   public boolean enabled;

   private TrafficOptions3() {
      // entries starts as the shared dl_2.a object, so a new instance and DEFAULT_INSTANCE both
      // hold that same object rather than null.
      this.entries = dl_2.a;
   }

   // Message runtime operations, selected by method id.
   @Override
   protected final Object a(int method, Object argument) {
      switch(method - 1) {
      case 0:
         // Returns 2 until id 2 has stored 0 or 1; nothing else here writes the byte.
         return this.isInitialized;
      case 1:
      default:
         this.isInitialized = (byte)(argument == null ? 0 : 1);
         return null;
      case 2:
         // Six entries, RouteSettings2.class third, handed to dm_2 together with DEFAULT_INSTANCE.
         Object[] objects = new Object[]{"", "", RouteSettings2.class, "", "", ""};
         TrafficOptions3 defaultInstance = DEFAULT_INSTANCE;
         return new dm_2(defaultInstance, "", objects);
      case 3:
         return new TrafficOptions3();
      case 4:
         return new TrafficOptionsBuilder3();
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         di_2 parser = PARSER;
         if (parser == null) {
            synchronized(TrafficOptions3.class) {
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
      TrafficOptions3 instance = new TrafficOptions3();
      DEFAULT_INSTANCE = instance;
      bk_2.E(TrafficOptions3.class, instance);
   }
}
