/*
 * Single accessor returning an ado.da_2.
 */
package com.google.android.libraries.geo.mapcore.renderer;

import com.google.android.libraries.navigation.internal.ado.da_2;

public interface aq_2 {

    da_2 q();

}
