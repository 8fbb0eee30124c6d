/*
 * Single-constant enum passed as the Source argument to key, snapshot and tag factories.
 */
package com.google.android.libraries.navigation.internal.origin;

public enum Source {
   I_AM_THE_FRAMEWORK;
}
