/*
 * Defines a message type with a header field that the message runtime drives through
 * dynamicMethod, asking for new instances, builders, a field description, the shared default and a
 * parser made on first use. It stores no initialization byte, and the static block creates and
 * registers DEFAULT_INSTANCE for the builder and parser to start from.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.proto.Database;
import com.google.android.libraries.navigation.internal.proto.DefaultInstanceParser;
import com.google.android.libraries.navigation.internal.proto.MessageInfo;
import com.google.android.libraries.navigation.internal.proto.MessageLite;
import com.google.android.libraries.navigation.internal.proto.ProtoType;
import com.google.android.libraries.navigation.internal.proto.ProtobufList;

public final class HeaderData extends MessageLite<HeaderData, HeaderDataBuilder> implements Database {
   public static final HeaderData DEFAULT_INSTANCE;
   private static volatile ProtoType<HeaderData> PARSER;
   private int bitField0_;
   private HeaderMessage header_;

   private HeaderData() {
      super();
      // Reads the shared empty default, which loads its class.
      ProtobufList emptyList = ProtobufList.EMPTY;
   }

   // Answers the message runtime's requests by operation number.
   @Override
   protected final Object dynamicMethod(int method, Object arg) {
      byte result;
      // Shifted down by one: method 1 reaches case 0 and always gets a boxed 1; method 2, or an
      // unlisted number such as 9, returns null and never reads arg.
      switch (method - 1) {
         case 0:
            result = 1;
            return result;
         case 1:
         default:
            return null;
         case 2:
            Object[] objects = new Object[]{"", ""};
            return new MessageInfo<>(DEFAULT_INSTANCE, "", objects);
         case 3:
            return new HeaderData();
         case 4:
            return new HeaderDataBuilder();
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            ProtoType parser;
            created: {
               parser = PARSER;
               if (parser == null) {
                  synchronized(HeaderData.class) {
                     parser = PARSER;
                     // Checked a second time under the class lock so racing threads make just one
                     // parser; the volatile field lets lock-free readers see it fully built.
                     if (parser == null) {
                        parser = new DefaultInstanceParser<>(DEFAULT_INSTANCE);
                        PARSER = parser;
                        break created;
                     }
                  }
               }

               return parser;
            }

            return parser;
      }
   }

   static {
      // This constructor call runs while DEFAULT_INSTANCE is still null, so the constructor must
      // not read it.
      HeaderData instance = new HeaderData();
      DEFAULT_INSTANCE = instance;
      MessageLite.registerDefaultInstance(HeaderData.class, instance);
   }
}
