/*
 * Builder returned by jb_2 for its builder code; its constructor hands jb_2.a to the bd_2 base.
 */
package com.google.android.libraries.navigation.internal.abh;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class ja_2 extends bd_2 implements db_2 {
    public ja_2() {
        super(jb_2.a);
    }
}
