/*
 * Gives each key kind its current referent for identity comparison.
 */
package com.google.android.libraries.navigation.internal.mv;

interface Referent {
    Object get();
}
