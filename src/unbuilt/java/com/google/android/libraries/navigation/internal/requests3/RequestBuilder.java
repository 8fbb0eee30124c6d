/*
 * Mutable holder of request settings filled in by callers; FrozenRequest later copies only payload
 * and scheduler.
 */
package com.google.android.libraries.navigation.internal.requests3;

import android.accounts.Account;

import com.google.android.libraries.navigation.internal.basics.ArgumentChecks;
import com.google.android.libraries.navigation.internal.retry.RetryPolicy;

public final class RequestBuilder {
    private int numTries;
    public Object payload;
    public RequestTiming scheduler;
    public Account account;
    public RetryPolicy priority;
    public String tag;

    public final void setNumTries(int numTries) {
        // Zero tries is accepted; a negative value is rejected before the field changes.
        ArgumentChecks.checkArgument(numTries >= 0, "negative numTries: %s", numTries);
        this.numTries = numTries;
    }
}
