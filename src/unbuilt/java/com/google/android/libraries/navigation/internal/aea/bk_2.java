/*
 * Made by bl_2's dispatch when methodToInvoke is 5; its constructor forwards the default instance
 * bl_2.a to bd_2.
 */
package com.google.android.libraries.navigation.internal.aea;

import com.google.android.libraries.navigation.internal.ado.db_2;

public final class bk_2 extends com.google.android.libraries.navigation.internal.ado.bd_2 implements db_2 {
    public bk_2() {
        super(bl_2.a);
    }
}
