/*
 * Groups a network factory, a lookup and hooks with two per-request signals: a started flag and a
 * networkStackReady value that NetworkStackReadyRunnable completes.
 */
package com.google.android.libraries.navigation.internal.cookies;

import com.google.android.libraries.navigation.internal.base.Lookup;
import com.google.android.libraries.navigation.internal.concurrent.SettableValue;
import com.google.android.libraries.navigation.internal.hooks.Hooks;
import com.google.android.libraries.navigation.internal.network.NetworkFactory;

import java.util.concurrent.atomic.AtomicBoolean;

public final class RequestContext {
    public final AtomicBoolean started = new AtomicBoolean(false);
    public final NetworkFactory networkFactory;
    public final Lookup lookup;
    public final Hooks hooks;
    public final SettableValue networkStackReady;

    public RequestContext(NetworkFactory networkFactory, Lookup lookup, Hooks hooks) {
        this.networkFactory = networkFactory;
        this.lookup = lookup;
        this.hooks = hooks;
        // Each context gets its own value, created empty and completed later when
        // NetworkStackReadyRunnable runs.
        this.networkStackReady = new SettableValue();
    }
}
