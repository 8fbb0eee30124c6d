/*
 * Message type with private RequestMessage, count and HeaderMessage fields plus a cached
 * initialization byte, all used through the id switch in a. The class-initialized DEFAULT_INSTANCE
 * is passed to bk_2.E and backs a single be_2 parser built on first demand.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.messages.HeaderMessage;
import com.google.android.libraries.navigation.internal.act.RequestMessage;
import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class ViewConfig extends bk_2 implements db_2 {
   public static final ViewConfig DEFAULT_INSTANCE;
   /**
    * 2 until id 2 runs, after which it is 0 for a null argument or 1 otherwise; id 1 returns the
    * current value.
    */
   private byte isInitialized = 2;
   private static volatile di_2 PARSER;
   private RequestMessage location;
   private int count;
   private HeaderMessage config;

   // Message runtime operations, selected by method id.
   @Override
   protected final Object a(int method, Object argument) {
      // Worked case: id 3 gives case 2 and a new dm_2, id 4 a fresh ViewConfig, id 7 the parser,
      // and any id beyond 7 acts like id 2.
      switch(method - 1) {
      case 0:
         return this.isInitialized;
      case 1:
      default:
         this.isInitialized = (byte)(argument == null ? 0 : 1);
         return null;
      case 2:
         Object[] objects = new Object[]{"", "", ""};
         ViewConfig defaultInstance = DEFAULT_INSTANCE;
         return new dm_2(defaultInstance, "", objects);
      case 3:
         return new ViewConfig();
      case 4:
         return new ViewConfigBuilder();
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         di_2 parser = PARSER;
         if (parser == null) {
            synchronized(ViewConfig.class) {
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

   private ViewConfig() {
   }

   static {
      ViewConfig instance = new ViewConfig();
      DEFAULT_INSTANCE = instance;
      bk_2.E(ViewConfig.class, instance);
   }
}
