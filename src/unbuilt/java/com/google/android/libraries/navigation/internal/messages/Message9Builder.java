/*
 * Builder handing Message9.DEFAULT_INSTANCE to the bd_2 constructor; Message9's a creates one for
 * methodToInvoke 5.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class Message9Builder extends bd_2 implements db_2 {
    public Message9Builder() {
        super(Message9.DEFAULT_INSTANCE);
    }
}
