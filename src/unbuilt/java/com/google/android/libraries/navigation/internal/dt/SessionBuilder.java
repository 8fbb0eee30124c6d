/*
 * Builder for Session, seeded with Session.DEFAULT_INSTANCE; Session hands out a new one for
 * methodToCall 5.
 */
package com.google.android.libraries.navigation.internal.dt;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class SessionBuilder extends bd_2 implements db_2 {
    public SessionBuilder() {
        super(Session.DEFAULT_INSTANCE);
    }
}
