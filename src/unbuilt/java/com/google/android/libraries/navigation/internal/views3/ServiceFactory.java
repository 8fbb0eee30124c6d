/*
 * f_2 implementation holding four a_2 providers. Each a() call queries them in the order context,
 * service, registry, settings, then returns a fresh LoggingStub. A cast that does not match throws
 * ClassCastException before the stub is built.
 */
package com.google.android.libraries.navigation.internal.views3;

import android.content.Context;

import com.google.android.libraries.navigation.internal.afp.a_2;
import com.google.android.libraries.navigation.internal.aes.f_2;
import com.google.android.libraries.navigation.internal.scheduler.MethodRefTaskCombiner;
import com.google.android.libraries.navigation.internal.scheduler.StateProvider;
import com.google.android.libraries.navigation.internal.startup.StartupStep;

public final class ServiceFactory implements f_2 {
   private final a_2 contextProvider;
   private final a_2 serviceProvider;
   private final a_2 registryProvider;
   private final a_2 settingsProvider;

   public ServiceFactory(a_2 contextProvider, a_2 serviceProvider, a_2 registryProvider, a_2 settingsProvider) {
      this.contextProvider = contextProvider;
      this.serviceProvider = serviceProvider;
      this.registryProvider = registryProvider;
      this.settingsProvider = settingsProvider;
   }

   /**
    * The service and registry provider objects themselves, not their results, are cast to
    * MethodRefTaskCombiner and StateProvider before their a() runs.
    */
   @Override
   public final Object a() {
      // The dependencies are resolved, but the stub keeps none of them.
      Context context = (Context)this.contextProvider.a();
      ((MethodRefTaskCombiner)this.serviceProvider).a();
      ((StateProvider)this.registryProvider).a();
      StartupStep step = (StartupStep)this.settingsProvider.a();
      return new LoggingStub();
   }
}
