/*
 * One-method interface whose m takes no arguments and returns nothing.
 */
package com.google.android.libraries.navigation.internal.rz;

interface cy_2 {
    void m();
}
