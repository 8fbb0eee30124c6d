/*
 * Builder for EpsilonMessage that hands EpsilonMessage.DEFAULT_INSTANCE to the MessageBuilder2
 * constructor, initializing EpsilonMessage first if needed.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.runtime.Database;
import com.google.android.libraries.navigation.internal.runtime.MessageBuilder2;

public final class EpsilonBuilder extends MessageBuilder2
        implements Database {
    public EpsilonBuilder() {
        super(EpsilonMessage.DEFAULT_INSTANCE);
    }
}
