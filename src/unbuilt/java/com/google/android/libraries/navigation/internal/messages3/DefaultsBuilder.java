/*
 * Provides a builder for Defaults whose constructor seeds it with the shared
 * Defaults.DEFAULT_INSTANCE, which triggers that class's static setup on first use.
 */
package com.google.android.libraries.navigation.internal.messages3;

import com.google.android.libraries.navigation.internal.protobuf.Builder;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;

public final class DefaultsBuilder extends Builder implements MessageLiteOrBuilder {
    public DefaultsBuilder() {
        super(Defaults.DEFAULT_INSTANCE);
    }
}
