/*
 * Builds CounterSettings messages; each new builder starts from CounterSettings.defaultInstance,
 * handed to the superclass constructor.
 */
package com.google.android.libraries.navigation.internal.messages3;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;

public final class OptionBuilder extends GeneratedMessageLite.Builder<CounterSettings, OptionBuilder> implements MessageLiteOrBuilder {
    public OptionBuilder() {
        super(CounterSettings.defaultInstance);
    }
}
