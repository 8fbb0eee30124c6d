/*
 * Message type holding a c_2 token reference and a bit field; ConfigMessage2 keeps one of these in
 * its token field. The switch in a(i, arg) has no memoized state, so case 0 answers a fixed 1 and
 * case 1 only returns null. The other cases build new objects or return the shared ones.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.aad.c_2;
import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class TokenMessage extends bk_2 implements db_2 {
   private static volatile di_2 PARSER;
   public static final TokenMessage DEFAULT_INSTANCE = new TokenMessage();
   private int bitField;
   private c_2 token;

   static {
      bk_2.E(TokenMessage.class, DEFAULT_INSTANCE);
   }

   private TokenMessage() {
   }

   // Selects by i: initialization state, message info, new instance, builder, default instance or parser.
   @Override
   protected final Object a(int i, Object arg) {
      switch(i - 1) {
         case 0:
            // This is a constant, so the answer is the same for DEFAULT_INSTANCE and for every new
            // instance.
            return (byte) 1;
         case 1:
         default:
            return null;
         case 2:
            Object[] fields = new Object[]{"", ""};
            return new dm_2(DEFAULT_INSTANCE, "", fields);
         case 3:
            return new TokenMessage();
         case 4:
            return new TokenMessageBuilder();
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            di_2 parser = PARSER;
            // Once PARSER is set, callers skip the lock entirely; only threads that race on the
            // first request contend for the class monitor.
            if (parser == null) {
               synchronized(TokenMessage.class) {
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
