/*
 * Defines a message type with manifest and token fields that the message runtime drives through
 * dynamicMethod, asking it for new instances, builders, a field description, the shared default
 * and a parser made on first use. The static block creates and registers DEFAULT_INSTANCE, which
 * the builder and the parser both start from.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.routing.CacheManifest;
import com.google.android.libraries.navigation.internal.proto.Database;
import com.google.android.libraries.navigation.internal.proto.DefaultInstanceParser;
import com.google.android.libraries.navigation.internal.proto.MessageInfo;
import com.google.android.libraries.navigation.internal.proto.MessageLite;
import com.google.android.libraries.navigation.internal.proto.ProtoType;
import com.google.android.libraries.navigation.internal.proto.ProtobufList;

public final class CacheEntry extends MessageLite<CacheEntry, CacheEntryBuilder> implements Database {
   public static final CacheEntry DEFAULT_INSTANCE;
   private static volatile ProtoType<CacheEntry> PARSER;
   private int bitField0_;
   private CacheManifest manifest_;
   private TokenMessage token_;
   private byte memoizedIsInitialized;

   private CacheEntry() {
      super();
      // Starts at 2, a value the default branch never stores, so operation 1 returns 2 until that
      // branch has run.
      this.memoizedIsInitialized = 2;
      // Reads the shared empty default, which loads its class.
      ProtobufList emptyList = ProtobufList.EMPTY;
   }

   // Answers the message runtime's requests by operation number.
   @Override
   protected final Object dynamicMethod(int method, Object arg) {
      byte result;
      // Operation numbers are shifted down by one: method 1 reaches case 0, method 7 reaches case
      // 6, and a number with no case, such as 2, falls to default.
      switch (method - 1) {
         case 0:
            result = this.memoizedIsInitialized;
            break;
         case 2:
            Object[] objects = new Object[]{"", "", ""};
            return new MessageInfo<>(DEFAULT_INSTANCE, "", objects);
         case 3:
            return new CacheEntry();
         case 4:
            return new CacheEntryBuilder();
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            ProtoType parser;
            created: {
               parser = PARSER;
               if (parser == null) {
                  synchronized(CacheEntry.class) {
                     parser = PARSER;
                     // Read once without the lock, then checked again under the class lock, so
                     // racing threads create only one parser and the volatile field lets all of
                     // them see it fully built.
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
            // A null arg stores 0 and any other arg stores 1; the call returns null, and operation
            // 1 reports the stored byte afterwards.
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
      CacheEntry instance = new CacheEntry();
      DEFAULT_INSTANCE = instance;
      MessageLite.registerDefaultInstance(CacheEntry.class, instance);
   }
}
