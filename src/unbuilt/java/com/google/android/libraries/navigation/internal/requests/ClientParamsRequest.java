/*
 * Builds the fixed ClientConfig for client-parameter requests and acts as the request provider for
 * ClientParamsClient. The constructor fills the config in order: the source, a Preferences
 * message, a RetryConfig, a Counter, the request type and response parser, and finally a
 * RouteRequest. Each message is made from its type's default instance through a builder, written
 * field by field, then built and stored in the config. ClientParamsClient reads the channel,
 * config and executor fields, and every client this class creates wraps this same config object.
 */
package com.google.android.libraries.navigation.internal.requests;

import com.google.android.libraries.navigation.internal.dependency.ContextProvider;
import com.google.android.libraries.navigation.internal.proto.MessageType;
import com.google.android.libraries.navigation.internal.proto.ProtoType;
import com.google.android.libraries.navigation.internal.routing.RouteRequestType;
import com.google.android.libraries.navigation.internal.routing.WaypointList;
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

final class ClientParamsRequest implements ClientParamsProvider {
    public final ContextProvider channel;
    /**
     * Holds everything the constructor sets; ClientParamsClient wraps it in a SessionKey and
     * getConfig returns it directly.
     */
    public final ClientConfig request;
    /**
     * Not used inside this class; ClientParamsClient reads it into its own public session field.
     */
    public final TaskExecutor session;

