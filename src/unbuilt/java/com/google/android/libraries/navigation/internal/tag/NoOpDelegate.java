/*
 * Empty delegate type with no state, held by the default Primes instance.
 */
package com.google.android.libraries.navigation.internal.tag;

final class NoOpDelegate {
    public NoOpDelegate() {
    }
}
