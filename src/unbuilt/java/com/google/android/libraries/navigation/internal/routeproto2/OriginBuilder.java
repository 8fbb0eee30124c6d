/*
 * Builder for Origin whose constructor passes Origin.DEFAULT_INSTANCE to bd_2 and declares no
 * other members.
 */
package com.google.android.libraries.navigation.internal.routeproto2;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class OriginBuilder extends bd_2 implements db_2 {
    public OriginBuilder() {
        super(Origin.DEFAULT_INSTANCE);
    }
}
