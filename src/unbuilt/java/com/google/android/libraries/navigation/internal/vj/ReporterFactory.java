/*
 * Produces a new Reporter on each a() call, after first requesting an AnalyticsService from
 * analyticsProvider and a PreferencesWrapper from preferencesProvider. Both provider calls run in
 * that order before the Reporter is constructed, so an exception from either prevents creation.
 * preferencesProvider must be a PreferencesFactory.
 */
package com.google.android.libraries.navigation.internal.vj;

import com.google.android.libraries.navigation.internal.aes.f_2;
import com.google.android.libraries.navigation.internal.afp.a_2;
import com.google.android.libraries.navigation.internal.vo.AnalyticsService;

public final class ReporterFactory implements f_2 {
    private final a_2 analyticsProvider;
    private final a_2 preferencesProvider;

    public ReporterFactory(a_2 analyticsProvider, a_2 preferencesProvider) {
        this.analyticsProvider = analyticsProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public final Object a() {
        AnalyticsService analyticsService = (AnalyticsService) this.analyticsProvider.a();
        ((PreferencesFactory) this.preferencesProvider).a();
        return new Reporter();
    }
}
