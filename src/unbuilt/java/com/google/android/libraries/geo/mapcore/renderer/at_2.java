/*
 * Produces am_2 handles from bitmaps, sizes, int ids with lists, ev_2 values, long ids and h_2
 * markers, returns r_2 and ar_2 objects, and accepts as_2 subscribers, am_2 handles and ar_2
 * loaders back.
 */
package com.google.android.libraries.geo.mapcore.renderer;

import android.graphics.Bitmap;

import com.google.android.libraries.navigation.internal.messages5.ev_2;
import com.google.android.libraries.navigation.internal.messages5.fy_2;

import java.util.List;

public interface at_2 {

    r_2 a(fy_2 road);

    /**
     * Takes an existing am_2 along with two ints and returns an am_2.
     */
    am_2 b(int width, int height, am_2 handle);

    am_2 c(Bitmap bitmap);

    /**
     * d and e share the signature of an int plus a raw List, so the element type is not checked at
     * compile time.
     */
    am_2 d(int id, List modifiers);

    am_2 e(int id, List modifiers);

    am_2 f(ev_2 earth);

    am_2 g(long id);

    /**
     * h looks an ar_2 up by String, while i takes no argument.
     */
    ar_2 h(String name);

    ar_2 i();

    void j(as_2 subscriber);

    void k(am_2 handle);

    void l(ar_2 loader);

    void m(as_2 subscriber);

    @Deprecated
    am_2 n(Bitmap bitmap, int size);

    am_2 o(com.google.android.libraries.geo.mapcore.renderer.h_2 marker, int id);
}
