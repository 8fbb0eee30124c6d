/*
 * Builder for RootMessage, passing its superclass the default instance that RootMessage's static
 * initializer sets up.
 */
package com.google.android.libraries.navigation.internal.messages9;

import com.google.android.libraries.navigation.internal.proto.Database;
import com.google.android.libraries.navigation.internal.proto.MessageBuilder2;

public final class RootBuilder extends MessageBuilder2 implements Database {
    public RootBuilder() {
        super(RootMessage.DEFAULT_INSTANCE);
    }
}
