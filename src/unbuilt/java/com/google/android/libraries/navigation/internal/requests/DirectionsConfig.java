/*
 * Builds the fixed ClientConfig for a tactile directions request in its constructor: preferences,
 * one retry config, one counter, a type taken from RouteSummary and a route request, each made
 * through a proto builder and stored on the request object. DirectionsCall reads the public
 * channel and request fields directly, and createCall and createUserEventClient each return a
 * fresh DirectionsCall. Every builder step repeats one pattern: check mutability, make the
 * builder's message mutable if needed, re-read it, then set a flags bit together with the matching
 * field.
 */
package com.google.android.libraries.navigation.internal.requests;

import com.google.android.libraries.navigation.internal.proto.MessageBuilder2;
import com.google.android.libraries.navigation.internal.proto.MessageLite;
import com.google.android.libraries.navigation.internal.proto.ProtoType;
import com.google.android.libraries.navigation.internal.inject.ContextProvider;
import com.google.android.libraries.navigation.internal.protos2.CounterBuilder;
import com.google.android.libraries.navigation.internal.protos2.ConfigBuilder;
import com.google.android.libraries.navigation.internal.protos2.Counter;
import com.google.android.libraries.navigation.internal.requestparams.FlagDefaults;
import com.google.android.libraries.navigation.internal.protos2.PreferencesBuilder;
import com.google.android.libraries.navigation.internal.protos2.Preferences;
import com.google.android.libraries.navigation.internal.protos2.RequestMode;
import com.google.android.libraries.navigation.internal.requestparams.RequestSource;
import com.google.android.libraries.navigation.internal.protos2.RetryConfig;
import com.google.android.libraries.navigation.internal.protos2.RouteRequest;
import com.google.android.libraries.navigation.internal.protos2.TypeBuilder;
import com.google.android.libraries.navigation.internal.rpcclient.ClientConfig;
import com.google.android.libraries.navigation.internal.rpc.Call;
import com.google.android.libraries.navigation.internal.threading.TaskExecutor;
import com.google.android.libraries.navigation.internal.routing.RequestType;
import com.google.android.libraries.navigation.internal.routing.RouteSummary;

final class DirectionsConfig implements UserEventProvider {
    private final TaskExecutor executors;
    public final ContextProvider channel;
    public final ClientConfig request;

