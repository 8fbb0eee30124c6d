/*
 * Builds the fixed ClientConfig for user-event requests and serves it as a RequestConfig whose
 * call factory is UserEventClient. The constructor writes the source, a Preferences message, a
 * RetryConfig, a Counter, the request type and response parser, then a RouteRequest. Each message
 * is made from its type's default instance through a builder and built once its fields are set.
 * ClientParamsRequest follows the same steps; here flagFour is false, retryCount is 1,
 * timeoutMillis is 180000 and the parser comes from SpeedLimits.
 */
package com.google.android.libraries.navigation.internal.requests;

import com.google.android.libraries.navigation.internal.dependency.ContextProvider;
import com.google.android.libraries.navigation.internal.proto.MessageType;
import com.google.android.libraries.navigation.internal.proto.ProtoType;
import com.google.android.libraries.navigation.internal.routing.RouteRequestType;
import com.google.android.libraries.navigation.internal.routing.SpeedLimits;
import com.google.android.libraries.navigation.internal.rpc.CallFactory;
import com.google.android.libraries.navigation.internal.rpcconfig.ClientConfig;
import com.google.android.libraries.navigation.internal.rpcproto.ClientSource;
import com.google.android.libraries.navigation.internal.protos2.Counter;
import com.google.android.libraries.navigation.internal.protos2.CounterBuilder;
import com.google.android.libraries.navigation.internal.rpcproto.FlagValues;
import com.google.android.libraries.navigation.internal.protos2.Preferences;
import com.google.android.libraries.navigation.internal.protos2.PreferencesBuilder;
import com.google.android.libraries.navigation.internal.protos2.RequestMode;
import com.google.android.libraries.navigation.internal.protos2.RetryConfig;
import com.google.android.libraries.navigation.internal.rpcproto.RetryConfigBuilder;
import com.google.android.libraries.navigation.internal.protos2.RouteRequest;
import com.google.android.libraries.navigation.internal.protos2.TypeBuilder;
import com.google.android.libraries.navigation.internal.tasks.TaskExecutor;

final class UserEventRequest implements RequestConfig {
    /**
     * Read by UserEventClient, which resolves it on each call.
     */
    public final ContextProvider channel;
    /**
     * Shared by every client created here; each wraps it in its own SessionKey.
     */
    public final ClientConfig request;
    private final TaskExecutor session;

