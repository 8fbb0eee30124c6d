/*
 * Builder for Payload11 that passes Payload11.DEFAULT_INSTANCE to bd_2; Payload11.a creates one
 * for code 5.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class Payload11Builder extends bd_2 implements db_2 {
    public Payload11Builder() {
        super(Payload11.DEFAULT_INSTANCE);
    }
}
