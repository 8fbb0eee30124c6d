/*
 * Creates an object tied to the shared ix_2 instance a by passing that instance to the bd_2
 * superclass constructor.
 */
package com.google.android.libraries.navigation.internal.aem;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class iw_2 extends bd_2 implements db_2 {
    public iw_2() {
        super(ix_2.a);
    }
}
