/*
 * Abstract lookup surface with one factory: e wraps an nz.am_2 through f_2.f into an a_2.
 */
package com.google.android.libraries.navigation.internal.ot;

import com.google.android.libraries.navigation.internal.messages5.do_;
import com.google.android.libraries.navigation.internal.messages5.dq_2;
import com.google.android.libraries.navigation.internal.messages5.dw_2;
import com.google.android.libraries.navigation.internal.nz.am_2;

public abstract class b_2 {

    /**
     * A null resource is allowed: f_2.f then substitutes the dw_2 from ed_2.a.q().
     */
    public static b_2 e(am_2 resource) {
        return new a_2(f_2.f(resource));
    }

    public abstract do_ a(Object lookup);

    public abstract dq_2 b(Object lookup);

    public abstract dw_2 c();

}
