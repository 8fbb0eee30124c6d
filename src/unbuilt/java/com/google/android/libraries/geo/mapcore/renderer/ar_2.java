/*
 * Returns an int from a, an r_2 for an fy_2 from b, and an am_2 for a long id from c.
 */
package com.google.android.libraries.geo.mapcore.renderer;

import com.google.android.libraries.navigation.internal.messages5.fy_2;

public interface ar_2 {

    int a();

    r_2 b(fy_2 road);

    am_2 c(long id);

}
