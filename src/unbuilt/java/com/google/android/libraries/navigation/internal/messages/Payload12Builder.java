/*
 * Builder that passes ProtoMessage01.defaultInstance to the bd_2 constructor each time one is
 * created.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class Payload12Builder extends bd_2 implements db_2 {
    public Payload12Builder() {
        super(ProtoMessage01.defaultInstance);
    }
}
