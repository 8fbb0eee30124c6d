/*
 * Builder-side type for ay_2: the constructor hands ay_2's shared default instance to bd_2, and
 * ay_2.a returns a new one for dispatch code 5.
 */
package com.google.android.libraries.geo.mapcore.renderer;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class av_2 extends bd_2 implements db_2 {

    public av_2() {
        super(ay_2.a);
    }
}
