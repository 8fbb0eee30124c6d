/*
 * Defines a protobuf-lite message of five display toggles, a nested CameraConfig and two private
 * zoom bounds. Every boolean starts false, the ints start at zero and cameraSettings starts null.
 * dynamicMethod lets the runtime obtain its message info, a new instance, a CameraBuilder,
 * DEFAULT_INSTANCE and a shared parser. CameraBuilder seeds itself from DEFAULT_INSTANCE, so
 * creating a builder triggers this class's static initializer.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;
import com.google.android.libraries.navigation.internal.protobuf.ProtobufArrayList;
import com.google.android.libraries.navigation.internal.protobuf.RawMessageInfo;

public final class CameraSettings extends GeneratedMessageLite implements MessageLiteOrBuilder {
   public boolean showOverlay;
   private static volatile Parser parser;
   public boolean showLabels;
   public boolean showIcons;
   public boolean showRoute;
   public boolean showTrafficLayer;
   /**
    * Stays null until it is set, so a message without a camera config reads as null here rather
    * than as CameraConfig.DEFAULT_INSTANCE.
    */
   public CameraConfig cameraSettings;
   public static final CameraSettings DEFAULT_INSTANCE;
   private int zoomMin;
   private int zoomMax;

   private CameraSettings() {
      ProtobufArrayList emptyList = ProtobufArrayList.EMPTY_LIST;
   }

   // Dispatches the protobuf runtime's per-message operations.
   @Override
   protected final Object dynamicMethod(int method, Object arg) {
      switch (method - 1) {
         case 0:
            // Fixed at 1, so the message reports itself initialized without checking any field.
            return (byte)1;
         case 1:
         default:
            return null;
         case 2:
            Object[] objects = new Object[]{"", "", "", "", "", "", "", ""};
            GeneratedMessageLite defaultInstance = DEFAULT_INSTANCE;
            return new RawMessageInfo(defaultInstance, "", objects);
         case 3:
            return new CameraSettings();
         case 4:
            return new CameraBuilder();
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            Parser result = parser;
            // Only the first caller to find no parser builds one, and it does so under the class
            // lock.
            if (result == null) {
               synchronized(CameraSettings.class) {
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
      CameraSettings instance = new CameraSettings();
      DEFAULT_INSTANCE = instance;
      // Registered so the runtime can find the default by class when parsing a nested
      // CameraSettings.
      GeneratedMessageLite.registerDefaultInstance(CameraSettings.class, instance);
   }
}
