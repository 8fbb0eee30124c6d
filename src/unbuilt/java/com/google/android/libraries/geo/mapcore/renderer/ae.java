/*
 * Produces ad_2 pairs, either from an em_2 plus a float (a) or with no input (c), and tests an
 * em_2 on its own (b).
 */
package com.google.android.libraries.geo.mapcore.renderer;

import com.google.android.libraries.navigation.internal.label2.em_2;

public interface ae {

    ad_2 a(em_2 coord, float bearing);

    boolean b(em_2 coord);

    ad_2 c();
}
