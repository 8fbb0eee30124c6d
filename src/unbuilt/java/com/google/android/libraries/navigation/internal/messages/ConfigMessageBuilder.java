/*
 * Passes ConfigMessage's DEFAULT_INSTANCE to the MessageBuilder2 constructor; the no-argument
 * constructor is its only member.
 */
package com.google.android.libraries.navigation.internal.messages;

public final class ConfigMessageBuilder extends com.google.android.libraries.navigation.internal.proto.MessageBuilder2 implements com.google.android.libraries.navigation.internal.proto.Database {
    public ConfigMessageBuilder() {
        super(ConfigMessage.DEFAULT_INSTANCE);
    }
}
