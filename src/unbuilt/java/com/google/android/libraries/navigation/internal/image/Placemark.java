/*
 * Holds a placemark's title, level, kind and address as public fields, and serves the runtime
 * through a(int, Object), which shifts the index down by one before switching. It keeps no
 * memoized byte: index 1 always reports 1, and index 2 does nothing. Index 3 builds a dm_2 whose
 * table includes PlacemarkValidityChecker.INSTANCE. Indices 4 to 6 give a new Placemark, a
 * PlacemarkBuilder or DEFAULT_INSTANCE, and 7 gives the lazily made parser.
 */
package com.google.android.libraries.navigation.internal.image;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class Placemark extends bk_2 implements db_2 {
   private static volatile di_2 PARSER;
   public static final Placemark DEFAULT_INSTANCE;

   private Placemark() {
   }

   // Dispatches the message runtime's operations by index.
   @Override
   protected final Object a(int method, Object argument) {
      switch (method - 1) {
         case 0: {
            return (byte) 1;
         }
         case 1:
         default: {
            return null;
         }
         case 2: {
            Object[] objects = {"", "", PlacemarkValidityChecker.INSTANCE, "", "", ""};
            return new dm_2(DEFAULT_INSTANCE, "", objects);
         }
         case 3: {
            return new Placemark();
         }
         case 4: {
            return new PlacemarkBuilder();
         }
         case 5: {
            return DEFAULT_INSTANCE;
         }
         case 6: {
            di_2 parser = PARSER;
            if (parser == null) {
               synchronized (Placemark.class) {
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
      DEFAULT_INSTANCE = new Placemark();
      bk_2.E(Placemark.class, DEFAULT_INSTANCE);
   }

   public int bitField0;
   public String title = "";
   /**
    * Starts at 1, not the int default 0, so a new Placemark and DEFAULT_INSTANCE both report 1
    * until it is changed.
    */
   public int level = 1;
   public int kind = 0;
   public String address = "";
}
