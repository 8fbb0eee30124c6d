/*
 * Passes bp_2's shared default instance to the bd_2 superclass; bp_2 creates one for operation
 * number 5.
 */
package com.google.android.libraries.navigation.internal.aea;

import com.google.android.libraries.navigation.internal.ado.db_2;

public final class bo_2 extends com.google.android.libraries.navigation.internal.ado.bd_2 implements db_2 {
    public bo_2() {
        super(bp_2.a);
    }
}
