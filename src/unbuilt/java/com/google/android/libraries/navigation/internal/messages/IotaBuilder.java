/*
 * Builder for IotaMessage that passes IotaMessage.DEFAULT_INSTANCE to MessageBuilder2, so
 * IotaMessage initializes first if it has not.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.runtime.Database;
import com.google.android.libraries.navigation.internal.runtime.MessageBuilder2;

public final class IotaBuilder extends MessageBuilder2
        implements Database {
    public IotaBuilder() {
        super(IotaMessage.DEFAULT_INSTANCE);
    }
}
