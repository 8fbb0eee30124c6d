/*
 * Empty final implementation of Token, created by TokenFactory.
 */
package com.google.android.libraries.navigation.internal.vj;

public final class TokenImpl implements Token {
}
