/*
 * Reads one parameter group from an ExperimentConfig and returns its typed message. When the group
 * carries no value, it substitutes that type's default instance instead. ExperimentConfigBase
 * sends six of its getters through these static methods, so the lookup and the null fallback for
 * those groups live in one place here.
 */
package com.google.android.libraries.navigation.internal.config;

import com.google.android.libraries.navigation.internal.messages.TrafficReport;
import com.google.android.libraries.navigation.internal.messages2.EnabledFeatures;
import com.google.android.libraries.navigation.internal.routeproto2.RouteLeg;
import com.google.android.libraries.navigation.internal.routing.ConfigMessage;
import com.google.android.libraries.navigation.internal.routing.RouteSettings;
import com.google.android.libraries.navigation.internal.routing.NavigationParameters;
import com.google.android.libraries.navigation.internal.routing.ParameterGroup;
import com.google.android.libraries.navigation.internal.routing.ItemList;

/**
 * Holds only static helpers; each takes the config as an explicit argument, so it works with any
 * ExperimentConfig implementation.
 */
public final class ConfigDefaults {
    /**
     * Fetches the TRIGGER_EXPERIMENT_ID group. The returned ConfigMessage must be non-null,
     * because only its field is null-checked.
     */
    public static TrafficReport getTriggerExperiment(ExperimentConfig config) {
        ConfigMessage settings = config.getExperimentValue(ParameterGroup.TRIGGER_EXPERIMENT_ID);
        TrafficReport value = settings.triggerExperimentId;
        return value == null ? TrafficReport.DEFAULT_INSTANCE : value;
    }

    public static EnabledFeatures getEnableFeatures(ExperimentConfig config) {
        ConfigMessage settings = config.getExperimentValue(ParameterGroup.ENABLE_FEATURES);
        EnabledFeatures value = settings.enableFeatures;
        return value == null ? EnabledFeatures.DEFAULT_INSTANCE : value;
    }

    public static RouteLeg getPaintParameters(ExperimentConfig config) {
        ConfigMessage settings = config.getExperimentValue(ParameterGroup.PAINT_PARAMETERS);
        RouteLeg value = settings.paintParameters;
        return value == null ? RouteLeg.DEFAULT_INSTANCE : value;
    }

    /**
     * Callers never receive null here: a missing logging field yields
     * RouteSettings.defaultInstance, so its fields can be read without checks.
     */
    public static RouteSettings getLogging(ExperimentConfig config) {
        ConfigMessage settings = config.getExperimentValue(ParameterGroup.LOGGING);
        RouteSettings value = settings.logging;
        return value == null ? RouteSettings.defaultInstance : value;
    }

    public static NavigationParameters getNavigation(ExperimentConfig config) {
        ConfigMessage settings = config.getExperimentValue(ParameterGroup.NAVIGATION);
        NavigationParameters value = settings.navigation;
        return value == null ? NavigationParameters.DEFAULT_INSTANCE : value;
    }

    /**
     * Each method must pass the ParameterGroup that matches the field it reads, since
     * getExperimentValue is keyed by group.
     */
    public static ItemList getPartnerApps(ExperimentConfig config) {
        ConfigMessage settings = config.getExperimentValue(ParameterGroup.PARTNER_APPS);
        ItemList value = settings.partnerApps;
        return value == null ? ItemList.DEFAULT_INSTANCE : value;
    }
}
