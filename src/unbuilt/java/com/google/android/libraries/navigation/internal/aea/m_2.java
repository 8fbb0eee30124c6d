/*
 * Passes n_2.a to the bd_2 superclass constructor each time an instance of this class is created.
 */
package com.google.android.libraries.navigation.internal.aea;

import com.google.android.libraries.navigation.internal.ado.db_2;

public final class m_2 extends com.google.android.libraries.navigation.internal.ado.bd_2 implements db_2 {
    public m_2() {
        super(n_2.a);
    }
}
