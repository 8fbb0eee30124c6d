// Stands in for actioncable-client-java's ActionCableException (library not served).
package com.hosopy.actioncable;

public class ActionCableException extends Exception {

    public ActionCableException(Throwable cause) {
        super(cause);
    }
}
