/*
 * Defines an extendable message type with header and request fields, driven by the message runtime
 * through dynamicMethod for new instances, builders, a field description, the shared default and a
 * parser made on first use. The constructor touches the empty primitive-list and bytes defaults,
 * and the static block creates and registers DEFAULT_INSTANCE, which both the builder and the
 * parser start from.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.proto.Bytes;
import com.google.android.libraries.navigation.internal.proto.DefaultInstanceParser;
import com.google.android.libraries.navigation.internal.proto.ExtendableMessage;
import com.google.android.libraries.navigation.internal.proto.ExtendableMessageOrBuilder;
import com.google.android.libraries.navigation.internal.proto.MessageInfo;
import com.google.android.libraries.navigation.internal.proto.MessageLite;
import com.google.android.libraries.navigation.internal.proto.PrimitiveList;
import com.google.android.libraries.navigation.internal.proto.ProtoType;
import com.google.android.libraries.navigation.internal.act.RequestMessage;

public final class StreamRecord extends ExtendableMessage<StreamRecord, StreamRecordBuilder> implements ExtendableMessageOrBuilder {
   public static final StreamRecord DEFAULT_INSTANCE;
   private static volatile ProtoType<StreamRecord> PARSER;
   private int bitField0_;
   private HeaderMessage header_;
   private RequestMessage request_;
   private byte memoizedIsInitialized;

   private StreamRecord() {
      super();
      // 2 is never written by the default branch, so operation 1 returns 2 until that branch has
      // stored 0 or 1.
      this.memoizedIsInitialized = 2;
      // Reads the shared empty defaults, which loads their classes.
      PrimitiveList emptyPrimitives = PrimitiveList.EMPTY;
      Bytes emptyBytes = Bytes.EMPTY;
   }

   // Answers the message runtime's requests by operation number.
   @Override
   protected final Object dynamicMethod(int method, Object arg) {
      byte result;
      // Cases are the operation number less one: method 5 reaches case 4 and returns a new
      // extendable StreamRecordBuilder, and method 2 or 8 falls to default.
      switch (method - 1) {
         case 0:
            result = this.memoizedIsInitialized;
            break;
         case 2:
            Object[] objects = new Object[]{"", "", ""};
            return new MessageInfo<>(DEFAULT_INSTANCE, "", objects);
         case 3:
            return new StreamRecord();
         case 4:
            return new StreamRecordBuilder();
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            ProtoType parser;
            created: {
               parser = PARSER;
               if (parser == null) {
                  synchronized(StreamRecord.class) {
                     parser = PARSER;
                     // Checked again under the class lock so two threads that both read null still
                     // create one parser; the volatile field makes it visible fully built to
                     // lock-free readers.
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
            // Null arg stores 0, any other arg stores 1; the call returns null, and operation 1
            // returns the stored byte from then on.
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
      // This constructor call runs while DEFAULT_INSTANCE is still null, so the constructor must
      // not read it.
      StreamRecord instance = new StreamRecord();
      DEFAULT_INSTANCE = instance;
      MessageLite.registerDefaultInstance(StreamRecord.class, instance);
   }
}
