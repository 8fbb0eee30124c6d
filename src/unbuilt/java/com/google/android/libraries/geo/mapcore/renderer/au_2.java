/*
 * Builder-side type for az_2: the constructor hands az_2's shared default instance to bd_2, and
 * az_2.a returns a new one for dispatch code 5.
 */
package com.google.android.libraries.geo.mapcore.renderer;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.db_2;

public final class au_2 extends bd_2 implements db_2 {

    public au_2() {
        super(az_2.a);
    }

}
