/*
 * Settings2 is a protobuf-lite style message holding a name, data bytes, a label and a priority.
 * dynamicMethod answers the runtime's mode-based requests with a marker byte, message info, fresh
 * instances, a SettingsBuilder, the registered default, or a parser created once under a class
 * lock. Descriptor.DEFAULT uses the default instance, so its name reads as the empty string.
 */
package com.google.android.libraries.navigation.internal.values2;

import com.google.android.libraries.navigation.internal.protobuf.ByteString;
import com.google.android.libraries.navigation.internal.protobuf.DefaultInstanceBasedParser;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;
import com.google.android.libraries.navigation.internal.protobuf.RawMessageInfo;

/**
 * Message with name, data, label and priority fields.
 */
public final class Settings2 extends GeneratedMessageLite implements MessageLiteOrBuilder {
   /**
    * Default settings instance, provided as a constant.
    */
   public static final Settings2 DEFAULT_INSTANCE = new Settings2();

   private static volatile Parser PARSER;
   private int bitField;
   /**
    * The field initializers run for every instance, so name, data and label are never null after
    * construction; priority starts at 0.
    */
   public String name = "";
   public ByteString data = ByteString.EMPTY;
   public String label = "";
   public long priority;

   static {
      GeneratedMessageLite.registerDefaultInstance(Settings2.class, DEFAULT_INSTANCE);
   }

   private Settings2() {
   }

   @Override
   protected final Object dynamicMethod(final int mode, final Object arg0) {
         // Mode minus one picks the case, so mode 6 returns DEFAULT_INSTANCE and mode 2 falls
         // through to null.
         switch (mode - 1) {
            case 0:
               return (byte) 1;
            case 2:
               Object[] objects = {"", "", "", "", ""};
               return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
               return new Settings2();
            case 4:
               return new SettingsBuilder();
            case 5:
               return DEFAULT_INSTANCE;
            case 6:
               // The volatile field is read first without locking, and the parser is built only
               // when that read finds null both outside and inside the lock.
               Parser parser = Settings2.PARSER;
               if (parser == null) {
                  synchronized (Settings2.class) {
                     parser = Settings2.PARSER;
                     if (parser == null) {
                        parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        Settings2.PARSER = parser;
                     }
                  }
               }
               return parser;
            default:
               return null;
         }
   }
}
