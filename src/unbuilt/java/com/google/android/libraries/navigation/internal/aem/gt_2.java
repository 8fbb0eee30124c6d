/*
 * Subclass of bd_2 whose constructor passes gu_2.a up; gu_2's dispatch method makes one for method
 * 5.
 */
package com.google.android.libraries.navigation.internal.aem;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class gt_2 extends bd_2 implements db_2 {

    public gt_2() {
        super(gu_2.a);
    }
}
