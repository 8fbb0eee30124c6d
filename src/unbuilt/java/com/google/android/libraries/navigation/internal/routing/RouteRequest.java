/*
 * Defines a protobuf-lite message for a request. It carries name, region, locale and token
 * strings, a deadline, flags, a RouteList origin, a Timing destination and a repeated stops list.
 * Its message info names RouteConfig.class as the element type of a message list. Unlike the other
 * messages here, it memoizes its initialized state: the runtime reads memoizedIsInitialized
 * through case 0 and writes it through case 1. dynamicMethod also supplies message info, new
 * instances, a RouteRequestBuilder, DEFAULT_INSTANCE and a parser.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.config.RouteConfig;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.Internal;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;
import com.google.android.libraries.navigation.internal.protobuf.ProtobufArrayList;
import com.google.android.libraries.navigation.internal.protobuf.RawMessageInfo;
import com.google.android.libraries.navigation.internal.timing.Timing;
import com.google.android.libraries.navigation.internal.proto2.RouteList;

public final class RouteRequest extends GeneratedMessageLite implements MessageLiteOrBuilder {
   /**
    * Starts at 2, a value case 1 never stores, so it differs from both stored results, 0 and 1,
    * until the runtime records one.
    */
   private byte memoizedIsInitialized = 2;
   public int flags;
   private static volatile Parser parser;
   public static final RouteRequest DEFAULT_INSTANCE;
   public long deadline;
   public String region;
   public String locale;
   public String token;
   /**
    * origin and destination start null; the constructor sets only the strings and stops.
    */
   public RouteList origin;
   public Timing destination;
   public String name;
   public Internal.ProtobufList stops;

   private RouteRequest() {
      this.name = "";
      this.region = "";
      this.locale = "";
      this.token = "";
      this.stops = ProtobufArrayList.EMPTY_LIST;
   }

   // Dispatches the protobuf runtime's per-message operations.
   @Override
   protected final Object dynamicMethod(int method, Object arg) {
      switch (method - 1) {
         case 0:
            // Returns the memo as it is, including the starting 2 before anything has been stored.
            return this.memoizedIsInitialized;
         case 1:
         default:
            // Any method number outside cases 0 and 2 to 6 lands here too. A non-null arg stores 1
            // and a null arg stores 0.
            this.memoizedIsInitialized = (byte)(arg != null ? 1 : 0);
            return null;
         case 2:
            Object[] objects = new Object[]{"", "", "", "", "", RouteConfig.class, "", "", "", ""};
            GeneratedMessageLite defaultInstance = DEFAULT_INSTANCE;
            return new RawMessageInfo(defaultInstance, "", objects);
         case 3:
            return new RouteRequest();
         case 4:
            return new RouteRequestBuilder();
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            // A lazily created parser shared by all callers, built once under the class lock.
            Parser result = parser;
            if (result == null) {
               synchronized(RouteRequest.class) {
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
      RouteRequest instance = new RouteRequest();
      DEFAULT_INSTANCE = instance;
      GeneratedMessageLite.registerDefaultInstance(RouteRequest.class, instance);
   }
}
