/*
 * Wraps a caller-supplied PromptCallback, logging some events through SecurityClient before
 * forwarding each callback to the wrapped one. It absorbs a NullPointerException thrown during
 * forwarding by logging its message. The wrapped callback may be null, and then events are only
 * logged. SecurityClient.getCallbackDelegate creates such an empty wrapper when none was
 * installed, and PromptSession.show installs one around the caller's callback.
 */
package app.guard;

import app.text.AppHelpers;

import app.api.PromptCallback;
import app.events.ApiErrorInfo;
import app.events.MessageInfo;
import app.events.ResultInfo;

public class CallbackDelegate implements PromptCallback {
    /**
     * Public and mutable. A null value turns every forward into a no-op while the logging still
     * runs.
     */
    public PromptCallback delegate;

    public CallbackDelegate(PromptCallback delegate) {
        super();
        this.delegate = delegate;
    }

    @Override
    public void onApiError(ApiErrorInfo error) {
        // Logged before the try block, so the error is recorded even when there is no delegate to
        // receive it.
        SecurityClient.instance.logError(AppHelpers.decodeFourth(23, 13, 51) + error.getErrorCode() + ": " + error.getErrorMessage());
        // Only NullPointerException is caught, including one raised inside the delegate's own
        // code. Any other exception from the delegate still reaches the caller.
        try {
            if (this.delegate != null) {
                this.delegate.onApiError(error);
            }
        }
        catch(NullPointerException e) {
            SecurityClient.instance.logError(e.getMessage());
        }
    }

    @Override
    public void onClose() {
        try {
            if (this.delegate != null) {
                this.delegate.onClose();
            }
        }
        catch(NullPointerException e) {
            SecurityClient.instance.logError(e.getMessage());
        }
    }

    @Override
    public void onMessage(MessageInfo info) {
        // Reads getErrorMessage from the MessageInfo and logs it at error level, not warning.
        SecurityClient.instance.logError(AppHelpers.decodeFourth(8, 15, 54) + info.getErrorMessage());
        try {
            if (this.delegate != null) {
                this.delegate.onMessage(info);
            }
        }
        catch(NullPointerException e) {
            SecurityClient.instance.logError(e.getMessage());
        }
    }

    @Override
    public void onResult(ResultInfo info) {
        // Runs only the mask-bit-1 test before forwarding. If any emulator, debugger or hook flag
        // has been recorded, this call blocks until ThreatTask ends, which delays delivery of the
        // result.
        ThreatChecker.runChecks(1);
        try {
            if (this.delegate != null) {
                this.delegate.onResult(info);
            }
        }
        catch(NullPointerException npe) {
            SecurityClient.instance.logError(npe.getMessage());
        }
    }

    @Override
    public void onTimeout() {
        // Logged before the try block, as in onApiError, so a timeout is recorded even without a
        // delegate.
        SecurityClient.instance.logError(AppHelpers.decodeFourth(0, 8, 69));
        try {
            if (this.delegate != null) {
                this.delegate.onTimeout();
            }
        }
        catch(NullPointerException e) {
            SecurityClient.instance.logError(e.getMessage());
        }
    }
}
