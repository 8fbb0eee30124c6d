/*
 * Declares one method that builds a b_2 from a context, a map configuration, a view event
 * delegate, a mode, a startup delegate, an experiment flag and six ao_2 lookups.
 */
package com.google.android.libraries.navigation.internal.ph;

import android.content.Context;

import com.google.android.libraries.navigation.internal.routeproto2.an_2;
import com.google.android.libraries.navigation.internal.mapui.m_2;
import com.google.android.libraries.navigation.internal.yg.ao_2;

/**
 * Abstracts creation of the {@link b_2}.
 */
public interface ModuleFactory {

  /**
   * experimentLoggerEnabled is a boxed Boolean, so the type allows null to be passed.
   */
  b_2 createComponent(
      Context context,
      m_2 mapConfig,
      com.google.android.libraries.navigation.internal.pm.c_2 viewEventDelegate,
      ao_2 blockingExecutorLookup,
      ao_2 nonBlockingExecutorLookup,
      ao_2 onDemandModuleLoadedCallbackLookup,
      ao_2 cameraPositionListenerLookup,
      Boolean experimentLoggerEnabled,
      com.google.android.libraries.navigation.internal.kj.a_2 mode,
      an_2 startupIntentionsDelegate,
      ao_2 mapLifecycleListenerLookup,
      ao_2 surfaceViewRenderPreferenceLookup);
}
