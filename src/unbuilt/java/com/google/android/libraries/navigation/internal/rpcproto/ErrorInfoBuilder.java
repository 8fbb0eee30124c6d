/*
 * Hands ErrorInfo.DEFAULT_INSTANCE to the bd_2 constructor; reading it runs ErrorInfo's static
 * initialization first.
 */
package com.google.android.libraries.navigation.internal.rpcproto;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class ErrorInfoBuilder extends bd_2 implements db_2 {
    public ErrorInfoBuilder() {
        super(ErrorInfo.DEFAULT_INSTANCE);
    }
}
