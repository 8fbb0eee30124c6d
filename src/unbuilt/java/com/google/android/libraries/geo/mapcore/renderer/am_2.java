/*
 * Handle exposing an int from a, four different message values from b to e, and a call f that
 * accepts a Runnable; ar_2.c and most at_2 methods return this type.
 */
package com.google.android.libraries.geo.mapcore.renderer;

import com.google.android.libraries.navigation.internal.messages5.do_;
import com.google.android.libraries.navigation.internal.messages5.dq_2;
import com.google.android.libraries.navigation.internal.messages5.dw_2;
import com.google.android.libraries.navigation.internal.messages5.eq_2;

public interface am_2 {

    int a();

    do_ b();

    dq_2 c();

    dw_2 d();

    eq_2 e();

    /**
     * Takes a task rather than returning a result, so any result has to be carried by the Runnable
     * itself.
     */
    void f(Runnable task);

}
