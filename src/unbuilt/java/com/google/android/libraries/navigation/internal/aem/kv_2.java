/*
 * Builds on kw_2: its superclass gets kw_2.a, and kw_2's op 4 returns a new kv_2.
 */
package com.google.android.libraries.navigation.internal.aem;

public final class kv_2 extends com.google.android.libraries.navigation.internal.ado.bd_2 implements com.google.android.libraries.navigation.internal.ado.db_2 {
    public kv_2() {
        super(kw_2.a);
    }
}
