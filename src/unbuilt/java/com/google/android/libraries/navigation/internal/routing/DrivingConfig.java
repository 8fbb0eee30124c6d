/*
 * Defines a large protobuf-lite message of strings, flags, counters, a nested DrivingOptions, a
 * BetaProvider, an int list and a message list, with presence tracked in bitField0. Four static
 * setters each set one bit in bitField0 together with the matching field, changing the passed
 * config in place. dynamicMethod gives the runtime message info wired to ActiveStateVerifier,
 * KindVerifier and the two value providers. It also supplies new instances, a ConfigPolicyBuilder,
 * DEFAULT_INSTANCE and a lazily built parser.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.IntArrayList;
import com.google.android.libraries.navigation.internal.protobuf.Internal;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;
import com.google.android.libraries.navigation.internal.protobuf.ProtobufArrayList;
import com.google.android.libraries.navigation.internal.protobuf.RawMessageInfo;
import com.google.android.libraries.navigation.internal.provider.BetaProvider;

public final class DrivingConfig extends GeneratedMessageLite implements MessageLiteOrBuilder {
   public boolean iconUrl;
   public long endpoint;
   public boolean preferred;
   public int legend;
   public BetaProvider betaProvider;
   public boolean internal;
   public int mode;
   public boolean visible;
   public int priority;
   public int revision;
   public int category;
   public int source;
   public boolean verified;
   public DrivingOptions options;
   public boolean restricted;
   public int interval;
   private static volatile Parser parser;
   public static final DrivingConfig DEFAULT_INSTANCE;
   public String address;
   public String locale;
   public String country;
   public long timestamp;
   public String language;
   public String label;
   public boolean available;
   /**
    * Holds the presence bits. Each static setter ORs in one bit, and no code here clears them.
    */
   public int bitField0;
   public Internal.IntList codes;
   public int notes;
   public String title;
   public String region;
   public String description;
   private boolean locked;
   private boolean shared;
   private String sourceName;
   public String summary;
   public String caption;
   public String subtitle;
   public Internal.ProtobufList routes;

   private DrivingConfig() {
      Internal.IntList emptyIntList = IntArrayList.EMPTY_LIST;
      Internal.ProtobufList emptyList = ProtobufArrayList.EMPTY_LIST;
      this.title = "";
      this.subtitle = "";
      this.description = "";
      this.region = "";
      this.label = "";
      this.sourceName = "";
      this.summary = "";
      // notes starts at 1, and iconUrl and available start true. The other numeric and boolean
      // fields keep Java's zero and false.
      this.notes = 1;
      this.codes = IntArrayList.EMPTY_LIST;
      this.caption = "";
      this.iconUrl = true;
      this.available = true;
      this.address = "";
      this.locale = "";
      this.country = "";
      this.language = "";
      this.routes = ProtobufArrayList.EMPTY_LIST;
   }

   /**
    * config must be non-null; it is changed directly, with no copy made.
    */
   public static void setLocked(DrivingConfig config) {
      // 256 is bit 8. ORing keeps any bits already set by the other setters, so the setters can be
      // called in any order.
      config.bitField0 |= 256;
      config.locked = true;
   }

   public static void setInternal(DrivingConfig config) {
      int bits = config.bitField0 | 2048;
      config.bitField0 = bits;
      config.internal = true;
   }

   public static void setSystemSource(DrivingConfig config) {
      int bits = config.bitField0 | 65536;
      config.bitField0 = bits;
      config.sourceName = "SYSTEM";
   }

   public static void setNotShared(DrivingConfig config) {
      // 134217728 is bit 27. The bit is set even though the stored value is false, so presence
      // does not depend on the value written.
      int bits = config.bitField0 | 134217728;
      config.bitField0 = bits;
      config.shared = false;
   }

   // Dispatches the protobuf runtime's per-message operations.
   @Override
   protected final Object dynamicMethod(int method, Object arg) {
      byte isInitialized = 1;
      switch (method - 1) {
         case 0:
            // Case 0 returns the constant 1, so every DrivingConfig reports as initialized.
            return isInitialized;
         case 1:
         default:
            return null;
         case 2:
            // Non-string entries sit among the field entries. ActiveStateVerifier and KindVerifier
            // check enum numbers, while DefaultValueProvider and ConfigValueProvider are passed to
            // the runtime in the same array.
            Object[] objects = new Object[]{
               "", "", "", "", "", "", "", "", "", "", "", "", "", "", ActiveStateVerifier.INSTANCE, "", "", "",
               "", "", "", "", "", "", "", "", "", "", DefaultValueProvider.INSTANCE, "", ConfigValueProvider.INSTANCE, "", "", "", "", KindVerifier.INSTANCE,
               "", "", ""
            };
            GeneratedMessageLite defaultInstance = DEFAULT_INSTANCE;
            return new RawMessageInfo(defaultInstance, "", objects);
         case 3:
            return new DrivingConfig();
         case 4:
            return new ConfigPolicyBuilder();
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            // Double-checked creation of the shared parser, using volatile publication plus a
            // re-read under the class lock.
            Parser result = parser;
            if (result == null) {
               synchronized(DrivingConfig.class) {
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
      DrivingConfig instance = new DrivingConfig();
      DEFAULT_INSTANCE = instance;
      GeneratedMessageLite.registerDefaultInstance(DrivingConfig.class, instance);
   }
}
