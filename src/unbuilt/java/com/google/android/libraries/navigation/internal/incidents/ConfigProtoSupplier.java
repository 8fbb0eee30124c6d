/*
 * Builds a minimal route guidance message and hands it to the renderer factory from the provider.
 * The message holds one route config, and that config holds one step list with a zero duration and
 * an empty label.
 */
package com.google.android.libraries.navigation.internal.incidents;

import com.google.android.libraries.navigation.internal.inject.ContextProvider;
import com.google.android.libraries.navigation.internal.messages5.ConfigBuilder;
import com.google.android.libraries.navigation.internal.messages5.RouteConfig;
import com.google.android.libraries.navigation.internal.messages5.RouteConfigBuilder;
import com.google.android.libraries.navigation.internal.messages5.RouteGuidance;
import com.google.android.libraries.navigation.internal.messages5.StepList;
import com.google.android.libraries.navigation.internal.messages5.StepListBuilder;
import com.google.android.libraries.navigation.internal.nz.RendererFactory;
import com.google.android.libraries.navigation.internal.suppliers.Supplier2;

final class ConfigProtoSupplier implements Supplier2 {
   final ContextProvider provider;

   public ConfigProtoSupplier(ContextProvider provider) {
      this.provider = provider;
   }

   @Override
   public final Object get() {
      RendererFactory factory = (RendererFactory)this.provider.get();
      ConfigBuilder guidanceBuilder = (ConfigBuilder)RouteGuidance.DEFAULT_INSTANCE.createBuilder();
      RouteConfigBuilder configBuilder = (RouteConfigBuilder)RouteConfig.DEFAULT_INSTANCE.createBuilder();
      // Each field write is preceded by this check, so the builder owns a mutable copy before any
      // field changes.
      if (!configBuilder.instance.isMutable()) {
         configBuilder.copyOnWrite();
      }

      RouteConfig routeConfig = (RouteConfig)configBuilder.instance;
      // Each field assignment is paired with setting a bit in flags: 1 with mode, 4 with duration,
      // 32 with label and 2 with steps.
      routeConfig.flags |= 1;
      routeConfig.mode = 0;
      StepListBuilder stepsBuilder = (StepListBuilder)StepList.DEFAULT_INSTANCE.createBuilder();
      if (!stepsBuilder.instance.isMutable()) {
         stepsBuilder.copyOnWrite();
      }

      StepList stepList = (StepList)stepsBuilder.instance;
      stepList.flags |= 4;
      stepList.duration = 0;
      // Repeated after the first step-list write because every write is guarded separately.
      if (!stepsBuilder.instance.isMutable()) {
         stepsBuilder.copyOnWrite();
      }

      stepList = (StepList)stepsBuilder.instance;
      stepList.flags |= 32;
      stepList.label = "";
      if (!configBuilder.instance.isMutable()) {
         configBuilder.copyOnWrite();
      }

      routeConfig = (RouteConfig)configBuilder.instance;
      StepList builtSteps = (StepList)stepsBuilder.build();
      // getClass() throws NullPointerException if build returned null, before the reference is
      // stored.
      builtSteps.getClass();
      routeConfig.steps = builtSteps;
      routeConfig.flags |= 2;
      // The route config builder is passed, not a built message; the guidance itself is built only
      // after the steps are attached.
      guidanceBuilder.addRouteConfig(configBuilder);
      return factory.createFromGuidance((RouteGuidance)guidanceBuilder.build());
   }
}
