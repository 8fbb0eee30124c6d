/*
 * Message type holding a threshold, a level and two flags, with operations dispatched by id
 * through a. Unlike the flagged message types, it keeps no initialization byte: id 1 always
 * reports 1 and id 2 does nothing.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class MapDisplayOptions extends bk_2 implements db_2 {
   private int bitField;
   private static volatile di_2 PARSER;
   /**
    * Non-zero field defaults: every new instance, including DEFAULT_INSTANCE and each one made for
    * id 4 (case 3), starts with threshold 0.7 and level 3, while verbose and enabled start false.
    */
   public float threshold = 0.7F;
   public static final MapDisplayOptions DEFAULT_INSTANCE;
   public boolean verbose;
   public int level = 3;
   public boolean enabled;

   private MapDisplayOptions() {
   }

   // Message runtime operations, selected by method id.
   @Override
   protected final Object a(int method, Object argument) {
      switch(method - 1) {
      case 0:
         return (byte)1;
      case 1:
      default:
         return null;
      case 2:
         Object[] objects = new Object[]{"", "", "", "", ""};
         MapDisplayOptions defaultInstance = DEFAULT_INSTANCE;
         return new dm_2(defaultInstance, "", objects);
      case 3:
         return new MapDisplayOptions();
      case 4:
         return new MapDisplayOptionsBuilder();
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         // Created at most once under the class lock; the volatile field makes the stored parser
         // visible to later unlocked reads.
         di_2 parser = PARSER;
         if (parser == null) {
            synchronized(MapDisplayOptions.class) {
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
      MapDisplayOptions instance = new MapDisplayOptions();
      DEFAULT_INSTANCE = instance;
      bk_2.E(MapDisplayOptions.class, instance);
   }
}
