/*
 * Builds, once per factory, the SessionConfig that every RpcCaller it creates is keyed on: the
 * server type, a Preferences message, a RetryConfig, a Counter, a response parser and a
 * TypeConfig. Each nested message is made the same way. The code takes a builder from the
 * message's default instance and checks mutability before every write. It sets a field together
 * with its presence bit in flags, then builds the message and stores it. Afterward
 * getSessionConfig hands the config out as is, and RpcCaller's constructor reads it.
 */
package com.google.android.libraries.navigation.internal.usage;

import com.google.android.libraries.navigation.internal.lazy.ContextProvider;
import com.google.android.libraries.navigation.internal.proto.ExecutorType;
import com.google.android.libraries.navigation.internal.proto.ProtoType;
import com.google.android.libraries.navigation.internal.rpc.RpcCallerContract;
import com.google.android.libraries.navigation.internal.rpc.RpcFactory;
import com.google.android.libraries.navigation.internal.protos2.Counter;
import com.google.android.libraries.navigation.internal.protos2.CounterBuilder;
import com.google.android.libraries.navigation.internal.rpcconfig.FlagType;
import com.google.android.libraries.navigation.internal.protos2.Preferences;
import com.google.android.libraries.navigation.internal.protos2.PreferencesBuilder;
import com.google.android.libraries.navigation.internal.protos2.RequestMode;
import com.google.android.libraries.navigation.internal.protos2.RetryConfig;
import com.google.android.libraries.navigation.internal.rpcconfig.RetryConfigBuilder;
import com.google.android.libraries.navigation.internal.rpcconfig.ServerType;
import com.google.android.libraries.navigation.internal.protos2.TypeBuilder;
import com.google.android.libraries.navigation.internal.rpcconfig.TypeConfig;
import com.google.android.libraries.navigation.internal.rpcsession.SessionConfig;
import com.google.android.libraries.navigation.internal.threading.TaskExecutor;

final class RpcRequestFactory implements RpcFactory {
    /**
     * Public so that RpcCaller's constructor can read these three values straight from the
     * factory.
     */
    public final ContextProvider stubFactory;
    public final TaskExecutor executorProvider;
    public final SessionConfig sessionConfig;

