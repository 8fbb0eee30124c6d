/*
 * Builder for LiteMessageEleven, typed through bf_2 with the message class and with itself; its
 * constructor passes LiteMessageEleven.DEFAULT_INSTANCE to that superclass, and reading the field
 * first loads that class if needed.
 */
package com.google.android.libraries.navigation.internal.messages;

public final class LiteMessageElevenBuilder extends com.google.android.libraries.navigation.internal.ado.bf_2<com.google.android.libraries.navigation.internal.messages.LiteMessageEleven, com.google.android.libraries.navigation.internal.messages.LiteMessageElevenBuilder> implements com.google.android.libraries.navigation.internal.ado.bh_2 {
    public LiteMessageElevenBuilder() {
        super(com.google.android.libraries.navigation.internal.messages.LiteMessageEleven.DEFAULT_INSTANCE);
    }
}
