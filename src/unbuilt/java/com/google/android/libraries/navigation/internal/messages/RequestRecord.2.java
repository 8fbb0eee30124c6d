/*
 * Defines a message type with a single request field, driven by the message runtime through
 * dynamicMethod for new instances, builders, a field description, the shared default and a parser
 * made on first use. The static block creates and registers DEFAULT_INSTANCE, and the builder and
 * the parser both start from that instance.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.proto.Database;
import com.google.android.libraries.navigation.internal.proto.DefaultInstanceParser;
import com.google.android.libraries.navigation.internal.proto.MessageInfo;
import com.google.android.libraries.navigation.internal.proto.MessageLite;
import com.google.android.libraries.navigation.internal.proto.ProtoType;
import com.google.android.libraries.navigation.internal.act.RequestMessage;

public final class RequestRecord extends MessageLite<RequestRecord, RequestRecordBuilder> implements Database {
   public static final RequestRecord DEFAULT_INSTANCE;
   private static volatile ProtoType<RequestRecord> PARSER;
   private int bitField0_;
   private RequestMessage request_;
   private byte memoizedIsInitialized;

   private RequestRecord() {
      super();
      // 2 never comes from the default branch, so operation 1 returns 2 until that branch has
      // stored 0 or 1.
      this.memoizedIsInitialized = 2;
   }

   // Answers the message runtime's requests by operation number.
   @Override
   protected final Object dynamicMethod(int method, Object arg) {
      byte result;
      // Cases are the operation number less one: method 4 reaches case 3 and returns a fresh
      // RequestRecord, while method 2 has no case and goes to default.
      switch (method - 1) {
         case 0:
            result = this.memoizedIsInitialized;
            break;
         case 2:
            Object[] objects = new Object[]{"", ""};
            return new MessageInfo<>(DEFAULT_INSTANCE, "", objects);
         case 3:
            return new RequestRecord();
         case 4:
            return new RequestRecordBuilder();
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            ProtoType parser;
            created: {
               parser = PARSER;
               if (parser == null) {
                  synchronized(RequestRecord.class) {
                     parser = PARSER;
                     // Checked again under the class lock so racing threads make one parser only;
                     // the volatile field shows it fully built to lock-free readers.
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
         default:
            // Null arg stores 0 and any other stores 1; the call returns null, and operation 1
            // returns that byte from then on.
            if (arg == null) {
               result = 0;
            } else {
               result = 1;
            }

            this.memoizedIsInitialized = (byte)result;
            return null;
      }

      return result;
   }

   static {
      RequestRecord instance = new RequestRecord();
      DEFAULT_INSTANCE = instance;
      MessageLite.registerDefaultInstance(RequestRecord.class, instance);
   }
}
