/*
 * Implements IncidentsBuilderFactory. On each create call it reads the card builder from the a
 * field of the g_2 holder, fetches a fresh configuration from the j_2 provider, and constructs an
 * IncidentList. The caller's listener, style provider and context pass through unchanged.
 */
package com.google.android.libraries.navigation.internal.ef;

import android.content.Context;

import com.google.android.libraries.navigation.internal.aes.g_2;
import com.google.android.libraries.navigation.internal.ee.h_2;
import com.google.android.libraries.navigation.internal.clientparameters2.j_2;

public final class IncidentsFactoryImpl implements IncidentsBuilderFactory {
    private final IncidentDeps deps;

    public IncidentsFactoryImpl(IncidentDeps deps) {
        this.deps = deps;
    }

    @Override
    public final IncidentList create(IncidentListener listener, boolean showReportButton, h_2 styleProvider, Context context) {
        g_2 holder = (g_2)this.deps.configProvider;

        // Both the holder cast and this field cast fail at call time if IncidentDeps was wired
        // with other types.
        com.google.android.libraries.navigation.internal.ei.c_2 builder = (com.google.android.libraries.navigation.internal.ei.c_2)holder.a;
        
        j_2 factory = (j_2)this.deps.dataProvider;

        // The configuration is fetched per call, so each IncidentList reflects the configuration
        // as it stood when that list was created.
        com.google.android.libraries.navigation.internal.gn.h_2 config = factory.a();

        return new IncidentList(listener, false, styleProvider, context, builder, config);
    }
}
