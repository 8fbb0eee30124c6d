/*
 * Interface with one no-argument start() method, implemented by NoOpStarter.
 */
package com.google.android.libraries.navigation.internal.vj;

public interface Starter {
    void start();
}
