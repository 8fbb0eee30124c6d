/*
 * Builder for Payload5 that passes Payload5.DEFAULT_INSTANCE to bd_2; Payload5.a returns one for
 * code 5.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class Payload5Builder extends bd_2 implements db_2 {
    public Payload5Builder() {
        super(Payload5.DEFAULT_INSTANCE);
    }
}
