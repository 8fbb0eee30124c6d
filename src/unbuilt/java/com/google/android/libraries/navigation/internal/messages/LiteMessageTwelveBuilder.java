/*
 * Builder extending bd_2 whose constructor passes Message1.DEFAULT_INSTANCE to the superclass.
 */
package com.google.android.libraries.navigation.internal.messages;

public final class LiteMessageTwelveBuilder extends com.google.android.libraries.navigation.internal.ado.bd_2 implements com.google.android.libraries.navigation.internal.ado.db_2 {
    public LiteMessageTwelveBuilder() {
        super(Message1.DEFAULT_INSTANCE);
    }
}
