package app.common;

import featureflags.FeatureFlags;

/**
 * Logger utility for consistent logging across the application.
 * Messages are forwarded to Sentry only while one of the debug logging flags is enabled.
 */
public class Logger {


    /**
     * Null means not computed yet; the flags are read once and cached for the life of the process.
     */
    private static Boolean isLoggable=null;

    private enum LogLevel {
        WARN, DEBUG, ERROR, INFO, VERBOSE
    }

    /**
     * Returns true if logging should be enabled
     */
    private static boolean isLoggable() {
        if (isLoggable==null){


            isLoggable =  FeatureFlags.debugLogs.isEnabled() ||FeatureFlags.debugUser.isEnabled();
        }
        return  isLoggable;
    }

    /**
     * Internal method to handle the actual logging logic.
     */
    private static void logInternal(String message, LogLevel level, Throwable throwable) {
        logInternalWithTag("log_tag", message, level, throwable);
    }

    /**
     * Internal method to handle logging with custom tags.
     */
    private static void logInternalWithTag(String tag, String message, LogLevel level, Throwable throwable) {
            // Tag, level and throwable are not used; only the message is sent.
            sendToSentry(message);
    }



    private static void sendToSentry(String msg) {
        if(isLoggable()){
            io.sentry.Sentry.captureMessage(msg);

        }

    }

    // Public logging methods
    public static void debug(String message) {
        logInternal(message, LogLevel.DEBUG, null);
    }

    public static void debugWithTag(String tag, String message) {
        logInternalWithTag(tag, message, LogLevel.DEBUG, null);
    }

    public static void error(String message) {
        logInternal(message, LogLevel.ERROR, null);
    }

    public static void errorWithTag(String tag, String message) {
        logInternalWithTag(tag, message, LogLevel.ERROR, null);
    }

    public static void errorWithThrowable(String message, Throwable throwable) {
        logInternal(message, LogLevel.ERROR, throwable);
    }

    public static void errorFromThrowable(Throwable throwable) {
        // Throwables without a message are dropped silently.
        if (throwable == null || throwable.getMessage() == null) {
            return;
        }
        logInternal(throwable.getMessage(), LogLevel.ERROR, throwable);
    }

    public static void info(String message) {
        logInternal(message, LogLevel.INFO, null);
    }

    public static void infoWithTag(String tag, String message) {
        logInternalWithTag(tag, message, LogLevel.INFO, null);
    }

    public static void verbose(String message) {
        logInternal(message, LogLevel.VERBOSE, null);
    }

    public static void warn(String message) {
        logInternal(message, LogLevel.WARN, null);
    }

}
