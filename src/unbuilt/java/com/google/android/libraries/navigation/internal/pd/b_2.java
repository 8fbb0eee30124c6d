/*
 * Declares methods taking an i_2 key, a Map or a Set, plus a pg.a_2 getter, a boolean query, and d
 * and f, which take an a_2 listener.
 */
package com.google.android.libraries.navigation.internal.pd;

import com.google.android.libraries.geo.mapcore.api.model.i_2;

import java.util.Map;
import java.util.Set;

public interface b_2 {
    int a(i_2 key);

    com.google.android.libraries.navigation.internal.pg.a_2 b();

    Map c();

    void d(a_2 listener);

    void e(i_2 key);

    void f(a_2 listener);

    void g(Map entries);

    void h(i_2 key);

    void i(Set ids);

    boolean j();
}
