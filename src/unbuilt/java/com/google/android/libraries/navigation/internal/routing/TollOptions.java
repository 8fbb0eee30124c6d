/*
 * Message type whose only state is a private HeaderMessage and count, accessed through the id
 * switch in a. DEFAULT_INSTANCE exists from class initialization on, and a shared be_2 parser
 * wrapping it is created when first asked for.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.messages.HeaderMessage;
import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class TollOptions extends bk_2 implements db_2 {
   private HeaderMessage config;
   public static final TollOptions DEFAULT_INSTANCE;
   private int count;
   private static volatile di_2 PARSER;

   // Message runtime operations, selected by method id.
   @Override
   protected final Object a(int method, Object argument) {
      // Subtracting 1 aligns id 1 with case 0; since no flag is kept, id 2 and every id past 7
      // share one branch that just returns null.
      switch(method - 1) {
      case 0:
         return (byte)1;
      case 1:
      default:
         return null;
      case 2:
         Object[] objects = new Object[]{"", ""};
         TollOptions defaultInstance = DEFAULT_INSTANCE;
         return new dm_2(defaultInstance, "", objects);
      case 3:
         return new TollOptions();
      case 4:
         return new TollOptionsBuilder();
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         // Only the first caller to see null under the lock creates the parser; the volatile write
         // publishes it.
         di_2 parser = PARSER;
         if (parser == null) {
            synchronized(TollOptions.class) {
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

   private TollOptions() {
   }

   static {
      TollOptions instance = new TollOptions();
      DEFAULT_INSTANCE = instance;
      bk_2.E(TollOptions.class, instance);
   }
}
