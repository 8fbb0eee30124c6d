/*
 * Builds the fixed ClientConfig for a location shift fix request in its constructor, along the
 * same steps as DirectionsConfig: preferences, one retry config, one counter, a type from
 * ProtoMessageEta and a route request. It differs from DirectionsConfig in flagSix (false), the
 * retry limit (0) and the retry timeout (300000 ms). LocationShiftCall reads its public executors
 * field for startOnThread. createCall wraps the config in a new LocationShiftCall.
 */
package com.google.android.libraries.navigation.internal.requests;

import com.google.android.libraries.navigation.internal.proto.MessageBuilder2;
import com.google.android.libraries.navigation.internal.proto.MessageLite;
import com.google.android.libraries.navigation.internal.proto.ProtoType;
import com.google.android.libraries.navigation.internal.inject.ContextProvider;
import com.google.android.libraries.navigation.internal.protos2.ConfigBuilder;
import com.google.android.libraries.navigation.internal.protos2.Counter;
import com.google.android.libraries.navigation.internal.protos2.CounterBuilder;
import com.google.android.libraries.navigation.internal.requestparams.FlagDefaults;
import com.google.android.libraries.navigation.internal.protos2.Preferences;
import com.google.android.libraries.navigation.internal.protos2.PreferencesBuilder;
import com.google.android.libraries.navigation.internal.protos2.RequestMode;
import com.google.android.libraries.navigation.internal.requestparams.RequestSource;
import com.google.android.libraries.navigation.internal.protos2.RetryConfig;
import com.google.android.libraries.navigation.internal.protos2.RouteRequest;
import com.google.android.libraries.navigation.internal.protos2.TypeBuilder;
import com.google.android.libraries.navigation.internal.rpc.Call;
import com.google.android.libraries.navigation.internal.rpc.CallConfig;
import com.google.android.libraries.navigation.internal.rpcclient.ClientConfig;
import com.google.android.libraries.navigation.internal.threading.TaskExecutor;
import com.google.android.libraries.navigation.internal.messages.ProtoMessageEta;
import com.google.android.libraries.navigation.internal.routing.RequestType;

final class LocationShiftConfig implements CallConfig {
    public final ContextProvider channel;
    public final ClientConfig request;
    public final TaskExecutor executors;

