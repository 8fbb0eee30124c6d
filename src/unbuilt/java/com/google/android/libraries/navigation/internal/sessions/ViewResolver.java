/*
 * Resolves a VisualElement or a View to a Snapshot and exposes a Renderer and the EventSink that
 * Snapshot's constructor copies.
 */
package com.google.android.libraries.navigation.internal.sessions;

import android.view.View;

import com.google.android.libraries.navigation.internal.render.Renderer;
import com.google.android.libraries.navigation.internal.sinks.EventSink;
import com.google.android.libraries.navigation.internal.visualelement2.VisualElement;

public interface ViewResolver {
   Snapshot forItem(VisualElement element);

   Snapshot forView(View view);

   void flush();

   Renderer getRenderer();

   EventSink getSink();
}
