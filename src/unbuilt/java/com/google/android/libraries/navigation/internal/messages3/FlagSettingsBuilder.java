/*
 * Provides a builder for FlagSettings seeded with FlagSettings.DEFAULT_INSTANCE; FlagSettings
 * returns one for request 5.
 */
package com.google.android.libraries.navigation.internal.messages3;

import com.google.android.libraries.navigation.internal.protobuf.Builder;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;

public final class FlagSettingsBuilder extends Builder implements MessageLiteOrBuilder {
    public FlagSettingsBuilder() {
        super(FlagSettings.DEFAULT_INSTANCE);
    }
}
