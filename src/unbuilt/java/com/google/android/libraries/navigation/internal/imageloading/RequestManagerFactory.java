/*
 * Provider that builds a Glide RequestManager for the Context from its ConfigSource and applies
 * default load options with a TIMEOUT entry of 7500. The build runs inside a tracing span, and the
 * span's section is ended on both the success path and the failure path.
 */
package com.google.android.libraries.navigation.internal.imageloading;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.libraries.navigation.internal.inject.Checks;
import com.google.android.libraries.navigation.internal.inject.Provider2;
import com.google.android.libraries.navigation.internal.providers.ConfigSource;
import com.google.android.libraries.navigation.internal.tracing.TraceSpan;
import com.google.android.libraries.navigation.internal.tracing.Tracer;

import imageconfig.ImageSetEntryBuilder;
import requestconfig.LoadOptions;
import traceutil.TraceCloser;

public final class RequestManagerFactory implements Provider2 {

    private final ConfigSource contextSupplier;

    public RequestManagerFactory(ConfigSource contextSupplier) {
        this.contextSupplier = contextSupplier;
    }


    @Override
    public final Object get() {
        // The source must yield an Android Context, or the cast throws ClassCastException before
        // any tracing starts.
        Context context = (Context) contextSupplier.get();

        // Tracer.begin may return null. In that case no section is ended on either path below.
        TraceSpan span = Tracer.begin("RequestManagerFactory.getRequestManager");
        RequestManager requestManager = null;
        try {
            requestManager = Glide.with(context)
                                                           .A(new LoadOptions().set(ImageSetEntryBuilder.TIMEOUT, 7500));
        } catch (Throwable e) {
            // On failure the section is still ended before rethrowing. An error from endSection is
            // attached as suppressed, so the original throwable is what propagates.
            if (span != null) {
                try {
                    TraceCloser.endSection();
                } catch (Throwable suppressed) {
                    e.addSuppressed(suppressed);
                }
            }
            throw e;
        }
        if (span != null) {
            TraceCloser.endSection();
        }
        // The manager Glide returned is checked for null before it is handed out as the provided
        // value.
        Checks.checkNotNull(requestManager);
        return requestManager;
    }
}
