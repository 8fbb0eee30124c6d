/*
 * Builder handing Message3.DEFAULT_INSTANCE to the bd_2 constructor; Message3's a creates one for
 * methodToInvoke 5.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class Message3Builder extends bd_2 implements db_2 {
    public Message3Builder() {
        super(Message3.DEFAULT_INSTANCE);
    }
}
