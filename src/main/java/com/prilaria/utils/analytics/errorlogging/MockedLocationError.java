package com.prilaria.utils.analytics.errorlogging;

/**
 * Exception representing an error with mocked location.
 */
public class MockedLocationError extends Throwable {

    /**
     * A fixed fingerprint so all mocked-location reports group into one issue whatever the
     * details.
     */
    public static final String SENTRY_FINGERPRINT = "MockedLocationError";
}