    public UserEventRequest(ContextProvider channelIn, TaskExecutor sessionIn) {
        this.channel = channelIn;
        this.session = sessionIn;
        ClientConfig clientConfig = new ClientConfig();
        this.request = clientConfig;
        // Kept in a local and stored into the config only after the counter is set.
        RouteRequestType routeRequestType = RouteRequestType.USER_EVENT_3_REQUEST;
        clientConfig.source = ClientSource.GMM_API;
        PreferencesBuilder preferencesBuilder = (PreferencesBuilder) Preferences.DEFAULT_INSTANCE.newBuilder();
        // Before each write the builder is checked with isMutable, and copyOnWrite is called when
        // that returns false. The instance is then reread from the builder, so the write goes to
        // its current message.
        if (!preferencesBuilder.instance.isMutable()) {
            preferencesBuilder.copyOnWrite();
        }
        MessageType flagSixMessage = preferencesBuilder.instance;
        Preferences flagSixPreferences = (Preferences) flagSixMessage;
        // Every Preferences setter pairs its field with one bit ORed into flags: 64, 1, 8, 2 and
        // 32, then 128 and 16 after applyDefaults.
        flagSixPreferences.flags |= 64;
        flagSixPreferences.flagSix = false;
        if (!flagSixMessage.isMutable()) {
            preferencesBuilder.copyOnWrite();
        }
        MessageType flagOneMessage = preferencesBuilder.instance;
        Preferences flagOnePreferences = (Preferences) flagOneMessage;
        flagOnePreferences.flags |= 1;
        flagOnePreferences.flagOne = false;
        if (!flagOneMessage.isMutable()) {
            preferencesBuilder.copyOnWrite();
        }
        MessageType flagFourMessage = preferencesBuilder.instance;
        Preferences flagFourPreferences = (Preferences) flagFourMessage;
        flagFourPreferences.flags |= 8;
        // Unlike ClientParamsRequest, flagFour is written false here, so all six explicit boolean
        // writes in this constructor are false.
        flagFourPreferences.flagFour = false;
        if (!flagFourMessage.isMutable()) {
            preferencesBuilder.copyOnWrite();
        }
        MessageType flagTwoMessage = preferencesBuilder.instance;
        Preferences flagTwoPreferences = (Preferences) flagTwoMessage;
        flagTwoPreferences.flags |= 2;
        flagTwoPreferences.flagTwo = false;
        if (!flagTwoMessage.isMutable()) {
            preferencesBuilder.copyOnWrite();
        }
        MessageType defaultFlagMessage = preferencesBuilder.instance;
        Preferences defaultFlagPreferences = (Preferences) defaultFlagMessage;
        defaultFlagPreferences.flags |= 32;
        defaultFlagPreferences.enabledByDefault = false;
        if (!defaultFlagMessage.isMutable()) {
            preferencesBuilder.copyOnWrite();
        }
        MessageType defaultsMessage = preferencesBuilder.instance;
        // Runs after the first five fields, so retries and flagFive are written after anything it
        // sets.
        Preferences.applyDefaults((Preferences) defaultsMessage);
        int flagDefault = FlagValues.DEFAULT;
        if (!defaultsMessage.isMutable()) {
            preferencesBuilder.copyOnWrite();
        }
        MessageType retriesMessage = preferencesBuilder.instance;
        Preferences retriesPreferences = (Preferences) retriesMessage;
        // retries becomes FlagValues.DEFAULT minus one; a default of 2 would store 1.
        int retriesValue = flagDefault - 1;
        // If FlagValues.DEFAULT is zero, nothing after this point runs: the constructor ends at
        // throw null, a NullPointerException, and no object is created.
        if (flagDefault != 0) {
            retriesPreferences.retries = retriesValue;
            retriesPreferences.flags |= 128;
            if (!retriesMessage.isMutable()) {
                preferencesBuilder.copyOnWrite();
            }
            Preferences flagFivePreferences = (Preferences) preferencesBuilder.instance;
            flagFivePreferences.flags |= 16;
            flagFivePreferences.flagFive = false;
            // Built only after flagFive, the last Preferences write.
            this.request.preferences = (Preferences) preferencesBuilder.build();
            RetryConfigBuilder retryConfigBuilder = (RetryConfigBuilder) RetryConfig.DEFAULT_INSTANCE.newBuilder();
            if (!retryConfigBuilder.instance.isMutable()) {
                retryConfigBuilder.copyOnWrite();
            }
            MessageType limitMessage = retryConfigBuilder.instance;
            RetryConfig limitConfig = (RetryConfig) limitMessage;
            limitConfig.flags |= 8;
            // Limit 0 and retryCount 1 are written before applyRetryDefaults, and timeoutMillis
            // 180000 after it.
            limitConfig.limit = 0;
            if (!limitMessage.isMutable()) {
                retryConfigBuilder.copyOnWrite();
            }
            MessageType retryCountMessage = retryConfigBuilder.instance;
            RetryConfig retryCountConfig = (RetryConfig) retryCountMessage;
            retryCountConfig.flags |= 2;
            retryCountConfig.retryCount = 1;
            if (!retryCountMessage.isMutable()) {
                retryConfigBuilder.copyOnWrite();
            }
            // Placed before the timeout write, so that write follows whatever the defaults set.
            RetryConfig.applyRetryDefaults((RetryConfig) retryConfigBuilder.instance);
            if (!retryConfigBuilder.instance.isMutable()) {
                retryConfigBuilder.copyOnWrite();
            }
            RetryConfig timeoutConfig = (RetryConfig) retryConfigBuilder.instance;
            timeoutConfig.flags |= 4;
            timeoutConfig.timeoutMillis = 180000L;
            this.request.setRetryConfig((RetryConfig) retryConfigBuilder.build());
            CounterBuilder counterBuilder = (CounterBuilder) Counter.DEFAULT_INSTANCE.newBuilder();
            if (!counterBuilder.instance.isMutable()) {
                counterBuilder.copyOnWrite();
            }
            // Only the defaults are applied to the Counter before it is built.
            Counter.applyCounterDefaults((Counter) counterBuilder.instance);
            this.request.setCounter((Counter) counterBuilder.build());
            this.request.requestType = routeRequestType;
            // The response parser is obtained from the SpeedLimits default instance.
            this.request.responseParser = (ProtoType) SpeedLimits.DEFAULT_INSTANCE.invokeMethod(7);
            TypeBuilder typeBuilder = (TypeBuilder) RouteRequest.DEFAULT_INSTANCE.newBuilder();
            int modeDefault = RequestMode.DEFAULT;
            if (!typeBuilder.instance.isMutable()) {
                typeBuilder.copyOnWrite();
            }
            MessageType countMessage = typeBuilder.instance;
            RouteRequest countRequest = (RouteRequest) countMessage;
            // count is RequestMode.DEFAULT minus one, for example 1 when the default is 2; a zero
            // default skips to throw null.
            int countValue = modeDefault - 1;
            if (modeDefault != 0) {
                countRequest.count = countValue;
                countRequest.flags |= 2;
                if (!countMessage.isMutable()) {
                    typeBuilder.copyOnWrite();
                }
                RouteRequest timeoutRequest = (RouteRequest) typeBuilder.instance;
                timeoutRequest.flags |= 4;
                // timeout is written as 0 with bit 4 in flags. After this the RouteRequest is
                // built and the constructor returns, its only normal exit.
                timeoutRequest.timeout = 0;
                this.request.routeRequest = (RouteRequest) typeBuilder.build();
                return;
            }
            throw null;
        }
        throw null;
    }

    @Override // com.google.android.libraries.navigation.internal.requests.RequestConfig
    public final CallFactory asCallFactory() {
        // asCallFactory and createUserEventClient each return a new UserEventClient over this same
        // config.
        return new UserEventClient(this);
    }

    @Override // com.google.android.libraries.navigation.internal.requests.RequestConfig
    public final ClientConfig getConfig() {
        // Hands out the live config object, not a copy.
        return this.request;
    }

    @Override // com.google.android.libraries.navigation.internal.requests.RequestConfig
    public final UserEventClient createUserEventClient() {
        return new UserEventClient(this);
    }
}
