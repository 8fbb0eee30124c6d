/*
 * Builds one fixed c_2 request tagged API_QUOTA_EVENT_REQUEST in the constructor and hands it out
 * through b(), while a() wraps this instance in a new ConfigClient. The constructor fills
 * sub-messages strictly in sequence, attaching each to the request builder before starting the
 * next: a preferences message, a message with f, d and e set, an o_2 message with no field writes,
 * a value from j_2.a.H(7), and a final e_2 message with d and e. Apart from that tag, the H(7)
 * source and one value (d is 2 here, 3 in SessionEventRequest), the setup matches
 * SessionEventRequest.
 */
package com.google.android.libraries.navigation.internal.requests;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.di_2;

final class QuotaEventRequest implements com.google.android.libraries.navigation.internal.gy.f_2 {
    /**
     * Stored exactly as passed in; the constructor's request setup never reads it.
     */
    public final com.google.android.libraries.navigation.internal.aep.a_2 context;
    private final com.google.android.libraries.navigation.internal.ia.aj_2 source;
    /**
     * Assigned only at the end of the constructor's success path; because it is final, every other
     * path through the constructor has to end in a throw.
     */
    public final com.google.android.libraries.navigation.internal.gz.c_2 request;

    /**
     * The arguments are only stored, so every instance gets the same request field values whatever
     * is passed in.
     */
    public QuotaEventRequest(com.google.android.libraries.navigation.internal.aep.a_2 contextProvider, com.google.android.libraries.navigation.internal.ia.aj_2 source) {
        this.context = contextProvider;
        this.source = source;
        // Builds the fixed request configuration used for API quota events.
        com.google.android.libraries.navigation.internal.gz.c_2 requestBuilder = new com.google.android.libraries.navigation.internal.gz.c_2();

        requestBuilder.h = com.google.android.libraries.navigation.internal.gu.a_2.GMM_API;
        // Every write to preferencesBuilder.b below is preceded by the same G()/x() guard and a
        // fresh cast of b; keep that pairing when adding fields.
        bd_2 preferencesBuilder = (com.google.android.libraries.navigation.internal.gu.f_2) com.google.android.libraries.navigation.internal.gu.i_2.a.q();
        if (!preferencesBuilder.b.G()) {
            preferencesBuilder.x();
        }
        com.google.android.libraries.navigation.internal.gu.i_2 preferences = (com.google.android.libraries.navigation.internal.gu.i_2) preferencesBuilder.b;
        // Each field write is paired with OR-ing its own bit into b: 64 with i, 1 with c, 8 with
        // f, 2 with d, 32 with h, and later 128 with j and 16 with g, so a new field needs a bit
        // not yet used.
        preferences.b |= 64;
        preferences.i = false;
        if (!preferencesBuilder.b.G()) {
            preferencesBuilder.x();
        }
        com.google.android.libraries.navigation.internal.gu.i_2 preferences2 = (com.google.android.libraries.navigation.internal.gu.i_2) preferencesBuilder.b;
        preferences2.b |= 1;
        preferences2.c = false;
        if (!preferencesBuilder.b.G()) {
            preferencesBuilder.x();
        }
        com.google.android.libraries.navigation.internal.gu.i_2 preferences3 = (com.google.android.libraries.navigation.internal.gu.i_2) preferencesBuilder.b;
        preferences3.b |= 8;
        preferences3.f = false;
        if (!preferencesBuilder.b.G()) {
            preferencesBuilder.x();
        }
        com.google.android.libraries.navigation.internal.gu.i_2 preferences4 = (com.google.android.libraries.navigation.internal.gu.i_2) preferencesBuilder.b;
        preferences4.b |= 2;
        preferences4.d = false;
        if (!preferencesBuilder.b.G()) {
            preferencesBuilder.x();
        }
        com.google.android.libraries.navigation.internal.gu.i_2 preferences5 = (com.google.android.libraries.navigation.internal.gu.i_2) preferencesBuilder.b;
        preferences5.b |= 32;
        preferences5.h = true;
        if (!preferencesBuilder.b.G()) {
            preferencesBuilder.x();
        }
        com.google.android.libraries.navigation.internal.gu.i_2.b((com.google.android.libraries.navigation.internal.gu.i_2) preferencesBuilder.b);
        // j receives mode minus one, so a mode of 1 stores 0 and a mode of 3 stores 2.
        int mode = com.google.android.libraries.navigation.internal.gu.h_2.a;
        if (!preferencesBuilder.b.G()) {
            preferencesBuilder.x();
        }
        com.google.android.libraries.navigation.internal.gu.i_2 preferences6 = (com.google.android.libraries.navigation.internal.gu.i_2) preferencesBuilder.b;
        int retries = mode - 1;
        // A zero mode skips all remaining setup and reaches throw null, which raises a
        // NullPointerException, so no instance is created with request unset.
        if (mode != 0) {
            preferences6.j = retries;
            preferences6.b |= 128;
            if (!preferencesBuilder.b.G()) {
                preferencesBuilder.x();
            }
            com.google.android.libraries.navigation.internal.gu.i_2 preferences7 = (com.google.android.libraries.navigation.internal.gu.i_2) preferencesBuilder.b;
            preferences7.b |= 16;
            preferences7.g = false;
            // The preferences message is finished here, before any other sub-message is started;
            // the following three are attached through the builder's a(...) and b(...) methods and
            // field d.
            requestBuilder.a = (com.google.android.libraries.navigation.internal.gu.i_2) preferencesBuilder.v();
            bd_2 retryConfigBuilder = (com.google.android.libraries.navigation.internal.gu.j_2) com.google.android.libraries.navigation.internal.gu.k_2.a.q();
            if (!retryConfigBuilder.b.G()) {
                retryConfigBuilder.x();
            }
            com.google.android.libraries.navigation.internal.gu.k_2 retryConfig = (com.google.android.libraries.navigation.internal.gu.k_2) retryConfigBuilder.b;
            retryConfig.b |= 8;
            retryConfig.f = 0;
            if (!retryConfigBuilder.b.G()) {
                retryConfigBuilder.x();
            }
            com.google.android.libraries.navigation.internal.gu.k_2 retryConfig2 = (com.google.android.libraries.navigation.internal.gu.k_2) retryConfigBuilder.b;
            retryConfig2.b |= 2;
            // d is 2 here while SessionEventRequest sets 3; f (0) and e (30000) match in both
            // classes.
            retryConfig2.d = 2;
            if (!retryConfigBuilder.b.G()) {
                retryConfigBuilder.x();
            }
            com.google.android.libraries.navigation.internal.gu.k_2.b((com.google.android.libraries.navigation.internal.gu.k_2) retryConfigBuilder.b);
            if (!retryConfigBuilder.b.G()) {
                retryConfigBuilder.x();
            }
            com.google.android.libraries.navigation.internal.gu.k_2 retryConfig3 = (com.google.android.libraries.navigation.internal.gu.k_2) retryConfigBuilder.b;
            retryConfig3.b |= 4;
            retryConfig3.e = 30000L;
            requestBuilder.a((com.google.android.libraries.navigation.internal.gu.k_2) retryConfigBuilder.v());
            // This message gets no field writes; only o_2.b is applied to its builder before it is
            // attached through requestBuilder.b(...).
            bd_2 counterBuilder = (com.google.android.libraries.navigation.internal.gu.n_2) com.google.android.libraries.navigation.internal.gu.o_2.a.q();
            if (!counterBuilder.b.G()) {
                counterBuilder.x();
            }
            com.google.android.libraries.navigation.internal.gu.o_2.b((com.google.android.libraries.navigation.internal.gu.o_2) counterBuilder.b);
            requestBuilder.b((com.google.android.libraries.navigation.internal.gu.o_2) counterBuilder.v());
            // This tag, together with the value from j_2.a.H(7) cast to di_2, is what sets this
            // request apart from the session-event one.
            requestBuilder.f = com.google.android.libraries.navigation.internal.aem.aj_2.API_QUOTA_EVENT_REQUEST;
            requestBuilder.g = (di_2) com.google.android.libraries.navigation.internal.aen.j_2.a.H(7);
            bd_2 routeRequestBuilder = (com.google.android.libraries.navigation.internal.gu.b_2) com.google.android.libraries.navigation.internal.gu.e_2.a.q();
            int requestMode = com.google.android.libraries.navigation.internal.gu.d_2.a;
            if (!routeRequestBuilder.b.G()) {
                routeRequestBuilder.x();
            }
            com.google.android.libraries.navigation.internal.gu.e_2 routeRequest = (com.google.android.libraries.navigation.internal.gu.e_2) routeRequestBuilder.b;
            // Same scheme as mode above: d gets requestMode minus one, and a zero requestMode ends
            // at the throw below instead.
            int requestModeIndex = requestMode - 1;
            if (requestMode != 0) {
                routeRequest.d = requestModeIndex;
                routeRequest.b |= 2;
                if (!routeRequestBuilder.b.G()) {
                    routeRequestBuilder.x();
                }
                com.google.android.libraries.navigation.internal.gu.e_2 routeRequest2 = (com.google.android.libraries.navigation.internal.gu.e_2) routeRequestBuilder.b;
                routeRequest2.b |= 4;
                routeRequest2.e = 0;
                requestBuilder.d = (com.google.android.libraries.navigation.internal.gu.e_2) routeRequestBuilder.v();
                // Set only after every sub-message is attached.
                this.request = requestBuilder;
                return;
            }
            throw null;
        }
        throw null;
    }

    /**
     * Each call builds a new ConfigClient over this instance; nothing is cached.
     */
    @Override public final com.google.android.libraries.navigation.internal.gy.g_2 a() {
        return new ConfigClient(this);
    }

    /**
     * Returns the same c_2 object on every call, so a change one caller makes to it is seen by
     * every later caller.
     */
    @Override public final com.google.android.libraries.navigation.internal.gz.c_2 b() {
        return this.request;
    }
}