    public ClientParamsRequest(ContextProvider channelIn, TaskExecutor sessionIn) {
        this.channel = channelIn;
        this.session = sessionIn;
        ClientConfig clientConfig = new ClientConfig();
        this.request = clientConfig;
        // Held in a local until the request type is stored near the end, after the retry and
        // counter setup.
        RouteRequestType routeRequestType = RouteRequestType.CLIENT_PARAMETERS_REQUEST;
        clientConfig.source = ClientSource.GMM_API;
        PreferencesBuilder preferencesBuilder = (PreferencesBuilder) Preferences.DEFAULT_INSTANCE.newBuilder();
        // Every write below follows the same isMutable check, which calls copyOnWrite when it
        // returns false. The builder's instance is reread afterwards, so the write lands on the
        // builder's current message.
        if (!preferencesBuilder.instance.isMutable()) {
            preferencesBuilder.copyOnWrite();
        }
        MessageType flagSixMessage = preferencesBuilder.instance;
        Preferences flagSixPreferences = (Preferences) flagSixMessage;
        // Each setter ORs one bit into flags together with the field it writes; the bits used on
        // Preferences are 64, 1, 8, 2, 32, 128 and 16.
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
        // The one Preferences field set true here; UserEventRequest writes false at this step.
        flagFourPreferences.flagFour = true;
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
        // Runs after the five explicit fields and before retries, so the retries and flagFive
        // writes below come after whatever applyDefaults does.
        Preferences.applyDefaults((Preferences) defaultsMessage);
        int flagDefault = FlagValues.DEFAULT;
        if (!defaultsMessage.isMutable()) {
            preferencesBuilder.copyOnWrite();
        }
        MessageType retriesMessage = preferencesBuilder.instance;
        Preferences retriesPreferences = (Preferences) retriesMessage;
        // The stored retries value is one less than FlagValues.DEFAULT; for instance, a default of
        // 3 gives 2.
        int retriesValue = flagDefault - 1;
        // When FlagValues.DEFAULT is zero, the constructor skips all remaining setup and ends at
        // the throw null below. That raises a NullPointerException, so no instance is made.
        if (flagDefault != 0) {
            retriesPreferences.retries = retriesValue;
            retriesPreferences.flags |= 128;
            if (!retriesMessage.isMutable()) {
                preferencesBuilder.copyOnWrite();
            }
            Preferences flagFivePreferences = (Preferences) preferencesBuilder.instance;
            flagFivePreferences.flags |= 16;
            flagFivePreferences.flagFive = false;
            // Preferences is built only after its last field, flagFive, is written.
            this.request.preferences = (Preferences) preferencesBuilder.build();
            RetryConfigBuilder retryConfigBuilder = (RetryConfigBuilder) RetryConfig.DEFAULT_INSTANCE.newBuilder();
            if (!retryConfigBuilder.instance.isMutable()) {
                retryConfigBuilder.copyOnWrite();
            }
            MessageType limitMessage = retryConfigBuilder.instance;
            RetryConfig limitConfig = (RetryConfig) limitMessage;
            limitConfig.flags |= 8;
            // RetryConfig gets limit 0 and retryCount 2 before applyRetryDefaults runs, and
            // timeoutMillis 30000 after it; UserEventRequest uses 1 and 180000.
            limitConfig.limit = 0;
            if (!limitMessage.isMutable()) {
                retryConfigBuilder.copyOnWrite();
            }
            MessageType retryCountMessage = retryConfigBuilder.instance;
            RetryConfig retryCountConfig = (RetryConfig) retryCountMessage;
            retryCountConfig.flags |= 2;
            retryCountConfig.retryCount = 2;
            if (!retryCountMessage.isMutable()) {
                retryConfigBuilder.copyOnWrite();
            }
            // Sits between the retryCount and timeout writes, so the timeoutMillis written next
            // comes after the defaults and is not overwritten by them here.
            RetryConfig.applyRetryDefaults((RetryConfig) retryConfigBuilder.instance);
            if (!retryConfigBuilder.instance.isMutable()) {
                retryConfigBuilder.copyOnWrite();
            }
            RetryConfig timeoutConfig = (RetryConfig) retryConfigBuilder.instance;
            timeoutConfig.flags |= 4;
            timeoutConfig.timeoutMillis = 30000L;
            this.request.setRetryConfig((RetryConfig) retryConfigBuilder.build());
            CounterBuilder counterBuilder = (CounterBuilder) Counter.DEFAULT_INSTANCE.newBuilder();
            if (!counterBuilder.instance.isMutable()) {
                counterBuilder.copyOnWrite();
            }
            // The Counter carries only what applyCounterDefaults writes; nothing else is set on
            // it.
            Counter.applyCounterDefaults((Counter) counterBuilder.instance);
            this.request.setCounter((Counter) counterBuilder.build());
            // Set after the three messages; the response parser comes from WaypointList's default
            // instance.
            this.request.requestType = routeRequestType;
            this.request.responseParser = (ProtoType) WaypointList.DEFAULT_INSTANCE.invokeMethod(7);
            TypeBuilder typeBuilder = (TypeBuilder) RouteRequest.DEFAULT_INSTANCE.newBuilder();
            int modeDefault = RequestMode.DEFAULT;
            if (!typeBuilder.instance.isMutable()) {
                typeBuilder.copyOnWrite();
            }
            MessageType countMessage = typeBuilder.instance;
            RouteRequest countRequest = (RouteRequest) countMessage;
            // RouteRequest count follows the same rule as retries: RequestMode.DEFAULT minus one,
            // so a default of 1 stores 0.
            int countValue = modeDefault - 1;
            // A zero RequestMode.DEFAULT leaves routeRequest unset and ends at throw null, which
            // raises a NullPointerException.
            if (modeDefault != 0) {
                countRequest.count = countValue;
                countRequest.flags |= 2;
                if (!countMessage.isMutable()) {
                    typeBuilder.copyOnWrite();
                }
                RouteRequest timeoutRequest = (RouteRequest) typeBuilder.instance;
                timeoutRequest.flags |= 4;
                timeoutRequest.timeout = 0;
                // The last field written; returning here is the only way the constructor
                // completes.
                this.request.routeRequest = (RouteRequest) typeBuilder.build();
                return;
            }
            throw null;
        }
        throw null;
    }

    @Override // com.google.android.libraries.navigation.internal.rpc.RequestProvider
    public final CallFactory asCallFactory() {
        // Both this and createClient return a new client on every call, each wrapping this same
        // config.
        return new ClientParamsClient(this);
    }

    @Override // com.google.android.libraries.navigation.internal.rpc.RequestProvider
    public final ClientConfig getConfig() {
        // Returns the stored config object itself, not a copy.
        return this.request;
    }

    @Override // com.google.android.libraries.navigation.internal.requests.ClientParamsProvider
    public final ClientParamsClient createClient() {
        return new ClientParamsClient(this);
    }
}
