/*
 * Supplies an apiToken header built from the name reported by an optional StatsSource lookup.
 * getHeader fails at once with ResponseStatus.FAILURE when no source is present. It returns an
 * immediate handle when getApiTokenHeader can build the header, and otherwise a handle on the
 * single pending value. While the name is null, getApiTokenHeader registers the notifier with the
 * source, and the notifier later completes pending through getApiTokenHeader.
 */
package com.google.android.libraries.navigation.internal.cookies;

import com.google.android.libraries.navigation.internal.base.Lookup;
import com.google.android.libraries.navigation.internal.concurrent.FutureUtils;
import com.google.android.libraries.navigation.internal.concurrent.Handle;
import com.google.android.libraries.navigation.internal.concurrent.SettableValue;
import com.google.android.libraries.navigation.internal.headers.Header;
import com.google.android.libraries.navigation.internal.headers.HeaderSource;
import com.google.android.libraries.navigation.internal.headers.HeaderValue;
import com.google.android.libraries.navigation.internal.netstats.Flusher;
import com.google.android.libraries.navigation.internal.netstats.StatsSource;
import com.google.android.libraries.navigation.internal.requests3.ResponseStatus;
import com.google.android.libraries.navigation.internal.status.StatusFailure;

public final class ApiTokenProvider implements HeaderSource {
    /**
     * Built with this instance so flush can read pending and call getApiTokenHeader on it.
     */
    final Flusher notifier = new ApiTokenNotifier(this);
    private final Lookup tokenSource;
    /**
     * Created once in the constructor, so every caller that finds no token gets a handle on this
     * same value.
     */
    public final SettableValue pending;

    public ApiTokenProvider(Lookup lookup) {
        this.tokenSource = lookup;
        this.pending = new SettableValue();
    }

    @Override
    public final Handle getHeader() {
        if (!this.tokenSource.isPresent()) {
            return FutureUtils.immediateFailedFuture(new StatusFailure(ResponseStatus.FAILURE));
        }
        if (!this.tokenSource.isPresent()) {
            return FutureUtils.immediateFuture(null);
        }
        Header header = getApiTokenHeader();
        if (header != null) {
            return FutureUtils.immediateFuture(header);
        }
        synchronized (this) {
            return FutureUtils.asFuture(this.pending);
        }
    }

    public final Header getApiTokenHeader() {
        String str;
        if (this.tokenSource.isPresent()) {
            str = ((StatsSource) this.tokenSource.get()).getName();
            if (str == null) {
                // Not available yet: get notified once it is, then check again.
                ((StatsSource) this.tokenSource.get()).register(this.notifier);
                str = ((StatsSource) this.tokenSource.get()).getName();
            }
        } else {
            str = null;
        }
        // Example: a name "abc" yields the header apiToken with value abc; a null name returns
        // null, which getHeader turns into the pending handle.
        if (str != null) {
            return new HeaderValue("apiToken", str);
        }
        return null;
    }
}
