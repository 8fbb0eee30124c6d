/*
 * Builder for LiteMessageFour; its constructor passes LiteMessageFour.DEFAULT_INSTANCE to the bd_2
 * superclass.
 */
package com.google.android.libraries.navigation.internal.messages;

public final class LiteMessageFourBuilder extends com.google.android.libraries.navigation.internal.ado.bd_2 implements com.google.android.libraries.navigation.internal.ado.db_2 {
    public LiteMessageFourBuilder() {
        super(LiteMessageFour.DEFAULT_INSTANCE);
    }
}
