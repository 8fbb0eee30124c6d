package com.prilaria.utils.analytics.errorlogging;

import android.util.Pair;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * Service responsible for sending exceptions to a 3rd party error reporting service.
 */

public interface ErrorReporter {

    /**
     * Tag the event according to if the user is a courier or not.
     */
    String TAG_IS_COURIER = "is_courier";

    /**
     * Tag the event according to if the user is signed in or not.
     */
    String TAG_SIGNED_IN = "signed_in";

    /**
     * Tag the event as CaughtError.
     */
    String TAG_CAUGHT_ERROR = "caught_error";

    /**
     * Info variants reuse the caught-error path at INFO level. Extras and tags are pairs, and null
     * lists are skipped.
     */
    void logInfo(String message);
    void logInfo(String message, @Nullable List<Pair<String, String>> extra);
    void logInfo(String message, List<Pair<String, String>> extra, List<Pair<String, String>> tags);

    void logCaughtError(String message);

    void logCaughtError(String message, @Nullable List<Pair<String, String>> extra);

    /**
     * Tags are indexed and searchable. Extras are attached only as event data.
     */
    void logCaughtError(String message, @Nullable List<Pair<String, String>> extra, List<Pair<String, String>> tags);

    void logHttpError(HttpErrorInfo errorInfo);

    void logMockedLocationError(MockedErrorInfo errorInfo);
}