    public RpcRequestFactory(ContextProvider stubFactory, TaskExecutor executorProvider) {
        this.stubFactory = stubFactory;
        this.executorProvider = executorProvider;
        SessionConfig sessionConfig = new SessionConfig();
        this.sessionConfig = sessionConfig;
        sessionConfig.serverType = ServerType.NAV_SDK_USAGE_SERVER;
        PreferencesBuilder builder = (PreferencesBuilder) Preferences.DEFAULT_INSTANCE.createBuilder();
        // Every field write below follows this same check, which calls copyOnWrite whenever the
        // builder's instance is not mutable. So no write goes to an instance that reports itself
        // immutable.
        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }
        Preferences ref = (Preferences) builder.instance;
        // Each write sets one presence bit along with its value. The bits set directly on
        // Preferences are 64, 1, 8, 2, 32, 128 and 16, which OR to 251. flagSix, flagOne, flagFour
        // and flagTwo end false, and enabledByDefault and flagFive end true.
        ref.flags |= 64;
        ref.flagSix = false;
        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }
        Preferences ref2 = (Preferences) builder.instance;
        ref2.flags |= 1;
        ref2.flagOne = false;
        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }
        Preferences ref3 = (Preferences) builder.instance;
        ref3.flags |= 8;
        ref3.flagFour = false;
        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }
        Preferences ref4 = (Preferences) builder.instance;
        ref4.flags |= 2;
        ref4.flagTwo = false;
        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }
        Preferences ref5 = (Preferences) builder.instance;
        ref5.flags |= 32;
        ref5.enabledByDefault = true;
        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }
        // disableFlagThree works on the builder's current instance, so it must come after the
        // mutability check above it.
        Preferences.disableFlagThree((Preferences) builder.instance);
        int flagType = FlagType.DEFAULT;
        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }
        Preferences preferences = (Preferences) builder.instance;
        // retries stores the FlagType constant minus one, so a constant of 3 would store 2. A
        // constant of 0 is rejected by the throw before the field is written.
        int retries = flagType - 1;
        if (flagType == 0) {
            throw null;
        }
        preferences.retries = retries;
        preferences.flags |= 128;
        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }
        Preferences ref6 = (Preferences) builder.instance;
        ref6.flags |= 16;
        ref6.flagFive = true;
        this.sessionConfig.preferences = (Preferences) builder.build();
        RetryConfigBuilder retryBuilder = (RetryConfigBuilder) RetryConfig.DEFAULT_INSTANCE.createBuilder();
        if (!retryBuilder.instance.isMutable()) {
            retryBuilder.copyOnWrite();
        }
        RetryConfig retryConfig = (RetryConfig) retryBuilder.instance;
        // RetryConfig gets limit 0 (bit 8), then retryCount 2 (bit 2), then applyDefaults, then a
        // timeoutMillis of 30000, which is 30 seconds (bit 4). The bits set directly total 14.
        retryConfig.flags |= 8;
        retryConfig.limit = 0;
        if (!retryBuilder.instance.isMutable()) {
            retryBuilder.copyOnWrite();
        }
        RetryConfig ref7 = (RetryConfig) retryBuilder.instance;
        ref7.flags |= 2;
        ref7.retryCount = 2;
        if (!retryBuilder.instance.isMutable()) {
            retryBuilder.copyOnWrite();
        }
        RetryConfig.applyDefaults((RetryConfig) retryBuilder.instance);
        if (!retryBuilder.instance.isMutable()) {
            retryBuilder.copyOnWrite();
        }
        RetryConfig ref8 = (RetryConfig) retryBuilder.instance;
        ref8.flags |= 4;
        ref8.timeoutMillis = 30000L;
        this.sessionConfig.setRetryConfig((RetryConfig) retryBuilder.build());
        CounterBuilder builder2 = (CounterBuilder) Counter.DEFAULT_INSTANCE.createBuilder();
        if (!builder2.instance.isMutable()) {
            builder2.copyOnWrite();
        }
        // The Counter is built with only resetValue applied to the builder's instance.
        Counter.resetValue((Counter) builder2.instance);
        this.sessionConfig.setCounter((Counter) builder2.build());
        // callOptions is cleared explicitly. The response parser comes from ExecutorType's default
        // instance at operation index 7, which in the message classes shown here maps to case 6,
        // the lazily created shared ProtoType.
        this.sessionConfig.callOptions = null;
        this.sessionConfig.responseParser = (ProtoType) ExecutorType.DEFAULT_INSTANCE.invokeDynamicMethod(7);
        TypeBuilder builder3 = (TypeBuilder) TypeConfig.DEFAULT_INSTANCE.createBuilder();
        int requestMode = RequestMode.DEFAULT;
        if (!builder3.instance.isMutable()) {
            builder3.copyOnWrite();
        }
        TypeConfig typeConfig = (TypeConfig) builder3.instance;
        // count is the RequestMode constant minus one, with presence bit 2, and a zero constant
        // throws. timeout is then set to 0 with bit 4, so the TypeConfig flags carry bits totaling
        // 6.
        int count = requestMode - 1;
        if (requestMode == 0) {
            throw null;
        }
        typeConfig.count = count;
        typeConfig.flags |= 2;
        if (!builder3.instance.isMutable()) {
            builder3.copyOnWrite();
        }
        TypeConfig typeConfig2 = (TypeConfig) builder3.instance;
        typeConfig2.flags |= 4;
        typeConfig2.timeout = 0;
        this.sessionConfig.typeConfig = (TypeConfig) builder3.build();
    }

    @Override
    public final RpcCallerContract newCaller() {
        // Each call yields a new RpcCaller with its own SessionKey, all derived from this
        // factory's single SessionConfig.
        return new RpcCaller(this);
    }

    @Override
    public final SessionConfig getSessionConfig() {
        // Returns the one SessionConfig built in the constructor, not a copy. It is the same
        // object that newCaller's callers pass to SessionKey.
        return this.sessionConfig;
    }
}
