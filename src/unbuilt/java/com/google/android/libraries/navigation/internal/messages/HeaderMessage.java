/*
 * Message type holding a g_2 metadata reference and a bit field; ItemMessage, ListMessage,
 * OptionsMessage and RequestMessage each keep a HeaderMessage field. Its hooks run through the
 * switch in a(i, arg), which stores no initialization state: case 0 always answers 1 and case 1
 * only returns null.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.aad.g_2;
import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class HeaderMessage extends bk_2 implements db_2 {
   private static volatile di_2 PARSER;
   public static final HeaderMessage DEFAULT_INSTANCE = new HeaderMessage();
   private int bitField;
   private g_2 metadata;

   static {
      // This runs once, at class initialization, after DEFAULT_INSTANCE already exists, so bk_2.E
      // receives the built default rather than null.
      bk_2.E(HeaderMessage.class, DEFAULT_INSTANCE);
   }

   private HeaderMessage() {
   }

   // Selects by i: initialization state, message info, new instance, builder, default instance or parser.
   @Override
   protected final Object a(int i, Object arg) {
      switch(i - 1) {
         case 0:
            return (byte) 1;
         case 1:
         default:
            return null;
         case 2:
            // A new array is allocated on every call, so each dm_2 built here is given its own
            // array object.
            Object[] fields = new Object[]{"", ""};
            return new dm_2(DEFAULT_INSTANCE, "", fields);
         case 3:
            return new HeaderMessage();
         case 4:
            return new HeaderMessageBuilder();
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            di_2 parser = PARSER;
            if (parser == null) {
               synchronized(HeaderMessage.class) {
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
