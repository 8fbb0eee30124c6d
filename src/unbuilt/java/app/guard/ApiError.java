/*
 * Holds an error code and message as final fields and hands them out through the RuntimeError
 * getters. One constructor copies both from a ChallengeException; the other takes them as given.
 */
package app.guard;

import app.engine.ChallengeException;
import app.event.RuntimeError;
import app.util.StringUtils;

public class ApiError implements RuntimeError {

    public ApiError(ChallengeException iex) {
        // The code gets its string form by being appended to a builder started from an empty
        // string.
        errorCode = StringUtils.newBuilder("").append(iex.code).toString();
        errorMessage = iex.getMessage();
    }

    public ApiError(final String errorCode, final String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public final String errorCode, errorMessage;

    @Override
    public String getErrorCode() {
        return errorCode;
    }

    @Override
    public String getErrorMessage() {
        return errorMessage;
    }
}
