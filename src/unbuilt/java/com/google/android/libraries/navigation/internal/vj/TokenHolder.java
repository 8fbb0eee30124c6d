/*
 * Holds one static TokenFactory, created when this holder class initializes.
 */
package com.google.android.libraries.navigation.internal.vj;

public final class TokenHolder {
    public static final TokenFactory factory = new TokenFactory();
}
