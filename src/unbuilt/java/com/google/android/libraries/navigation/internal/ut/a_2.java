/*
 * Extends cs_2 with getters for an int, a cs$a, a Boolean, two texts and a list of b_2, plus i,
 * which takes a text and such a list.
 */
package com.google.android.libraries.navigation.internal.ut;

import com.google.android.libraries.navigation.internal.mp.cs$a;
import com.google.android.libraries.navigation.internal.binding.cs_2;

import java.util.List;

public interface a_2 extends cs_2 {
    int a();

    cs$a b();

    Boolean c();

    CharSequence d();

    CharSequence e();

    List<? extends b_2> f();

    void i(CharSequence charSequence, List<? extends b_2> list);
}
