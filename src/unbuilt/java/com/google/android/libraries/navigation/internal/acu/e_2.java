/*
 * A bd_2 subclass whose only step is passing j_2.a to the bd_2 constructor.
 */
package com.google.android.libraries.navigation.internal.acu;

import com.google.android.libraries.navigation.internal.ado.bd_2;

public final class e_2 extends bd_2 implements com.google.android.libraries.navigation.internal.ado.db_2 {
    public e_2() {
        super(j_2.a);
    }
}
