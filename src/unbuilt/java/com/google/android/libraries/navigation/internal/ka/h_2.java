/*
 * Concrete b_2 subclass with just a no-argument constructor.
 */
package com.google.android.libraries.navigation.internal.ka;

final class h_2 extends b_2 {
    public h_2() {
        super();
    }
}
