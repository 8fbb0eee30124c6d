/*
 * Builds, once in the constructor, the fixed RequestSpec used for RESOURCE_REQUEST calls, and
 * keeps it with the channel and task executor that ResourceCallInvoker reads. The spec is
 * assembled from four protobuf-style messages: Preferences, RetryConfig, Counter and RouteRequest.
 * Each message is edited through its builder and then built into the spec. createInvoker hands
 * this whole object to a new invoker, and getSpec returns the same spec instance each time.
 */
package com.google.android.libraries.navigation.internal.requests;

import com.google.android.libraries.navigation.internal.lazy.ContextProvider;
import com.google.android.libraries.navigation.internal.proto.MessageBuilder2;
import com.google.android.libraries.navigation.internal.proto.MessageLite;
import com.google.android.libraries.navigation.internal.proto.ProtoType;
import com.google.android.libraries.navigation.internal.requesttype.RequestType;
import com.google.android.libraries.navigation.internal.image.Cluster;
import com.google.android.libraries.navigation.internal.rpc.CallInvoker;
import com.google.android.libraries.navigation.internal.rpc.MethodConfig;
import com.google.android.libraries.navigation.internal.protos2.Counter;
import com.google.android.libraries.navigation.internal.protos2.CounterBuilder;
import com.google.android.libraries.navigation.internal.protos2.Preferences;
import com.google.android.libraries.navigation.internal.protos2.PreferencesBuilder;
import com.google.android.libraries.navigation.internal.rpcoptions.Protocol;
import com.google.android.libraries.navigation.internal.protos2.RequestMode;
import com.google.android.libraries.navigation.internal.protos2.RetryConfig;
import com.google.android.libraries.navigation.internal.rpcoptions.RetryConfigBuilder;
import com.google.android.libraries.navigation.internal.protos2.RouteRequest;
import com.google.android.libraries.navigation.internal.rpcoptions.RouteRequestBuilder;
import com.google.android.libraries.navigation.internal.rpcoptions.Source;
import com.google.android.libraries.navigation.internal.rpcspec.RequestSpec;
import com.google.android.libraries.navigation.internal.threading.TaskExecutor;

final class ResourceRequestConfig implements MethodConfig {
    /**
     * Assigned only at the very end of the constructor, after every message has been built; a
     * throw at either enum guard leaves no object at all.
     */
    public final RequestSpec request;
    public final ContextProvider channel;
    /**
     * Read by ResourceCallInvoker to turn a ThreadChecker into an Executor.
     */
    public final TaskExecutor threads;

