/*
 * Contract for a ConfigListener that accepts timed events, element requests, registrations,
 * dispatched element events and errors, and turns a Snapshot plus a VisualElement into a
 * FrameworkKey. register and registerWithCount tie a VisualElement to a Source, and countFor
 * answers per Source. reset and release take no arguments, and the interface itself fixes no call
 * order between any of these methods.
 */
package com.google.android.libraries.navigation.internal.sessions;

import com.google.android.libraries.navigation.internal.appevents.TimedEvent;
import com.google.android.libraries.navigation.internal.config.ConfigListener;
import com.google.android.libraries.navigation.internal.origin.Source;
import com.google.android.libraries.navigation.internal.sinks.EventSink;
import com.google.android.libraries.navigation.internal.routing.RouteUpdate;
import com.google.android.libraries.navigation.internal.visualelement2.ElementEvent;
import com.google.android.libraries.navigation.internal.visualelement2.ElementInfo;
import com.google.android.libraries.navigation.internal.visualelement2.ElementLog;
import com.google.android.libraries.navigation.internal.visualelement2.ElementRequest;
import com.google.android.libraries.navigation.internal.visualelement2.VisualElement;

public interface EventDispatcher extends ConfigListener {
   @Deprecated
   String getLegacyName();

   EventSink wrapEvent(TimedEvent event);

   EventSink wrapRequest(ElementRequest request);

   void register(Source source, VisualElement element);

   int countFor(Source source);

   void registerWithCount(Source source, VisualElement element, int count);

   void dispatch(ElementEvent event);

   void reset();

   void recordEvent(RouteUpdate update, String name);

   @Deprecated
   void logLegacy(ElementLog log);

   /**
    * ViewTags.getLegacyResult calls this with the view's tagged Snapshot or Snapshot.empty, so
    * from there the snapshot argument is never null.
    */
   FrameworkKey resolve(Snapshot snapshot, VisualElement element);

   FrameworkKey resolveWith(Snapshot snapshot, ElementInfo info, VisualElement element);

   void reportError(Throwable error);

   void release();
}
