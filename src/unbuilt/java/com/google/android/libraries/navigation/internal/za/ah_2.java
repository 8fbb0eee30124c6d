/*
 * Created by ai_2 for request code 5; its constructor passes the shared ai_2.a to bd_2.
 */
package com.google.android.libraries.navigation.internal.za;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class ah_2 extends bd_2 implements db_2 {
    public ah_2() {
        super(ai_2.a);
    }
}
