/*
 * Future callback for one request attempt: each outcome runs inside a trace section named after
 * the request class, failures go to NetworkImpl.handleFailure, and successes stop the timing, mark
 * the session successful, record a SUCCESS metric and notify the listener with a ResponseInfo. The
 * session, config and timing given at construction serve both paths, and config.attempt is the
 * attempt number reported either way.
 */
package com.google.android.libraries.navigation.internal.network;

import com.google.android.libraries.navigation.internal.concurrent.FutureCallback;
import com.google.android.libraries.navigation.internal.config.Config;
import com.google.android.libraries.navigation.internal.metrics.RequestStatus;
import com.google.android.libraries.navigation.internal.requests2.RequestNames;
import com.google.android.libraries.navigation.internal.protobuf.ProtoMessage;
import com.google.android.libraries.navigation.internal.requests.Listener;
import com.google.android.libraries.navigation.internal.requests.ResponseInfo;
import com.google.android.libraries.navigation.internal.requests.ResponseInfoBuilder;
import com.google.android.libraries.navigation.internal.requests.Timing;
import com.google.android.libraries.navigation.internal.cookies.Session;
import com.google.android.libraries.navigation.internal.trace.TraceSection;
import com.google.android.libraries.navigation.internal.tracing.Tracer;

final class RequestCallback implements FutureCallback {

    final Listener listener;
    final Timing stats;
    final Session session;
    final Config config;
    final ProtoMessage request;
    final NetworkImpl impl;


    public RequestCallback(NetworkImpl impl, ProtoMessage request, Timing stats, Session session, Config config, Listener listener) {
        this.request = request;
        this.stats = stats;
        this.session = session;
        this.config = config;
        this.listener = listener;

        this.impl = impl;
    }

    @Override
    public final void onFailure(Throwable failure) {
        TraceSection section = Tracer.begin("GmmNetworkImpl.onFailure ", RequestNames.getRequestName(this.request.getClass()));
        try {
            this.impl.handleFailure(failure, this.request, this.session, this.config.attempt, this.listener, this.stats);
        } catch (Throwable error) {
            try {
                section.close();
            } catch (Throwable closeError) {
                error.addSuppressed(closeError);
            }
            throw error;
        }
        section.close();
    }

    @Override
    public final void onSuccess(Object result) {
        ProtoMessage response = (ProtoMessage) result;
        TraceSection section = Tracer.begin("GmmNetworkImpl.onSuccess ", RequestNames.getRequestName(this.request.getClass()));
        try {
            // Timing is stopped with impl's clock before endTime and startTime are read for the
            // recorded duration, e.g. start 1000 and end 1250 record 250.
            this.stats.stop(this.impl.clock);
            this.session.recordSuccess();
            NetworkImpl impl = this.impl;
            ProtoMessage request = this.request;
            Timing timing = this.stats;
            impl.recordResult(request, timing.endTime - timing.startTime, RequestStatus.SUCCESS, this.config.attempt);
            Listener listener = this.listener;
            // With no listener, the session success and the metric are still recorded; only the
            // ResponseInfo is skipped.
            if (listener != null) {
                // ResponseInfo copies the request, attempt, timing and the session's connection,
                // transport and server info as they stand now.
                ResponseInfoBuilder builder = new ResponseInfoBuilder();
                builder.request = this.request;
                builder.setAttempt(this.config.attempt);
                builder.connectionInfo = this.session.connectionInfo;
                builder.transportInfo = this.session.transportInfo;
                builder.serverInfo = this.session.serverInfo;
                builder.timing = this.stats;
                listener.onResponse(new ResponseInfo(builder), response);
            }
        } catch (Throwable error) {
            try {
                section.close();
            } catch (Throwable closeError) {
                error.addSuppressed(closeError);
            }
            throw error;
        }
        section.close();
    }
}
