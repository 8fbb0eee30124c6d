/*
 * Builds a RoutePrompt for an incident, pulling the event bus, the incident call and an optional
 * session listener from providers on each createPrompt call rather than at construction.
 */
package com.google.android.libraries.navigation.internal.routing4;

import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.tj.Incident;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.rpc.TrafficIncidentCall;
import com.google.android.libraries.navigation.internal.session3.NavigationSessionListener;

import java.util.Objects;

public final class PromptFactory {
    private final Provider contextProvider;
    private final Provider settingsProvider;
    private final Provider optionalProvider;

    public PromptFactory(
            Provider context,
            Provider settings,
            Provider optionalInt) {
        // A null provider fails here with NullPointerException rather than on first use.
        Objects.requireNonNull(context);
        contextProvider = context;
        Objects.requireNonNull(settings);
        settingsProvider = settings;
        Objects.requireNonNull(optionalInt);
        optionalProvider = optionalInt;
    }

    public RoutePrompt createPrompt(Options context, Incident event) {
        // The bus, the incident call and the scheduler must be non-null. The session listener may
        // be null, which RoutePrompt treats as no reroute, and the incident is passed unchecked.
        return new RoutePrompt(
                (EventBus) Objects.requireNonNull((EventBus) contextProvider.get()),
                (TrafficIncidentCall) Objects.requireNonNull((TrafficIncidentCall) settingsProvider.get()),
                (NavigationSessionListener) optionalProvider.get(),
                (Options) Objects.requireNonNull(context),
                (Incident) event);
    }
}
