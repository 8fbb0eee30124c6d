/*
 * Declares a public final class with no declared fields or methods.
 */
package com.google.android.libraries.navigation.internal.sl;

public final class ai_2 {
}
