/*
 * Route accessors for events such as b_2: two bd_2 values, the be_2 info, the ir_2 details and a
 * boolean flag.
 */
package com.google.android.libraries.navigation.internal.sy;

import com.google.android.libraries.navigation.internal.guidance2.ir_2;
import com.google.android.libraries.navigation.internal.route.bd_2;
import com.google.android.libraries.navigation.internal.route.be_2;

public interface k_2 {
    bd_2 f();

    bd_2 g();

    be_2 h();

    ir_2 j();

    boolean k();
}
