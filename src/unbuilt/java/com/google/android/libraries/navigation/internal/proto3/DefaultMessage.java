/*
 * Protobuf lite builder for SettingsMessage, seeded with its shared default instance.
 * SettingsMessage hands out a new one whenever a builder is requested.
 */
package com.google.android.libraries.navigation.internal.proto3;

import com.google.android.libraries.navigation.internal.protobuf.Builder;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;

public final class DefaultMessage extends Builder implements MessageLiteOrBuilder {
    public DefaultMessage() {
        super(SettingsMessage.DEFAULT_INSTANCE);
    }
}
