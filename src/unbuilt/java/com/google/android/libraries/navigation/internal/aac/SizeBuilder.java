package com.google.android.libraries.navigation.internal.aac;

import com.google.android.libraries.navigation.internal.ado.MessageBuilder2;
import com.google.android.libraries.navigation.internal.ado.Database;

/**
 * Builder whose constructor starts MessageBuilder2 from Size.DEFAULT_INSTANCE, the shared default
 * message.
 */
public final class SizeBuilder extends MessageBuilder2 implements Database {
    public SizeBuilder() {
        super(Size.DEFAULT_INSTANCE);
    }
}
