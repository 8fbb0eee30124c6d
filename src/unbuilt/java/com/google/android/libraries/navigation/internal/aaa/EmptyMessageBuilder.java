/*
 * Builder whose constructor hands EmptyMessage.DEFAULT_INSTANCE to MessageBuilder2, so it starts
 * from that shared default message.
 */
package com.google.android.libraries.navigation.internal.aaa;

import com.google.android.libraries.navigation.internal.ado.MessageBuilder2;
import com.google.android.libraries.navigation.internal.ado.Database;

public final class EmptyMessageBuilder extends MessageBuilder2 implements Database {
    public EmptyMessageBuilder() {
        super(EmptyMessage.DEFAULT_INSTANCE);
    }
}
