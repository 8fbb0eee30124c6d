/*
 * A bd_2 subclass whose constructor passes ds_2.a up to bd_2; ds_2's case 4 returns a new one.
 */
package com.google.android.libraries.navigation.internal.acu;

import com.google.android.libraries.navigation.internal.ado.bd_2;

public final class dp_2 extends bd_2 implements com.google.android.libraries.navigation.internal.ado.db_2 {
    public dp_2() {
        super(ds_2.a);
    }
}
