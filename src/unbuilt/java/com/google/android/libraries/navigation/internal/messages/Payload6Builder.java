/*
 * Builder for Payload6 that passes Payload6.DEFAULT_INSTANCE to bd_2; Payload6.a returns one for
 * code 5.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class Payload6Builder extends bd_2 implements db_2 {
    public Payload6Builder() {
        super(Payload6.DEFAULT_INSTANCE);
    }
}
