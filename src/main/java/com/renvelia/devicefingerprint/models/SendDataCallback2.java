/*
 * Logging callback with a message-only form and a tag, message and exception form; the LoggerUtils
 * helpers call these with null for the parts they omit.
 */
package com.renvelia.devicefingerprint.models;

public interface SendDataCallback2 {

    void log(String message);

    void log(String tag, String message, Exception exc);

    public static final class LoggerUtils {
        public static void logWithNullMessage(SendDataCallback2 callback) {
            callback.log(null);
        }

        public static void logWithoutException(SendDataCallback2 callback, String tag, String message) {
            callback.log(tag, message, null);
        }
    }
}
