package com.prilaria.utils.analytics.errorlogging;

/**
 * API request error.
 */
public class ApiError extends Throwable {

    /** @see ErrorReporter */
    public static final String KEY_API = "api";

    /**
     * The message is the scrubbed URL, which also serves as the grouping fingerprint.
     */
    public ApiError(String message) {
        super(message);
    }
}
