package com.google.android.libraries.navigation.internal.aab;

import com.google.android.libraries.navigation.internal.ado.MessageBuilder2;
import com.google.android.libraries.navigation.internal.ado.Database;

/**
 * Builder whose constructor passes NamedMessage.DEFAULT_INSTANCE to MessageBuilder2 as the shared
 * message it starts from.
 */
public final class NamedMessageBuilder extends MessageBuilder2 implements Database {
    public NamedMessageBuilder() {
        super(NamedMessage.DEFAULT_INSTANCE);
    }
}
