/*
 * Defines a protobuf-lite message with a label string, two long times and two int page values. The
 * label starts empty and the numbers start at zero. dynamicMethod answers the runtime's requests,
 * returning a CacheBuilder as its builder and a parser built once from DEFAULT_INSTANCE.
 */
package com.google.android.libraries.navigation.internal.navconfig;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;
import com.google.android.libraries.navigation.internal.protobuf.RawMessageInfo;

public final class TrackingRecord extends GeneratedMessageLite implements MessageLiteOrBuilder {
   public int pageCount;
   public int pageSize;
   private static volatile Parser parser;
   public static final TrackingRecord DEFAULT_INSTANCE;
   public String label;
   public long startTime;
   public long endTime;

   private TrackingRecord() {
      this.label = "";
   }

   // Dispatches the protobuf runtime's per-message operations.
   @Override
   protected final Object dynamicMethod(int method, Object arg) {
      switch (method - 1) {
         case 0:
            // Returning 1 regardless of content means the message always reports as initialized.
            return (byte)1;
         case 1:
         default:
            return null;
         case 2:
            Object[] objects = new Object[]{"", "", "", "", ""};
            GeneratedMessageLite defaultInstance = DEFAULT_INSTANCE;
            return new RawMessageInfo(defaultInstance, "", objects);
         case 3:
            return new TrackingRecord();
         case 4:
            return new CacheBuilder();
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            // Reads the volatile field once outside the lock. A parser is built and published only
            // when the field is still null after a second read inside the lock.
            Parser result = parser;
            if (result == null) {
               synchronized(TrackingRecord.class) {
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
      TrackingRecord instance = new TrackingRecord();
      DEFAULT_INSTANCE = instance;
      // Registration lets the runtime look up the default by class, for example when parsing a
      // TrackingRecord nested in a TrackingBatch.
      GeneratedMessageLite.registerDefaultInstance(TrackingRecord.class, instance);
   }
}
