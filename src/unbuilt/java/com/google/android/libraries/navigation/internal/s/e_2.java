/*
 * Interface extending t.a_2 with a single no-argument action a().
 */
package com.google.android.libraries.navigation.internal.s;

interface e_2 extends com.google.android.libraries.navigation.internal.t.a_2 {
    void a();
}
