/*
 * Made by cp_2 on op code 5; its constructor hands cp_2's shared instance a to bd_2.
 */
package com.google.android.libraries.navigation.internal.abh;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class co_2 extends bd_2 implements db_2 {
    public co_2() {
        super(cp_2.a);
    }
}
