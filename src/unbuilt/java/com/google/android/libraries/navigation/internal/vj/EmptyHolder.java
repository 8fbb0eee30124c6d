/*
 * Keeps one static EmptyFactory, created when this holder class initializes.
 */
package com.google.android.libraries.navigation.internal.vj;

public final class EmptyHolder {
    public static final EmptyFactory factory = new EmptyFactory();
}