    public LocationShiftConfig(ContextProvider channel, TaskExecutor executors) {
        this.channel = channel;
        this.executors = executors;
        ClientConfig request = new ClientConfig();
        this.request = request;
        RequestType type = RequestType.LOCATION_SHIFT_FIX_REQUEST;
        request.source = RequestSource.GMM_API;
        MessageBuilder2 builder = (PreferencesBuilder) Preferences.DEFAULT_INSTANCE.newBuilder();
        // Before each write the builder's message is checked and made mutable if needed, then
        // re-read from the builder, so writes go to the object the builder currently holds.
        if (!builder.message.isMutable()) {
            builder.makeMutable();
        }
        MessageLite messageLite = builder.message;
        Preferences preferences = (Preferences) messageLite;
        preferences.flags |= 64;
        // flagSix is false here, the one preference that differs from DirectionsConfig. Every
        // flags OR only adds a bit, and the ORs in this builder sum to 251 (0xFB).
        preferences.flagSix = false;
        if (!messageLite.isMutable()) {
            builder.makeMutable();
        }
        MessageLite messageLite2 = builder.message;
        Preferences preferences2 = (Preferences) messageLite2;
        preferences2.flags |= 1;
        preferences2.flagOne = false;
        if (!messageLite2.isMutable()) {
            builder.makeMutable();
        }
        MessageLite messageLite3 = builder.message;
        Preferences preferences3 = (Preferences) messageLite3;
        preferences3.flags |= 8;
        preferences3.flagFour = false;
        if (!messageLite3.isMutable()) {
            builder.makeMutable();
        }
        MessageLite messageLite4 = builder.message;
        Preferences preferences4 = (Preferences) messageLite4;
        preferences4.flags |= 2;
        preferences4.flagTwo = false;
        if (!messageLite4.isMutable()) {
            builder.makeMutable();
        }
        MessageLite messageLite5 = builder.message;
        Preferences preferences5 = (Preferences) messageLite5;
        preferences5.flags |= 32;
        preferences5.enabledByDefault = true;
        if (!messageLite5.isMutable()) {
            builder.makeMutable();
        }
        // This call sits on the builder's current message between the direct writes, in the same
        // position as in DirectionsConfig.
        Preferences.disableFlagThree((Preferences) builder.message);
        int preset = FlagDefaults.DEFAULT_VALUE;
        if (!builder.message.isMutable()) {
            builder.makeMutable();
        }
        MessageLite messageLite6 = builder.message;
        Preferences preferences6 = (Preferences) messageLite6;
        // retries gets the preset minus one, so a preset of 2 stores 1. A preset of 0 hits throw
        // null, a NullPointerException, leaving retries and bit 128 unset.
        int i = preset - 1;
        if (preset == 0) {
            throw null;
        }
        preferences6.retries = i;
        preferences6.flags |= 128;
        if (!messageLite6.isMutable()) {
            builder.makeMutable();
        }
        Preferences preferences7 = (Preferences) builder.message;
        preferences7.flags |= 16;
        preferences7.flagFive = false;
        // The built preferences become request.preferences, and the builder is not touched again.
        Preferences preferences8 = (Preferences) builder.build();
        this.request.preferences = preferences8;
        MessageBuilder2 builder2 = (ConfigBuilder) RetryConfig.DEFAULT_INSTANCE.newBuilder();
        if (!builder2.message.isMutable()) {
            builder2.makeMutable();
        }
        MessageLite messageLite7 = builder2.message;
        RetryConfig retryConfig = (RetryConfig) messageLite7;
        retryConfig.flags |= 8;
        // The limit is 0 here versus 5000 in DirectionsConfig; the retryCount of 2 matches.
        retryConfig.limit = 0;
        if (!messageLite7.isMutable()) {
            builder2.makeMutable();
        }
        MessageLite messageLite8 = builder2.message;
        RetryConfig retryConfig2 = (RetryConfig) messageLite8;
        retryConfig2.flags |= 2;
        retryConfig2.retryCount = 2;
        if (!messageLite8.isMutable()) {
            builder2.makeMutable();
        }
        RetryConfig.resetMaxItems((RetryConfig) builder2.message);
        if (!builder2.message.isMutable()) {
            builder2.makeMutable();
        }
        MessageLite messageLite9 = builder2.message;
        RetryConfig retryConfig3 = (RetryConfig) messageLite9;
        retryConfig3.flags |= 4;
        // 300000 ms is 300 s, ten times the 30000 ms that DirectionsConfig uses. The retry flags
        // end with bits 8, 2 and 4, i.e. 14.
        retryConfig3.timeoutMillis = 300000L;
        this.request.addRetryConfig((RetryConfig) builder2.build());
        MessageBuilder2 builder3 = (CounterBuilder) Counter.DEFAULT_INSTANCE.newBuilder();
        if (!builder3.message.isMutable()) {
            builder3.makeMutable();
        }
        // The counter carries only what resetValue leaves on the default instance.
        Counter.resetValue((Counter) builder3.message);
        this.request.addCounter((Counter) builder3.build());
        this.request.requestType = type;
        ClientConfig clientConfig = this.request;
        // The type comes from ProtoMessageEta's default instance, where DirectionsConfig asks
        // RouteSummary's with the same dispatch(7).
        ProtoType protoTypeDispatch = (ProtoType) ProtoMessageEta.DEFAULT_INSTANCE.dispatch(7);
        clientConfig.type = protoTypeDispatch;
        MessageBuilder2 builder4 = (TypeBuilder) RouteRequest.DEFAULT_INSTANCE.newBuilder();
        int preset2 = RequestMode.DEFAULT;
        if (!builder4.message.isMutable()) {
            builder4.makeMutable();
        }
        MessageLite messageLite10 = builder4.message;
        RouteRequest routeRequest = (RouteRequest) messageLite10;
        // count gets RequestMode.DEFAULT minus one, so 1 gives 0. A default of 0 throws
        // NullPointerException before count or bit 2 is written.
        int i2 = preset2 - 1;
        if (preset2 == 0) {
            throw null;
        }
        routeRequest.count = i2;
        routeRequest.flags |= 2;
        if (!messageLite10.isMutable()) {
            builder4.makeMutable();
        }
        RouteRequest routeRequest2 = (RouteRequest) builder4.message;
        routeRequest2.flags |= 4;
        // The route request's flags gain 2 and 4, i.e. 6, and timeout is stored as 0, as in
        // DirectionsConfig.
        routeRequest2.timeout = 0;
        this.request.routeRequest = (RouteRequest) builder4.build();
    }

    @Override // com.google.android.libraries.navigation.internal.rpc.CallConfig
    public Call createCall() {
        // Each call builds a new LocationShiftCall, and with it a new SessionKey, from this
        // request.
        return new LocationShiftCall(this);
    }

    @Override // com.google.android.libraries.navigation.internal.rpc.CallConfig
    public ClientConfig getRequest() {
        // Returns the field itself, the same object on every call.
        return this.request;
    }
}
