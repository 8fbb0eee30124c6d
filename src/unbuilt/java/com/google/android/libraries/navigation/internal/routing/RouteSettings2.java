/*
 * Message type with route details, metadata, scalar fields, three cb_2 lists, nested messages and
 * an extension field; it extends bg_2 yet passes its default to bk_2.E. Operations run through the
 * id switch in a, with a cached initialization byte, a class-initialized DEFAULT_INSTANCE and one
 * lazily built be_2 parser.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.act.RequestMessage;
import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bg_2;
import com.google.android.libraries.navigation.internal.ado.bh_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.cb_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.adv.Route;
import com.google.android.libraries.navigation.internal.afq.ExtensionMessage;
import com.google.android.libraries.navigation.internal.proto2.BoundsMessage;
import com.google.android.libraries.navigation.internal.proto2.Trip;

public final class RouteSettings2 extends bg_2 implements bh_2 {
   public static final RouteSettings2 DEFAULT_INSTANCE;
   private static volatile di_2 PARSER;
   public RouteDetails details;
   private Metadata metadata;
   public long longValue;
   public cb_2 list;
   public RequestMessage location;
   public int intValue;
   private byte isInitialized = 2;
   public cb_2 items;
   public EntryInfo target;
   public Trip targetInfo;
   public cb_2 options;
   public String name;
   private ExtensionMessage extension;
   public boolean enabled;
   public BoundsMessage sourceInfo;

   /**
    * The three cb_2 fields share the single dl_2.a object and name starts as a non-null String, so
    * a new instance, DEFAULT_INSTANCE included, has no null list or name field.
    */
   private RouteSettings2() {
      dl_2 emptyList = dl_2.a;
      this.list = emptyList;
      this.name = "";
      this.items = emptyList;
      this.options = emptyList;
   }

   // Message runtime operations, selected by method id.
   @Override
   protected final Object a(int method, Object argument) {
      switch(method - 1) {
      case 0:
         return this.isInitialized;
      case 1:
      default:
         // A null argument stores 0 and anything else stores 1; id 1 then returns that byte
         // instead of the starting 2.
         this.isInitialized = (byte)(argument == null ? 0 : 1);
         return null;
      case 2:
         // Seventeen entries in fixed order, with the Route, GuidanceOptions and NavConfig class
         // objects at positions 3, 13 and 16; the array goes to dm_2 exactly as listed.
         Object[] objects = new Object[]{"", "", Route.class, "", "", "", "", "", "", "", "", "", GuidanceOptions.class, "", "", NavConfig.class, ""};
         RouteSettings2 defaultInstance = DEFAULT_INSTANCE;
         return new dm_2(defaultInstance, "", objects);
      case 3:
         return new RouteSettings2();
      case 4:
         return new RouteSettingsBuilder2();
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         di_2 parser = PARSER;
         if (parser == null) {
            // Locking on the class object, then rechecking, ensures at most one parser is stored
            // even when threads race on first use.
            synchronized(RouteSettings2.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new be_2(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }
         return parser;
      }
   }

   static {
      RouteSettings2 instance = new RouteSettings2();
      DEFAULT_INSTANCE = instance;
      bk_2.E(RouteSettings2.class, instance);
   }
}
