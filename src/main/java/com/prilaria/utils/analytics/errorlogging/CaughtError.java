package com.prilaria.utils.analytics.errorlogging;

/**
 * Throwable used to report a handled error or an info message.
 */
public class CaughtError extends Throwable {
    /**
     * The message doubles as the fingerprint, so equal messages group into one issue.
     */
    public CaughtError(String message) {
        super(message);
    }

    /**
     * Gives a null message unless the cause supplies one, which weakens grouping by message.
     */
    public CaughtError(Throwable throwable) {
        super(throwable);
    }

    public CaughtError(String message, Throwable throwable) {
        super(message, throwable);
    }
}
