/*
 * Serializable pairing of an ElementTree payload with the EventSink taken from a ViewResolver;
 * both fields are final and either may be null. empty is the shared instance with neither, which
 * ViewTags uses when a view has no snapshot tag.
 */
package com.google.android.libraries.navigation.internal.sessions;

import com.google.android.libraries.navigation.internal.origin.Source;
import com.google.android.libraries.navigation.internal.sinks.EventSink;
import com.google.android.libraries.navigation.internal.visualelement2.ElementTree;
import com.google.android.libraries.navigation.internal.visualelement2.VisualElement;
import com.google.android.libraries.navigation.internal.yg.as_2;
import com.google.android.libraries.navigation.internal.logging.Logger;

import java.io.Serializable;

public final class Snapshot implements Serializable {
   public static final Snapshot empty;
   public final ElementTree payload;
   public final EventSink sink;

   static {
      Source source = Source.I_AM_THE_FRAMEWORK;
      // Reading the field makes sure VisualElement is initialized first.
      Logger logger = VisualElement.logger;
      empty = new Snapshot(source, (ElementTree)null, (ViewResolver)null);
   }

   /**
    * The Source is passed to as_2.q and is not stored.
    */
   public Snapshot(Source source, ElementTree payload, ViewResolver resolver) {
      as_2.q(source);
      this.payload = payload;
      EventSink sink = null;
      // With no resolver the sink stays null; otherwise it is whatever resolver.getSink() returns
      // at construction, read once and not refreshed.
      if(resolver != null) {
         EventSink resolverSink = resolver.getSink();
         sink = resolverSink;
      }

      this.sink = sink;
   }
}
