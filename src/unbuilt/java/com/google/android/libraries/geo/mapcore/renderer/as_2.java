/*
 * Single callback taking a bo_2; at_2.j and at_2.m each accept an implementer of it.
 */
package com.google.android.libraries.geo.mapcore.renderer;

import com.google.android.libraries.navigation.internal.routeproto2.bo_2;

public interface as_2 {

    void j(bo_2 event);

}
