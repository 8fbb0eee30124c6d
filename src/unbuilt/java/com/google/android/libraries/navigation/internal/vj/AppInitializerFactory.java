/*
 * Builds the application start-up object by pulling collaborators from injected providers in a
 * fixed order, then returning a NoOpStarter. Fifteen providers arrive through the constructor and
 * are kept in final fields, all typed a_2. a() casts several of them to concrete factory classes
 * before calling a() on them, so the objects passed in must really be those classes. Each call to
 * a() repeats the whole sequence and yields a new starter.
 */
package com.google.android.libraries.navigation.internal.vj;

import android.app.Application;

import com.google.android.libraries.navigation.internal.aes.f_2;
import com.google.android.libraries.navigation.internal.aes.g_2;
import com.google.android.libraries.navigation.internal.afp.a_2;
import com.google.android.libraries.navigation.internal.ib.StateProvider;
import com.google.android.libraries.navigation.internal.session3.Settings;
import com.google.android.libraries.navigation.internal.vk.TrafficControllerFactory;
import com.google.android.libraries.navigation.internal.vr.AnalyticsSource;

public final class AppInitializerFactory implements f_2 {
    private final a_2 analyticsProvider;
    private final a_2 analyticsSourceProvider;
    private final a_2 appServicesProvider;
    private final a_2 applicationProvider;
    private final a_2 clockProvider;
    private final a_2 handlerProvider;
    private final a_2 loggerProvider;
    private final a_2 preferencesProvider;
    private final a_2 reporterProvider;
    private final a_2 serviceProvider;
    private final a_2 sessionProvider;
    private final a_2 sessionTrackerProvider;
    private final a_2 settingsProvider;
    private final a_2 timerProvider;
    private final a_2 trafficProvider;

    /**
     * Parameter order differs from the field declaration order. Every parameter shares type a_2,
     * so swapped arguments still compile and fail only later, at a cast in a().
     */
    public AppInitializerFactory(a_2 applicationProvider, a_2 settingsProvider, a_2 trafficProvider, a_2 reporterProvider, a_2 handlerProvider, a_2 sessionProvider, a_2 clockProvider, a_2 loggerProvider, a_2 appServicesProvider, a_2 sessionTrackerProvider, a_2 timerProvider, a_2 preferencesProvider, a_2 analyticsSourceProvider, a_2 analyticsProvider, a_2 serviceProvider) {
        this.applicationProvider = applicationProvider;
        this.settingsProvider = settingsProvider;
        this.trafficProvider = trafficProvider;
        this.reporterProvider = reporterProvider;
        this.handlerProvider = handlerProvider;
        this.sessionProvider = sessionProvider;
        this.clockProvider = clockProvider;
        this.loggerProvider = loggerProvider;
        this.appServicesProvider = appServicesProvider;
        this.sessionTrackerProvider = sessionTrackerProvider;
        this.timerProvider = timerProvider;
        this.preferencesProvider = preferencesProvider;
        this.analyticsSourceProvider = analyticsSourceProvider;
        this.analyticsProvider = analyticsProvider;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public final Object a() {
        // The application is read from field a of the provider after casting it to g_2, not
        // obtained by calling a(). A provider of any other class throws ClassCastException here.
        Application application = (Application) ((g_2) this.applicationProvider).a;
        Settings settings = (Settings) this.settingsProvider.a();
        ((TrafficControllerFactory) this.trafficProvider).a();
        Reporter reporter = (Reporter) this.reporterProvider.a();
        Handler2 handler = (Handler2) this.handlerProvider.a();
        ((NavigationSessionFactory) this.loggerProvider).a();
        ((AppServicesFactory) this.appServicesProvider).a();
        ((SessionTrackerFactory) this.sessionTrackerProvider).a();
        ((PreferencesFactory) this.preferencesProvider).a();
        // Before this point, the logger, app-services, session-tracker and preferences providers
        // were cast to NavigationSessionFactory, AppServicesFactory, SessionTrackerFactory and
        // PreferencesFactory and invoked, so each must be exactly that class.
        AnalyticsSource analyticsSource = (AnalyticsSource) this.analyticsSourceProvider.a();
        Analytics analytics = (Analytics) this.analyticsProvider.a();
        ((StateProvider) this.serviceProvider).a();
        // The starter is constructed with no arguments, and its start() does nothing.
        return new NoOpStarter();
    }
}
