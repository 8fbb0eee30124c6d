/*
 * Builder for EtaMessage; passing EtaMessage.DEFAULT_INSTANCE to MessageBuilder2 initializes
 * EtaMessage first if it has not been.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.runtime.Database;
import com.google.android.libraries.navigation.internal.runtime.MessageBuilder2;

public final class EtaBuilder extends MessageBuilder2
        implements Database {
    public EtaBuilder() {
        super(EtaMessage.DEFAULT_INSTANCE);
    }
}
