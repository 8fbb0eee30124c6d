/*
 * Builder whose only constructor passes RouteUpdate.defaultInstance to bd_2; RouteUpdate returns
 * one for n of 5.
 */
package com.google.android.libraries.navigation.internal.proto2;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class RouteUpdateBuilder extends bd_2 implements db_2
{
    public RouteUpdateBuilder() {
        super(RouteUpdate.defaultInstance);
    }
}
