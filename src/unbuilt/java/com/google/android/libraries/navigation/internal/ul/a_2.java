/*
 * Immutable holder that pairs a b_2 value with a boolean flag.
 */
package com.google.android.libraries.navigation.internal.ul;

final class a_2
{
    final boolean a;
    final b_2 b;
    
    public a_2(final b_2 state, final boolean enabled) {
        this.a = enabled;
        this.b = state;
    }
}
