/*
 * Builder for GammaMessage, constructed around GammaMessage.DEFAULT_INSTANCE, so GammaMessage's
 * static block runs beforehand if needed.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.runtime.Database;
import com.google.android.libraries.navigation.internal.runtime.MessageBuilder2;

public final class GammaBuilder extends MessageBuilder2
        implements Database {
    public GammaBuilder() {
        super(GammaMessage.DEFAULT_INSTANCE);
    }
}
