/*
 * Extends am a_2 with c, which maps an ao_2 of cd_2 to an ab_2, plus an ah_2, a Boolean, five
 * texts from g to k, a list of cf c_2 and two boolean flags.
 */
package com.google.android.libraries.navigation.internal.ut;

import com.google.android.libraries.navigation.internal.jz.ab_2;
import com.google.android.libraries.navigation.internal.resource.ah_2;
import com.google.android.libraries.navigation.internal.yg.ao_2;
import com.google.android.libraries.navigation.internal.protos.cd_2;

import java.util.List;

public interface b_2 extends com.google.android.libraries.navigation.internal.am.a_2 {
    ab_2 c(ao_2<cd_2> lookup);

    ah_2 d();

    Boolean f();

    CharSequence g();

    CharSequence h();

    CharSequence i();

    CharSequence j();

    CharSequence k();

    List<com.google.android.libraries.navigation.internal.cf.c_2> l();

    boolean m();

    boolean n();
}
