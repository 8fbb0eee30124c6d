/*
 * Builder for LiteMessageNine, typed through bf_2 with the message class and itself; its
 * constructor passes LiteMessageNine.DEFAULT_INSTANCE to the superclass, which loads
 * LiteMessageNine first if it has not yet loaded.
 */
package com.google.android.libraries.navigation.internal.messages;

public final class LiteMessageNineBuilder extends com.google.android.libraries.navigation.internal.ado.bf_2<com.google.android.libraries.navigation.internal.messages.LiteMessageNine, com.google.android.libraries.navigation.internal.messages.LiteMessageNineBuilder> implements com.google.android.libraries.navigation.internal.ado.bh_2 {
    public LiteMessageNineBuilder() {
        super(com.google.android.libraries.navigation.internal.messages.LiteMessageNine.DEFAULT_INSTANCE);
    }
}
