/*
 * Builder for RouteRequest, given RouteRequest.DEFAULT_INSTANCE through the bd_2 constructor and
 * created by RouteRequest's a().
 */
package com.google.android.libraries.navigation.internal.protos2;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class TypeBuilder extends bd_2 implements db_2 {
    public TypeBuilder() {
        super(RouteRequest.DEFAULT_INSTANCE);
    }
}
