/*
 * Message type with private count, HeaderMessage and RequestMessage fields, whose operations all
 * run through a. DEFAULT_INSTANCE is made at class initialization, and one be_2 parser over it is
 * built lazily and shared.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.messages.HeaderMessage;
import com.google.android.libraries.navigation.internal.act.RequestMessage;
import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class LaneGuidance extends bk_2 implements db_2 {
   private int count;
   public static final LaneGuidance DEFAULT_INSTANCE;
   private HeaderMessage config;
   private static volatile di_2 PARSER;
   private RequestMessage location;
   /**
    * Starts at 2; only case 1 of a changes it, to 0 or 1, and case 0 just reports the stored
    * value.
    */
   private byte isInitialized = 2;

   // Message runtime operations, selected by method id.
   @Override
   protected final Object a(int method, Object argument) {
      // Ids start at 1, so id 7 reaches case 6; an id outside 1 to 7, such as 9, falls to default
      // and acts like id 2.
      switch(method - 1) {
      case 0:
         return this.isInitialized;
      case 1:
      default:
         this.isInitialized = (byte)(argument == null ? 0 : 1);
         return null;
      case 2:
         Object[] objects = new Object[]{"", "", ""};
         LaneGuidance defaultInstance = DEFAULT_INSTANCE;
         return new dm_2(defaultInstance, "", objects);
      case 3:
         return new LaneGuidance();
      case 4:
         return new LaneGuidanceBuilder();
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         di_2 parser = PARSER;
         // Double-checked: the volatile read skips the lock once set, and the re-read inside the
         // lock keeps racing threads from creating two parsers.
         if (parser == null) {
            synchronized(LaneGuidance.class) {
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

   private LaneGuidance() {
   }

   static {
      LaneGuidance instance = new LaneGuidance();
      DEFAULT_INSTANCE = instance;
      bk_2.E(LaneGuidance.class, instance);
   }
}
