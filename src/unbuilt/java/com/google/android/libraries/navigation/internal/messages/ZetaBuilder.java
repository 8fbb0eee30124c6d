/*
 * Builder for ZetaMessage, constructed around ZetaMessage.DEFAULT_INSTANCE, so ZetaMessage's
 * static block runs first if it has not.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.runtime.Database;
import com.google.android.libraries.navigation.internal.runtime.MessageBuilder2;

public final class ZetaBuilder extends MessageBuilder2
        implements Database {
    public ZetaBuilder() {
        super(ZetaMessage.DEFAULT_INSTANCE);
    }
}