    public DirectionsConfig(ContextProvider channel, TaskExecutor executors) {
        this.channel = channel;
        this.executors = executors;
        this.request = new ClientConfig();
        RequestType requestType = RequestType.TACTILE_DIRECTIONS_REQUEST;

        this.request.source = RequestSource.GMM_API;

        // Preferences
        MessageBuilder2 preferencesBuilder = (PreferencesBuilder) Preferences.DEFAULT_INSTANCE.newBuilder();

        // This check, like the one before every later block, is followed by a fresh read of
        // builder.message rather than reuse of the earlier reference, so each write lands on
        // whatever object the builder holds after makeMutable.
        if (!preferencesBuilder.message.isMutable()) {
            preferencesBuilder.makeMutable();
        }
        MessageLite message = preferencesBuilder.message;
        Preferences prefs = (Preferences) message;
        // Each flags OR is paired with one field write, and bits only accumulate. Across this
        // builder they add 64, 1, 8, 2, 32, 128 and 16, i.e. 251 (0xFB), to the default instance's
        // flags. flagSix is true here, where LocationShiftConfig sets it false.
        prefs.flags |= 64;
        prefs.flagSix = true;

        if (!message.isMutable()) {
            preferencesBuilder.makeMutable();
        }
        MessageLite message2 = preferencesBuilder.message;
        Preferences prefs2 = (Preferences) message2;
        prefs2.flags |= 1;
        prefs2.flagOne = false;

        if (!message2.isMutable()) {
            preferencesBuilder.makeMutable();
        }
        MessageLite message3 = preferencesBuilder.message;
        Preferences prefs3 = (Preferences) message3;
        prefs3.flags |= 8;
        prefs3.flagFour = false;

        if (!message3.isMutable()) {
            preferencesBuilder.makeMutable();
        }
        MessageLite message4 = preferencesBuilder.message;
        Preferences prefs4 = (Preferences) message4;
        prefs4.flags |= 2;
        prefs4.flagTwo = false;

        if (!message4.isMutable()) {
            preferencesBuilder.makeMutable();
        }
        MessageLite message5 = preferencesBuilder.message;
        Preferences prefs5 = (Preferences) message5;
        prefs5.flags |= 32;
        prefs5.enabledByDefault = true;

        if (!message5.isMutable()) {
            preferencesBuilder.makeMutable();
        }

        // Runs on the builder's current message after the mutability check, like the direct field
        // writes around it.
        Preferences.disableFlagThree((Preferences) preferencesBuilder.message);

        int defaultSource = FlagDefaults.DEFAULT_VALUE;
        if (!preferencesBuilder.message.isMutable()) {
            preferencesBuilder.makeMutable();
        }
        MessageLite message6 = preferencesBuilder.message;
        Preferences prefs6 = (Preferences) message6;
        // The stored value is the default minus one, so a default of 3 stores 2. A default of 0
        // reaches throw null, which raises NullPointerException before retries or its flags bit
        // are written.
        int sourceIndex = defaultSource - 1;
        if (defaultSource == 0) throw null;
        prefs6.retries = sourceIndex;
        prefs6.flags |= 0x80;

        if (!message6.isMutable()) {
            preferencesBuilder.makeMutable();
        }
        Preferences prefs7 = (Preferences) preferencesBuilder.message;
        prefs7.flags |= 0x10;
        prefs7.flagFive = false;

        // The built preferences replace request.preferences, and the builder is not touched after
        // this.
        this.request.preferences = (Preferences) preferencesBuilder.build();

        // Retry config
        MessageBuilder2 retryBuilder = (ConfigBuilder) RetryConfig.DEFAULT_INSTANCE.newBuilder();

        if (!retryBuilder.message.isMutable()) {
            retryBuilder.makeMutable();
        }
        MessageLite message8 = retryBuilder.message;
        RetryConfig retry1 = (RetryConfig) message8;
        // The retry settings are limit 5000, retryCount 2 and timeoutMillis 30000 (30 s), with
        // flags bits 8, 2 and 4, i.e. 14. LocationShiftConfig uses the same steps with limit 0 and
        // 300000 ms.
        retry1.flags |= 8;
        retry1.limit = 5000;

        if (!message8.isMutable()) {
            retryBuilder.makeMutable();
        }
        MessageLite message9 = retryBuilder.message;
        RetryConfig retry2 = (RetryConfig) message9;
        retry2.flags |= 2;
        retry2.retryCount = 2;

        if (!message9.isMutable()) {
            retryBuilder.makeMutable();
        }

        RetryConfig.resetMaxItems((RetryConfig) retryBuilder.message);

        if (!retryBuilder.message.isMutable()) {
            retryBuilder.makeMutable();
        }
        RetryConfig retry3 = (RetryConfig) retryBuilder.message;
        retry3.flags |= 4;
        retry3.timeoutMillis = 30000L;

        // The retry config is added through addRetryConfig rather than assigned, and the counter
        // below is added the same way.
        this.request.addRetryConfig((RetryConfig) retryBuilder.build());

        // Counter
        MessageBuilder2 counterBuilder = (CounterBuilder) Counter.DEFAULT_INSTANCE.newBuilder();
        if (!counterBuilder.message.isMutable()) {
            counterBuilder.makeMutable();
        }

        // The counter is the default instance with resetValue applied and nothing else set.
        Counter.resetValue((Counter) counterBuilder.message);

        this.request.addCounter((Counter) counterBuilder.build());

        // Request Type
        this.request.requestType = requestType;
        // LocationShiftConfig makes the same dispatch(7) call on ProtoMessageEta; only the message
        // class whose default instance answers it differs.
        ProtoType type = (ProtoType) RouteSummary.DEFAULT_INSTANCE.dispatch(7);
        this.request.type = type;

        // Route Request
        MessageBuilder2 routeBuilder = (TypeBuilder) RouteRequest.DEFAULT_INSTANCE.newBuilder();
        int defaultMode = RequestMode.DEFAULT;
        if (!routeBuilder.message.isMutable()) {
            routeBuilder.makeMutable();
        }
        MessageLite message10 = routeBuilder.message;
        RouteRequest route1 = (RouteRequest) message10;
        // The same minus-one rule as retries applies: a RequestMode.DEFAULT of 1 stores count 0,
        // and 0 throws NullPointerException via throw null before count is set.
        int modeIndex = defaultMode - 1;
        if (defaultMode == 0) throw null;
        route1.count = modeIndex;
        route1.flags |= 2;

        if (!message10.isMutable()) {
            routeBuilder.makeMutable();
        }
        RouteRequest route2 = (RouteRequest) routeBuilder.message;
        // Together with bit 2 above, the route request's flags gain 6, and timeout is stored as 0.
        route2.flags |= 4;
        route2.timeout = 0;

        this.request.routeRequest = (RouteRequest) routeBuilder.build();
    }

    @Override
    public Call createCall() {
        // Each call returns a new DirectionsCall, and so a new SessionKey, built from this same
        // request object.
        return new DirectionsCall(this);
    }

    @Override
    public ClientConfig getRequest() {
        // Returns the field itself, the same object the constructor filled, on every call.
        return this.request;
    }

    @Override
    public DirectionsCall createUserEventClient() {
        // Uses the same construction as createCall, returned as DirectionsCall.
        return new DirectionsCall(this);
    }
}
