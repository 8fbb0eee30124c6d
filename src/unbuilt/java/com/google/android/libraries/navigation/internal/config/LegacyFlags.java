/*
 * An event that carries a ParameterSource to subscribers and reports itself as neither handled nor
 * abortable.
 */
package com.google.android.libraries.navigation.internal.config;

import com.google.android.libraries.navigation.internal.subscription.Subscribe;
import com.google.android.libraries.navigation.internal.events2.Event2;
import com.google.android.libraries.navigation.internal.parameters.ParameterSource;

@Deprecated
@Subscribe
public final class LegacyFlags implements Event2 {
    /**
     * The source that subscribers read parameters from; an ExperimentConfig qualifies, since it
     * extends ParameterSource.
     */
    public final ParameterSource delegate;

    public LegacyFlags(ParameterSource delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean isHandled() {
        return false;
    }

    @Override
    public final boolean isAbortable() {
        return false;
    }
}
