/*
 * Supplies a pseudonymous id token, which is Absent.ABSENT on every path that returns. Inside the
 * traced block the token is set to Absent, and any Exception from starting or closing the span is
 * caught and also turned into Absent.
 */
package com.google.android.libraries.navigation.internal.clientparameters2;

import android.content.Context;

import com.google.android.libraries.navigation.internal.injection.Provider2;
import com.google.android.libraries.navigation.internal.config.ConfigSource;
import com.google.android.libraries.navigation.internal.tracing.TraceSpan;
import com.google.android.libraries.navigation.internal.tracing.Tracer;
import com.google.android.libraries.navigation.internal.base.Absent;
import spans.TraceCloser;

public final class PseudonymousIdTokenFactory implements Provider2 {
   private final ConfigSource contextProvider;

   public PseudonymousIdTokenFactory(ConfigSource provider) {
      this.contextProvider = provider;
   }

   @Override
   public final Object get() {
      // The Context is resolved outside the try, so a failure here propagates instead of becoming
      // Absent.
      Context context = (Context)this.contextProvider.get();

      Absent token;
      try {
         TraceSpan span = Tracer.startSpan("fetch getPseudonymousIdToken");
         try {
            token = Absent.ABSENT;
         } catch (Throwable e) {
            // If closing the span fails, that failure is attached as suppressed before rethrowing,
            // and the outer catch below then maps it to Absent.
            if (span != null) {
               try {
                  TraceCloser.closeSpan();
               } catch (Throwable suppressed) {
                  e.addSuppressed(suppressed);
               }
            }

            throw e;
         }

         if (span != null) {
            TraceCloser.closeSpan();
         }
      } catch (Exception e) {
         token = Absent.ABSENT;
      }

      return token;
   }
}
