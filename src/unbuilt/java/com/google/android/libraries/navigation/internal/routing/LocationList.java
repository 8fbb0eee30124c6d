/*
 * Defines a protobuf-lite message holding an int count, a private presence word and a repeated int
 * field, items. Its message info checks enum numbers with TripModeVerifier. statusConverter maps
 * ints to ResponseStatus values, substituting UNKNOWN for numbers ResponseStatus does not
 * recognize. dynamicMethod supplies the runtime with message info, instances, a LocationBuilder,
 * DEFAULT_INSTANCE and a parser.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.IntArrayList;
import com.google.android.libraries.navigation.internal.protobuf.Internal;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;
import com.google.android.libraries.navigation.internal.protobuf.RawMessageInfo;
import com.google.android.libraries.navigation.internal.routeproto2.TripModeVerifier;

public final class LocationList extends GeneratedMessageLite implements MessageLiteOrBuilder {
   private int bitField0;
   public int count;
   /**
    * A shared, stateless converter created in the static initializer before DEFAULT_INSTANCE.
    */
   public static final Internal.IntListAdapter.IntConverter statusConverter;
   public Internal.IntList items;
   private static volatile Parser parser;
   public static final LocationList DEFAULT_INSTANCE;

   private LocationList() {
      // Starts as the shared empty int list, so a new message begins with count at zero and items
      // empty.
      this.items = IntArrayList.EMPTY_LIST;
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
            // TripModeVerifier, from routeproto2, is the verifier entry for an enum-valued field.
            Object[] objects = new Object[]{"", "", "", TripModeVerifier.INSTANCE};
            GeneratedMessageLite defaultInstance = DEFAULT_INSTANCE;
            return new RawMessageInfo(defaultInstance, "", objects);
         case 3:
            return new LocationList();
         case 4:
            return new LocationBuilder();
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            // Builds the parser lazily. The lock and the second read ensure a single parser even
            // when threads race.
            Parser result = parser;
            if (result == null) {
               synchronized(LocationList.class) {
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
      // The converter is set up first, so statusConverter is already non-null by the time any
      // LocationList instance exists.
      Internal.IntListAdapter.IntConverter converter = new StatusConverter();
      statusConverter = converter;
      LocationList instance = new LocationList();
      DEFAULT_INSTANCE = instance;
      GeneratedMessageLite.registerDefaultInstance(LocationList.class, instance);
   }
}
