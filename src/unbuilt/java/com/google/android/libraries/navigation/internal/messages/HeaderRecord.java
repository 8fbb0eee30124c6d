/*
 * Defines a message type with a header field, served to the message runtime through dynamicMethod:
 * new instances, builders, a field description, the shared default and a parser created on first
 * use. No initialization byte is kept, and the constructor touches both the empty list and the
 * empty bytes defaults. The static block creates and registers DEFAULT_INSTANCE, which seeds the
 * builder and parser.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.proto.Bytes;
import com.google.android.libraries.navigation.internal.proto.Database;
import com.google.android.libraries.navigation.internal.proto.DefaultInstanceParser;
import com.google.android.libraries.navigation.internal.proto.MessageInfo;
import com.google.android.libraries.navigation.internal.proto.MessageLite;
import com.google.android.libraries.navigation.internal.proto.ProtoType;
import com.google.android.libraries.navigation.internal.proto.ProtobufList;

public final class HeaderRecord extends MessageLite<HeaderRecord, HeaderRecordBuilder> implements Database {
   public static final HeaderRecord DEFAULT_INSTANCE;
   private static volatile ProtoType<HeaderRecord> PARSER;
   private int bitField0_;
   private HeaderMessage header_;

   private HeaderRecord() {
      super();
      // Reads the shared empty defaults, which loads their classes.
      ProtobufList emptyList = ProtobufList.EMPTY;
      Bytes emptyBytes = Bytes.EMPTY;
   }

   // Answers the message runtime's requests by operation number.
   @Override
   protected final Object dynamicMethod(int method, Object arg) {
      byte result;
      // The operation number is reduced by one: method 1 gets a boxed 1 every time, method 7 gets
      // the parser, and method 2 or any number without a case returns null, ignoring arg.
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
            return new HeaderRecord();
         case 4:
            return new HeaderRecordBuilder();
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            ProtoType parser;
            created: {
               parser = PARSER;
               if (parser == null) {
                  synchronized(HeaderRecord.class) {
                     parser = PARSER;
                     // Second check inside the class lock, so two threads that both read null
                     // still end up sharing one parser.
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
      // DEFAULT_INSTANCE is still null while this constructor runs, so the constructor must not
      // depend on it.
      HeaderRecord instance = new HeaderRecord();
      DEFAULT_INSTANCE = instance;
      MessageLite.registerDefaultInstance(HeaderRecord.class, instance);
   }
}
