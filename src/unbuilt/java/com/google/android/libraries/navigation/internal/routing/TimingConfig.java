/*
 * Defines a protobuf-lite message of display toggles for ferries, highways, speed limits, traffic
 * and tolls. It also holds flags, result limits, a radius, an enabled switch and a timeout. Only
 * timeout has a non-zero default, 500; every other field keeps Java's zero or false. dynamicMethod
 * gives the runtime message info, new instances, a PolylineBuilder, DEFAULT_INSTANCE and a lazily
 * built parser.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;
import com.google.android.libraries.navigation.internal.protobuf.RawMessageInfo;

public final class TimingConfig extends GeneratedMessageLite implements MessageLiteOrBuilder {
   public int flags;
   public int minimumResults;
   public boolean showFerry;
   public boolean showHighway;
   public boolean showSpeedLimit;
   public boolean showTraffic;
   public boolean showToll;
   public int timeout;
   private static volatile Parser parser;
   private int radius;
   public static final TimingConfig DEFAULT_INSTANCE;
   private boolean enabled;
   public int maxResults;

   private TimingConfig() {
      // DEFAULT_INSTANCE and new instances both come from this constructor, so every builder and
      // parsed message starts with a timeout of 500 unless the value is overwritten.
      this.timeout = 500;
   }

   // Dispatches the protobuf runtime's per-message operations.
   @Override
   protected final Object dynamicMethod(int method, Object arg) {
      switch (method - 1) {
         case 0:
            // Always 1, so the runtime treats every TimingConfig as initialized.
            return (byte)1;
         case 1:
         default:
            return null;
         case 2:
            Object[] objects = new Object[]{"", "", "", "", "", "", "", "", "", ""};
            GeneratedMessageLite defaultInstance = DEFAULT_INSTANCE;
            return new RawMessageInfo(defaultInstance, "", objects);
         case 3:
            return new TimingConfig();
         case 4:
            return new PolylineBuilder();
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            Parser result = parser;
            // Only a thread that still sees null after taking the class lock creates the parser.
            if (result == null) {
               synchronized(TimingConfig.class) {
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
      TimingConfig instance = new TimingConfig();
      DEFAULT_INSTANCE = instance;
      GeneratedMessageLite.registerDefaultInstance(TimingConfig.class, instance);
   }
}
