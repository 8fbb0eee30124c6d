/*
 * Abstract og.a_2 exposing five accessors: feature id, logged label, render op, metadata container
 * and the client-injected flag. a_2 is its concrete subclass, and a_2 bases equality with any d_2
 * on these accessors.
 */
package com.google.android.libraries.navigation.internal.qq;

import com.google.android.libraries.geo.mapcore.api.model.j_2;
import com.google.android.libraries.navigation.internal.messages5.ed_2;
import com.google.android.libraries.navigation.internal.messages5.fq_2;
import com.google.android.libraries.navigation.internal.label2.dm_2;

abstract class d_2 implements com.google.android.libraries.navigation.internal.og.a_2 {
    public d_2() {
    }

    public abstract j_2 a();

    public abstract dm_2 b();

    public abstract ed_2 c();

    public abstract fq_2 d();

    public abstract boolean e();
}
