/*
 * Single callback that takes a cj_2 and returns nothing.
 */
package com.google.android.libraries.geo.mapcore.renderer;

import com.google.android.libraries.navigation.internal.label2.cj_2;

public interface aj_2 {

    void a(cj_2 location);

}
