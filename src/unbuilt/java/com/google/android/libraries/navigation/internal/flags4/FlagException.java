/*
 * Unchecked exception that keeps a numeric error code; its message is "7: timeout" for code 7 and
 * message "timeout", or just "7" when the message is null.
 */
package com.google.android.libraries.navigation.internal.flags4;

public final class FlagException extends RuntimeException {
    public final int errorCode;

    public FlagException(int errorCode, String message, Throwable cause) {
        super((message != null) ? errorCode + ": " + message : String.valueOf(errorCode), cause);
        this.errorCode = errorCode;
    }
}
