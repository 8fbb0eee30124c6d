/*
 * Builder for ConfigMessage, seeded through its superclass with the shared default instance that
 * ConfigMessage's static initializer creates.
 */
package com.google.android.libraries.navigation.internal.messages9;

import com.google.android.libraries.navigation.internal.proto.Database;
import com.google.android.libraries.navigation.internal.proto.MessageBuilder2;

public final class ConfigBuilder extends MessageBuilder2 implements Database {
    public ConfigBuilder() {
        super(ConfigMessage.DEFAULT_INSTANCE);
    }
}
