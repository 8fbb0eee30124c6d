/*
 * Defines a protobuf-lite message with a public int width and a private int height, both zero by
 * default. Its message info lists CameraModeVerifier, so parsed enum numbers are checked through
 * CameraModeChecker. The runtime calls dynamicMethod for info, new instances, a
 * CameraConfigBuilder, the default and a parser. CameraSettings holds one of these in its
 * cameraSettings field.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;
import com.google.android.libraries.navigation.internal.protobuf.RawMessageInfo;

public final class CameraConfig extends GeneratedMessageLite implements MessageLiteOrBuilder {
   private static volatile Parser parser;
   public static final CameraConfig DEFAULT_INSTANCE;
   public int width;
   private int height;

   private CameraConfig() {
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
            // The verifier entry is what ties one field to CameraModeVerifier.isInRange.
            Object[] objects = new Object[]{"", "", CameraModeVerifier.INSTANCE};
            RawMessageInfo messageInfo = new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            return messageInfo;
         case 3:
            return new CameraConfig();
         case 4:
            return new CameraConfigBuilder();
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            // Lazily builds the parser at most once, even under concurrent calls. The volatile
            // field makes the fully built parser visible to threads that skip the lock.
            Parser result = parser;
            if (result == null) {
               synchronized(CameraConfig.class) {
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
      CameraConfig instance = new CameraConfig();
      DEFAULT_INSTANCE = instance;
      GeneratedMessageLite.registerDefaultInstance(CameraConfig.class, instance);
   }
}
