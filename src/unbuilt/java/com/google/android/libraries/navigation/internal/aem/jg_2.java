/*
 * Creates an object tied to the shared jh_2 instance a by passing it to the bf_2 superclass
 * constructor.
 */
package com.google.android.libraries.navigation.internal.aem;

import com.google.android.libraries.navigation.internal.ado.bf_2;
import com.google.android.libraries.navigation.internal.ado.bh_2;

public final class jg_2 extends bf_2 implements bh_2 {
    public jg_2() {
        super(jh_2.a);
    }
}
