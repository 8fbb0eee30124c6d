/*
 * Defines a protobuf-lite message holding one repeated entries field of TrackingRecord messages.
 * The protobuf runtime drives it through dynamicMethod, asking for message info, fresh instances,
 * an ExtrasBuilder, the shared default instance and a lazily created parser. The static
 * initializer sets DEFAULT_INSTANCE, which the message info, the parser and the default-instance
 * case all hand out.
 */
package com.google.android.libraries.navigation.internal.navconfig;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.Internal;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;
import com.google.android.libraries.navigation.internal.protobuf.ProtobufArrayList;
import com.google.android.libraries.navigation.internal.protobuf.RawMessageInfo;

public final class TrackingBatch extends GeneratedMessageLite implements MessageLiteOrBuilder {
   private static volatile Parser parser;
   public static final TrackingBatch DEFAULT_INSTANCE;
   public Internal.ProtobufList entries;

   private TrackingBatch() {
      // Starts as the shared empty list, so a new message has zero entries without allocating a
      // list of its own.
      this.entries = ProtobufArrayList.EMPTY_LIST;
   }

   // Dispatches the protobuf runtime's per-message operations.
   @Override
   protected final Object dynamicMethod(int method, Object arg) {
      switch (method - 1) {
         case 0:
            return (byte)1;
         case 1:
         default:
            return null;
         case 2:
            // TrackingRecord.class tells the runtime the element type of the entries list.
            Object[] objects = new Object[]{"", TrackingRecord.class};
            GeneratedMessageLite defaultInstance = DEFAULT_INSTANCE;
            return new RawMessageInfo(defaultInstance, "", objects);
         case 3:
            return new TrackingBatch();
         case 4:
            return new ExtrasBuilder();
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            Parser result = parser;
            // This is double-checked locking. The volatile read skips the lock once a parser
            // exists, and the second read under the lock stops two racing threads from each
            // creating one.
            if (result == null) {
               synchronized(TrackingBatch.class) {
                  result = parser;
                  if (result == null) {
                     result = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                     parser = result;
                  }
               }
            }

            return result;
      }
   }

   static {
      TrackingBatch instance = new TrackingBatch();
      DEFAULT_INSTANCE = instance;
      GeneratedMessageLite.registerDefaultInstance(TrackingBatch.class, instance);
   }
}
