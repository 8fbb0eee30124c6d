/*
 * Builder for KappaMessage, seeded with KappaMessage.DEFAULT_INSTANCE, which forces KappaMessage's
 * class initialization first if needed.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.runtime.Database;
import com.google.android.libraries.navigation.internal.runtime.MessageBuilder2;

public final class KappaBuilder extends MessageBuilder2
        implements Database {
    public KappaBuilder() {
        super(KappaMessage.DEFAULT_INSTANCE);
    }
}
