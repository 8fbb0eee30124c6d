/*
 * Builder for Payload3 that passes Payload3.DEFAULT_INSTANCE to bd_2; Payload3.a returns one for
 * code 5.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class Payload3Builder extends bd_2 implements db_2 {
    public Payload3Builder() {
        super(Payload3.DEFAULT_INSTANCE);
    }
}