    public ResourceRequestConfig(ContextProvider channel, TaskExecutor threads) {
        this.channel = channel;
        this.threads = threads;
        RequestSpec spec = new RequestSpec();
        RequestType requestType = RequestType.RESOURCE_REQUEST;
        spec.source = Source.GMM_API;
        // Starts from the default Preferences and applies eight edits before build().
        MessageBuilder2 preferencesBuilder = (PreferencesBuilder)Preferences.DEFAULT_INSTANCE.createBuilder();
        // Each edit first makes sure the builder holds a mutable copy of its message.
        if (!preferencesBuilder.instance.isMutable()) {
            preferencesBuilder.copyOnWrite();
        }

        MessageLite message = preferencesBuilder.instance;
        Preferences preferences = (Preferences)message;
        // Each direct field write is paired with its own presenceBits mask; together the direct
        // writes OR in 64, 1, 8, 2, 32, 128 and 16, which is 251.
        preferences.presenceBits |= 64;
        preferences.flagSeven = false;
        // The check is on the message just edited; the next line rereads builder.instance, so any
        // copy made here is the one changed by the next edit.
        if (!message.isMutable()) {
            preferencesBuilder.copyOnWrite();
        }

        message = preferencesBuilder.instance;
        preferences = (Preferences)message;
        preferences.presenceBits |= 1;
        preferences.flagOne = false;
        if (!message.isMutable()) {
            preferencesBuilder.copyOnWrite();
        }

        message = preferencesBuilder.instance;
        preferences = (Preferences)message;
        preferences.presenceBits |= 8;
        preferences.flagFour = false;
        if (!message.isMutable()) {
            preferencesBuilder.copyOnWrite();
        }

        message = preferencesBuilder.instance;
        preferences = (Preferences)message;
        preferences.presenceBits |= 2;
        preferences.flagTwo = false;
        if (!message.isMutable()) {
            preferencesBuilder.copyOnWrite();
        }

        message = preferencesBuilder.instance;
        preferences = (Preferences)message;
        preferences.presenceBits |= 32;
        // flagSix is the only Preferences flag set to true; the other direct flag writes store
        // false.
        preferences.flagSix = true;
        if (!message.isMutable()) {
            preferencesBuilder.copyOnWrite();
        }

        // Clears flag three through a static helper on the builder's current instance instead of a
        // direct field write.
        Preferences.disableFlagThree((Preferences)preferencesBuilder.instance);
        int defaultNumber = Protocol.DEFAULT;
        if (!preferencesBuilder.instance.isMutable()) {
            preferencesBuilder.copyOnWrite();
        }

        message = preferencesBuilder.instance;
        preferences = (Preferences)message;
        // The enum's number is stored minus one; for example, a default of 3 would be stored as 2.
        int storedNumber = defaultNumber - 1;
        // throw null raises a NullPointerException, so construction aborts and no spec is built.
        if (defaultNumber == 0) {
            // Zero is not a valid enum number here.
            throw null;
        } else {
            preferences.protocol = storedNumber;
            preferences.presenceBits |= 128;
            if (!message.isMutable()) {
                preferencesBuilder.copyOnWrite();
            }

            Preferences preferencesMessage = (Preferences)preferencesBuilder.instance;
            preferencesMessage.presenceBits |= 16;
            preferencesMessage.flagFive = false;
            // build() is called only after every Preferences edit, so the spec gets the fully
            // edited message.
            spec.preferences = (Preferences)preferencesBuilder.build();
            // The three direct retry writes OR presence masks 8, 2 and 4, giving 14, and store
            // delay 0, retry count 3 and timeout 30000; maxItems is reset through a static helper
            // instead.
            MessageBuilder2 retryBuilder = (RetryConfigBuilder)RetryConfig.DEFAULT_INSTANCE.createBuilder();
            if (!retryBuilder.instance.isMutable()) {
                retryBuilder.copyOnWrite();
            }

            message = retryBuilder.instance;
            RetryConfig retryConfig = (RetryConfig)message;
            retryConfig.presenceBits |= 8;
            retryConfig.delayMs = 0;
            if (!message.isMutable()) {
                retryBuilder.copyOnWrite();
            }

            message = retryBuilder.instance;
            retryConfig = (RetryConfig)message;
            retryConfig.presenceBits |= 2;
            retryConfig.retryCount = 3;
            if (!message.isMutable()) {
                retryBuilder.copyOnWrite();
            }

            RetryConfig.resetMaxItems((RetryConfig)retryBuilder.instance);
            if (!retryBuilder.instance.isMutable()) {
                retryBuilder.copyOnWrite();
            }

            message = retryBuilder.instance;
            retryConfig = (RetryConfig)message;
            retryConfig.presenceBits |= 4;
            retryConfig.timeoutMs = 30000L;
            spec.setRetryConfig((RetryConfig)retryBuilder.build());
            // The Counter message gets only a value reset before being built into the spec.
            MessageBuilder2 counterBuilder = (CounterBuilder)Counter.DEFAULT_INSTANCE.createBuilder();
            if (!counterBuilder.instance.isMutable()) {
                counterBuilder.copyOnWrite();
            }

            Counter.resetValue((Counter)counterBuilder.instance);
            spec.setCounter((Counter)counterBuilder.build());
            // requestType and the source of responsePrototype are the only things that separate
            // this spec from the one SynthesizeTextRequestConfig builds.
            spec.requestType = requestType;
            spec.responsePrototype = (ProtoType)Cluster.DEFAULT_INSTANCE.dynamicMethod(7);
            MessageBuilder2 routeBuilder = (RouteRequestBuilder)RouteRequest.DEFAULT_INSTANCE.createBuilder();
            defaultNumber = RequestMode.DEFAULT;
            if (!routeBuilder.instance.isMutable()) {
                routeBuilder.copyOnWrite();
            }

            message = routeBuilder.instance;
            RouteRequest routeRequest = (RouteRequest)message;
            // Uses the same minus-one storage as the protocol field; a RequestMode default of 0
            // throws a NullPointerException at the next check.
            storedNumber = defaultNumber - 1;
            if (defaultNumber == 0) {
                throw null;
            } else {
                routeRequest.mode = storedNumber;
                routeRequest.presenceBits |= 2;
                if (!message.isMutable()) {
                    routeBuilder.copyOnWrite();
                }

                RouteRequest routeMessage = (RouteRequest)routeBuilder.instance;
                routeMessage.presenceBits |= 4;
                // The two RouteRequest writes OR presence masks 2 and 4, giving 6 in all.
                routeMessage.value = 0;
                spec.routeRequest = (RouteRequest)routeBuilder.build();
                this.request = spec;
            }
        }
    }

    @Override
    public final CallInvoker createInvoker() {
        // Passes this config itself, so the invoker reads channel, threads and request from it.
        return new ResourceCallInvoker(this);
    }

    @Override
    public final RequestSpec getSpec() {
        // Returns the same RequestSpec instance on every call; no copy is made here.
        return this.request;
    }
}
