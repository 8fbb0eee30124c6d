/*
 * Final class with no fields or methods, created by EmptyFactory.
 */
package com.google.android.libraries.navigation.internal.vj;

public final class Empty {
}
