/*
 * Builder for ThetaMessage that passes ThetaMessage.DEFAULT_INSTANCE to MessageBuilder2, so
 * ThetaMessage initializes first if needed.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.runtime.Database;
import com.google.android.libraries.navigation.internal.runtime.MessageBuilder2;

public final class ThetaBuilder extends MessageBuilder2
        implements Database {
    public ThetaBuilder() {
        super(ThetaMessage.DEFAULT_INSTANCE);
    }
}
