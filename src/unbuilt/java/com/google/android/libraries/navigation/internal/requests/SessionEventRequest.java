/*
 * Builds one fixed c_2 request tagged REPORT_NAVIGATION_SESSION_EVENTS_REQUEST in the constructor
 * and returns it from b(). Both a() and createSessionDispatcher() wrap this instance in a new
 * SessionEventDispatcher, which reads the public context and request fields. The constructor fills
 * sub-messages in a fixed order and attaches each before starting the next: preferences, a message
 * with f, d and e, an o_2 message with no field writes, a value from nn_2.a.H(7), and a final e_2
 * message. Apart from the tag, the H(7) source and d (3 here, 2 in QuotaEventRequest), it matches
 * QuotaEventRequest.
 */
package com.google.android.libraries.navigation.internal.requests;

import com.google.android.libraries.navigation.internal.messages.nn_2;
import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.di_2;

final class SessionEventRequest implements SessionEventRequests {
    /**
     * SessionEventDispatcher's constructor reads this as the provider it queries on every
     * dispatch.
     */
    public final com.google.android.libraries.navigation.internal.aep.a_2 context;
    private final com.google.android.libraries.navigation.internal.ia.aj_2 source;
    /**
     * SessionEventDispatcher reads this and wraps it in its own e_2; it is assigned only on the
     * constructor's success path.
     */
    public final com.google.android.libraries.navigation.internal.gz.c_2 request;

    /**
     * source is only stored and plays no part in building the request, so every instance carries
     * identical request field values.
     */
    public SessionEventRequest(com.google.android.libraries.navigation.internal.aep.a_2 contextProvider, com.google.android.libraries.navigation.internal.ia.aj_2 source) {
        this.context = contextProvider;
        this.source = source;
        // Builds the fixed request configuration used for navigation session event reports.
        com.google.android.libraries.navigation.internal.gz.c_2 requestBuilder = new com.google.android.libraries.navigation.internal.gz.c_2();

        requestBuilder.h = com.google.android.libraries.navigation.internal.gu.a_2.GMM_API;
        // Each write below is preceded by the same G()/x() guard on preferencesBuilder.b followed
        // by a fresh cast; keep that pattern for any added field.
        bd_2 preferencesBuilder = (com.google.android.libraries.navigation.internal.gu.f_2) com.google.android.libraries.navigation.internal.gu.i_2.a.q();
        if (!preferencesBuilder.b.G()) {
            preferencesBuilder.x();
        }
        com.google.android.libraries.navigation.internal.gu.i_2 preferences = (com.google.android.libraries.navigation.internal.gu.i_2) preferencesBuilder.b;
        // Each field is paired with its own bit OR-ed into b: 64 for i, 1 for c, 8 for f, 2 for d,
        // 32 for h, then 128 for j and 16 for g.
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
        int mode = com.google.android.libraries.navigation.internal.gu.h_2.a;
        if (!preferencesBuilder.b.G()) {
            preferencesBuilder.x();
        }
        com.google.android.libraries.navigation.internal.gu.i_2 preferences6 = (com.google.android.libraries.navigation.internal.gu.i_2) preferencesBuilder.b;
        // j gets mode minus one, so for example a mode of 2 is stored as 1.
        int retries = mode - 1;
        // When mode is zero, control falls to throw null, and the resulting NullPointerException
        // aborts construction.
        if (mode != 0) {
            preferences6.j = retries;
            preferences6.b |= 128;
            if (!preferencesBuilder.b.G()) {
                preferencesBuilder.x();
            }
            com.google.android.libraries.navigation.internal.gu.i_2 preferences7 = (com.google.android.libraries.navigation.internal.gu.i_2) preferencesBuilder.b;
            preferences7.b |= 16;
            preferences7.g = false;
            // The preferences message is completed and stored before the other builders are
            // created.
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
            // 3 here against 2 in QuotaEventRequest; the f and e values are the same in both.
            retryConfig2.d = 3;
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
            // No field of this builder is written; it receives only the o_2.b call before being
            // attached.
            bd_2 counterBuilder = (com.google.android.libraries.navigation.internal.gu.n_2) com.google.android.libraries.navigation.internal.gu.o_2.a.q();
            if (!counterBuilder.b.G()) {
                counterBuilder.x();
            }
            com.google.android.libraries.navigation.internal.gu.o_2.b((com.google.android.libraries.navigation.internal.gu.o_2) counterBuilder.b);
            requestBuilder.b((com.google.android.libraries.navigation.internal.gu.o_2) counterBuilder.v());
            // The request type tag that separates these reports from quota events; it is paired
            // with nn_2.a.H(7).
            requestBuilder.f = com.google.android.libraries.navigation.internal.aem.aj_2.REPORT_NAVIGATION_SESSION_EVENTS_REQUEST;
            requestBuilder.g = (di_2) nn_2.a.H(7);
            bd_2 routeRequestBuilder = (com.google.android.libraries.navigation.internal.gu.b_2) com.google.android.libraries.navigation.internal.gu.e_2.a.q();
            int requestMode = com.google.android.libraries.navigation.internal.gu.d_2.a;
            if (!routeRequestBuilder.b.G()) {
                routeRequestBuilder.x();
            }
            com.google.android.libraries.navigation.internal.gu.e_2 routeRequest = (com.google.android.libraries.navigation.internal.gu.e_2) routeRequestBuilder.b;
            int requestModeIndex = requestMode - 1;
            // As with mode: d is set to requestMode minus one, and a zero requestMode reaches the
            // throw below.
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
                // Set last, once every part has been attached.
                this.request = requestBuilder;
                return;
            }
            throw null;
        }
        throw null;
    }

    /**
     * Each call creates a separate dispatcher with its own e_2, all wrapping the same shared
     * request.
     */
    @Override public final com.google.android.libraries.navigation.internal.gy.g_2 a() {
        return new SessionEventDispatcher(this);
    }

    /**
     * Always the same c_2 instance, shared with every dispatcher created from this object.
     */
    @Override public final com.google.android.libraries.navigation.internal.gz.c_2 b() {
        return this.request;
    }

    /**
     * Builds the same kind of object as a(), but with the concrete SessionEventDispatcher type
     * that SessionEventRequests declares.
     */
    @Override public final SessionEventDispatcher createSessionDispatcher() {
        return new SessionEventDispatcher(this);
    }
}
