/*
 * Callback that hands each ah_2 it receives to the M method of its owning s_2.
 */
package com.google.android.libraries.navigation.internal.ul;

import com.google.android.libraries.navigation.internal.resource.ah_2;

final class ad_2 implements com.google.android.libraries.navigation.internal.bq.b_2
{
    final s_2 a;
    
    public ad_2(final s_2 owner) {
        this.a = owner;
    }
    
    @Override
    public final void a(final ah_2 drawable) {
        this.a.M(drawable);
    }
}
