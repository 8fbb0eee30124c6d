/*
 * Message type holding an an_2 extras value, a bit field and a memoized initialization byte,
 * without the HeaderMessage field that RequestMessage carries. Its switch in a(i, arg) records and
 * reports that byte, and builds fresh ResponseMessage and ResponseMessageBuilder objects. It also
 * hands out one shared default and one cached parser.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.act.an_2;
import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class ResponseMessage extends bk_2 implements db_2 {
   private static volatile di_2 PARSER;
   public static final ResponseMessage DEFAULT_INSTANCE = new ResponseMessage();
   private int bitField;
   private byte memoizedIsInitialized = 2;
   private an_2 extras;

   static {
      bk_2.E(ResponseMessage.class, DEFAULT_INSTANCE);
   }

   private ResponseMessage() {
      // Reading dl_2.a makes the JVM initialize the declaring class, if that has not happened yet,
      // whenever an instance is constructed, including DEFAULT_INSTANCE.
      com.google.android.libraries.navigation.internal.ado.dl_2 instance = dl_2.a;
   }

   // Selects by i: initialization state, message info, new instance, builder, default instance or parser.
   @Override
   protected final Object a(int i, Object arg) {
      // Subtracting one maps i = 1..7 onto cases 0..6; i = 8 gives 7, which matches no case and so
      // runs the default branch that writes the byte.
      switch(i - 1) {
         case 0:
            return this.memoizedIsInitialized;
         case 1:
         default:
            byte initialized;
            if (arg == null) {
               initialized = 0;
            } else {
               initialized = 1;
            }

            this.memoizedIsInitialized = initialized;
            return null;
         case 2:
            Object[] fields = new Object[]{"", ""};
            return new dm_2(DEFAULT_INSTANCE, "", fields);
         case 3:
            return new ResponseMessage();
         case 4:
            return new ResponseMessageBuilder();
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            di_2 parser = PARSER;
            if (parser == null) {
               synchronized(ResponseMessage.class) {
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
