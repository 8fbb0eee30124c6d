package app.common;

import com.prilaria.utils.analytics.errorlogging.SentryEventSampleRates;

/**
 * Holds the Sentry sample rates delivered by the remote settings; null until they have arrived,
 * so readers fall back to their defaults and ask again later.
 */
public final class SentrySampleRateProvider {

    private static volatile SentryEventSampleRates instance;

    private SentrySampleRateProvider() {
    }

    public static SentryEventSampleRates getInstance() {
        return instance;
    }

    public static void setInstance(SentryEventSampleRates sampleRates) {
        instance = sampleRates;
    }

    /** remote: whether sample rates have been delivered (RemoteConfigRepo). */
    public static boolean isEnabled() {
        return instance != null;
    }
}
