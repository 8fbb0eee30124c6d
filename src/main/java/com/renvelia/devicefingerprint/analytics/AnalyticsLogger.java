package com.renvelia.devicefingerprint.analytics;

import com.google.gson.JsonObject;

/**
 * Receives analytics events and errors. The event properties are carried as a Gson JSON object.
 */
public interface AnalyticsLogger {

    void logEvent(String tag, JsonObject json) ;

    /** An event without properties, as the Kotlin callers write it. */
    default void logEvent(String tag) {
        LoggerHelper.logEvent(this, tag);
    }

    void logError(String tag, Throwable throwable);


    /**
     * Static helpers for callers that have no properties to attach.
     */
    final class LoggerHelper {
        // Logs an event with empty properties
        public static void logEvent(AnalyticsLogger logger, String name) {
            logger.logEvent(name, new JsonObject());
        }

    }

}
